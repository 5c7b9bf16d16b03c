/*
 * Shows a RecyclerView list of currencies mixed with header rows, picking each row's layout from
 * the bean's item type. addDatas replaces the backing list, and getItemViewType and
 * onCreateViewHolder then choose the normal or header layout per row. onBindViewHolder fills
 * currency rows with name, short code and flag and hooks up the item click. Header rows only get
 * their short name bound. getLetterPosition maps an index letter to a row so a caller can scroll
 * to it.
 */
package com.android.providers.exchangrate.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.databinding.CustomViewBindUtils;
import com.android.providers.exchangrate.model.bean.AddCurrencyBean;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;
import rabbit.mvvm.library.widget.recyclerview.CommonViewHolder;

public class AddCurrencyAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Must match the values getItemType returns on AddCurrencyBean: 0 picks the normal layout and
     * a full currency bind, while onCreateViewHolder sends every other type to the header layout.
     */
    private int TYPE_NORMAL = 0;// 正常条目
    private int TYPE_TOP = 1;// 顶部标题条目
    public List<AddCurrencyBean> mDatas;

    private Context mContext;
    /**
     * Holds only the most recently inflated binding; each holder keeps its own through setBinding,
     * so this field is overwritten on every create.
     */
    private ViewDataBinding binding;
    private CommonAdapter.CommonItemOnClickListener mCommonItemOnClickListener;

    public AddCurrencyAdapter(Context context) {
        mDatas = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * Replaces rather than appends to the current rows, then redraws the whole list.
     */
    public void addDatas(List<AddCurrencyBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        if(viewType==TYPE_NORMAL)
            binding = DataBindingUtil.inflate(mInflater, R.layout.add_currency_item_normal, parent, false);
        else
            binding = DataBindingUtil.inflate(mInflater, R.layout.add_currency_item_top_title, parent, false);
        CommonViewHolder holder = new CommonViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        AddCurrencyBean bean = mDatas.get(position);
        // Rows whose type is not 0 are treated as headers and get only their short name bound to
        // variable 21.
        if( bean.getItemType()==TYPE_NORMAL){
            String shortName = bean.getShortName();
            //设置数据
            ImageView state_img = (ImageView) holder.itemView.findViewById(R.id.add_currency_item_normal_state_img);
            TextView state_code = (TextView) holder.itemView.findViewById(R.id.add_currency_item_normal_state_code);
            TextView name = (TextView) holder.itemView.findViewById(R.id.act_selectcard_item_state_name);
            TextView isSelect = (TextView) holder.itemView.findViewById(R.id.add_currency_item_normal_is_select);
            name.setText(bean.getCurrencyName());
            isSelect.setText(shortName);
            state_code.setText(shortName);
            CustomViewBindUtils.state_img(state_img,shortName);

            //关联binding
            holder.getBinding().setVariable(1, mDatas.get(position));

            // The click reports the position captured when this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCommonItemOnClickListener != null) {
                        mCommonItemOnClickListener.onClick(v, position);
                    }
                }
            });
        }else{
            holder.getBinding().setVariable(21, mDatas.get(position).getShortName());
        }

        // Applies the pending binding values now, so a recycled view shows the new row before it
        // is drawn.
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemType();
    }

    public interface CommonItemOnClickListener {
        void onClick(View view, int position);
    }

    /**
     * Decides on the first row scanned: a header whose short name contains the letter returns its
     * index, otherwise "☆" returns 0 and "#" returns the last index. Any other letter continues to
     * the first matching header. An empty list or no match gives -1. Example: rows [header A, USD,
     * header B] with "B" returns 2.
     */
    public int getLetterPosition(String letter){
        int position = -1;
        for(int i=0;i<mDatas.size();i++){
            if(mDatas.get(i).getItemType() == TYPE_TOP &&mDatas.get(i).getShortName().contains(letter))
              return i;
            else if(letter.equals("☆"))
                return 0;
            else if(letter.equals("#"))
                return mDatas.size()-1;
        }
        return position;
    }


    /**
     * Takes the library's CommonAdapter listener type, not the nested interface declared above.
     */
    public void setOnItemClickListener(CommonAdapter.CommonItemOnClickListener mCommonItemOnClickListener) {
        this.mCommonItemOnClickListener = mCommonItemOnClickListener;
    }
}
