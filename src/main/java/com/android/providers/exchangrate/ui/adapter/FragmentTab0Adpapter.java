/*
 * Shows bank rate cards followed by one empty "add more" placeholder row, and lets the user
 * reorder and delete cards. addData loads the cards and appends the placeholder. isAddMoreView
 * treats the last position as that placeholder, so add, onMove and the view type all depend on it
 * staying last. setDeleteImgVisibility switches an edit mode that shows delete icons and, on
 * attach, makes card rows sway. remove writes the remaining currency codes to SortCradData as the
 * saved card order.
 */
package com.android.providers.exchangrate.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.data.SortCradData;
import com.android.providers.exchangrate.databinding.CustomViewBindUtils;
import com.android.providers.exchangrate.model.bean.BankRateBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;
import rabbit.mvvm.library.widget.recyclerview.CommonViewHolder;
import rabbit.mvvm.library.widget.recyclerview.helper.MyItemTouchCallback;

public class FragmentTab0Adpapter extends RecyclerView.Adapter<CommonViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {
    private final String TAG = "FragmentTab0Apapter";
    /**
     * Type codes from getItemViewType; onCreateViewHolder inflates the card for 1000 and the
     * add-more layout for any other value.
     */
    private int TYPE_ADDMORE = 1001;// 添加更多条目
    private int TYPE_NORMAL = 1000;// 正常条目
    /**
     * Edit-mode flag: View.VISIBLE shows delete icons and makes card rows sway. It starts as
     * View.GONE.
     */
    private int delete_img_visibility = View.GONE;

    public List<BankRateBean.DataBean> mDatas = new ArrayList<>();
    private Context mContext;
    private ViewDataBinding binding;
    private CommonAdapter.CommonItemOnClickListener mCommonItemOnClickListener;
    private int lastPosition = -1;
    Animation animation;
    RotateAnimation mRotateAnimation;
    TranslateAnimation mTranslateAnimation;

    /**
     * Both constructors build the same animations: a shake of ±1 degree around the centre and a
     * horizontal sway of ±5 px. Each runs for 100 sellPriceView and reverses forever.
     */
    public FragmentTab0Adpapter(Context mContext) {
        this.mContext = mContext;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.shake_anim);
        mRotateAnimation = new RotateAnimation(-1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
        mRotateAnimation.setDuration(100);
        mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mRotateAnimation.setRepeatMode(RotateAnimation.REVERSE);


        mTranslateAnimation = new TranslateAnimation(5f,- 5f,0f,0f);
        mTranslateAnimation.setInterpolator(new LinearInterpolator());//不停顿
        mTranslateAnimation.setDuration(100);
        mTranslateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        mTranslateAnimation.setRepeatMode(mTranslateAnimation.REVERSE);

    }

    /**
     * Uses the given list itself as the backing list, so later addData, remove and move calls also
     * change the caller's list.
     */
    public FragmentTab0Adpapter(Context mContext, List<BankRateBean.DataBean> dataBeans) {
        this.mContext = mContext;
        this.mDatas = dataBeans;
        animation = AnimationUtils.loadAnimation(mContext, R.anim.shake_anim);
        mRotateAnimation = new RotateAnimation(-1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
        mRotateAnimation.setDuration(100);
        mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mRotateAnimation.setRepeatMode(RotateAnimation.REVERSE);

        mTranslateAnimation = new TranslateAnimation(5f,- 5f,0f,0f);
        mTranslateAnimation.setInterpolator(new LinearInterpolator());//不停顿
        mTranslateAnimation.setDuration(100);
        mTranslateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        mTranslateAnimation.setRepeatMode(mTranslateAnimation.REVERSE);
    }


    /**
     * Clears and refills the list, then appends an empty DataBean as the placeholder, which is
     * recognised only by being last.
     */
    public void addData(List<BankRateBean.DataBean> dataList) {
        //添加多组数据，末尾追加一个“添加更多”占位项
        mDatas.removeAll(mDatas);
        mDatas.addAll(dataList);
        mDatas.add(new BankRateBean.DataBean());
        notifyDataSetChanged();
    }

    /**
     * Removes the row, then rebuilds the saved order from every remaining bean with a non-null
     * currency code, joined by colons. When one row or none is left, an empty order is saved.
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        String sortdata = "";
        LogUtils.dd("SortData", "remove()--->移除数据之前:" +
                SortCradData.getInstance(mContext).getSortData());
        if (mDatas.size() > 1) {
            for (BankRateBean.DataBean dataBean : mDatas) {
                if (dataBean.getCurrency_code() != null)
                    sortdata = sortdata + dataBean.getCurrency_code() + ":";
            }
            // Drops the trailing colon. Example: remaining [USD, EUR, placeholder] builds
            // "USD:EUR:" and saves "USD:EUR".
            sortdata = sortdata.substring(0, sortdata.length() - 1);
            LogUtils.dd("SortData", "remove()--->移除数据之后:" + sortdata);
            SortCradData.getInstance(mContext).saveSortData(sortdata);


        } else {
            LogUtils.dd("SortData", "remove()--->移除数据之后:");
            SortCradData.getInstance(mContext).saveSortData("");
        }
    }

    /**
     * Runs 500 sellPriceView later on the calling thread's looper, so it must be called from a thread with a
     * looper. It inserts before the placeholder, so the placeholder must exist or the index
     * becomes -1.
     */
    public void add(final BankRateBean.DataBean data) {
        //延迟插入到“添加更多”占位项之前
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Inserts just before the last row. Example: [A, B, +] becomes [A, B, C, +], and
                // size 4 minus 2 gives index 2, where C now sits.
                mDatas.add(mDatas.size() - 1, data);
                notifyItemInserted(mDatas.size() - 2);
            }
        }, 500);

    }

    /**
     * Replaces the bean at position in place and rebinds just that row.
     */
    public void change(int position, BankRateBean.DataBean data) {
        mDatas.remove(position);
        mDatas.add(position, data);
        notifyItemChanged(position);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        LogUtils.dd("CommonViewHolder", "onCreateViewHolder:" + viewType);
        if (viewType == TYPE_NORMAL)
            binding = DataBindingUtil.inflate(mInflater, R.layout.frg_tab0_item, parent, false);
        else
            binding = DataBindingUtil.inflate(mInflater, R.layout.frg_tab0_item_addmore, parent, false);
        CommonViewHolder holder = new CommonViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        BankRateBean.DataBean dataBean = mDatas.get(position);
        // Checks the holder's view type rather than the bean, so the placeholder row skips the
        // card setup.
        if (holder.getItemViewType() == TYPE_NORMAL) {
            //设置数据
            ImageView frg_tab1_item_img = (ImageView) holder.itemView.findViewById(R.id.frg_tab1_item_img);
            ImageView iv_delete = (ImageView) holder.itemView.findViewById(R.id.iv_delete);
            RelativeLayout frg_tab1_item_top = (RelativeLayout) holder.itemView.findViewById(R.id.frg_tab1_item_top);
            LinearLayout bgLayout = (LinearLayout) holder.itemView.findViewById(R.id.ll_bg);
            TextView buyPrice1View = (TextView) holder.itemView.findViewById(R.id.tv_1);
            TextView buyPrice2View = (TextView) holder.itemView.findViewById(R.id.tv_2);
            TextView sellPriceView = (TextView) holder.itemView.findViewById(R.id.tv_3);
            TextView frg_tab1_item_category = (TextView) holder.itemView.findViewById(R.id.frg_tab1_item_category);
            TextView frg_tab1_item_code = (TextView) holder.itemView.findViewById(R.id.frg_tab1_item_code);
            TextView cenPriceView = (TextView) holder.itemView.findViewById(R.id.tv_4);
            if (dataBean != null) {
                String code = dataBean.getCurrency_code();
                frg_tab1_item_category.setText(dataBean.getCurrency());
                frg_tab1_item_code.setText(code);
                CustomViewBindUtils.img_flag(frg_tab1_item_img, dataBean.getCurrency_code());
                CustomViewBindUtils.setTopBackground(frg_tab1_item_top, code);
                CustomViewBindUtils.setRoundBackground(bgLayout, code);
                buyPrice1View.setText(dataBean.getBuy_price1());
                buyPrice2View.setText(dataBean.getBuy_price2());
                sellPriceView.setText(dataBean.getSell_price());
                cenPriceView.setText(dataBean.getCen_price());
                // Shows or hides the delete icon according to the current edit-mode flag.
                CustomViewBindUtils.img_visibility(iv_delete, delete_img_visibility);


            }
        }
        LogUtils.dd("CommonViewHolder", "onBindViewHolder:" + dataBean);
        // Binding variables 19 and 10 get the bean and the edit-mode visibility only for card
        // rows.
        if (!isAddMoreView(position)) {
            holder.getBinding().setVariable(19, dataBean);
            holder.getBinding().setVariable(10, delete_img_visibility);
            holder.getBinding().executePendingBindings();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonItemOnClickListener != null) {
                    // getAdapterPosition is read at click time, so it follows rows that were
                    // dragged or shifted by inserts and removals.
                    mCommonItemOnClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });

    }

    /**
     * 为item添加左右抖动的位移动画
     */
    protected void setAnimation(View viewToAnimate) {
        //位移
        viewToAnimate.clearAnimation();
        // Every row starts the same TranslateAnimation instance.
        viewToAnimate.startAnimation(mTranslateAnimation);
    }

    @Override
    public void onViewDetachedFromWindow(CommonViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the sway when a row leaves the window, so a recycled view does not carry it to
        // another position.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onViewAttachedToWindow(CommonViewHolder holder) {
        // The sway starts on attach, only for card rows and only while edit mode is on. In every
        // other case any running animation is cleared.
        if (delete_img_visibility == View.VISIBLE && holder.getItemViewType() != TYPE_ADDMORE) {
            setAnimation(holder.itemView);
        } else {
            holder.itemView.clearAnimation();
        }

    }


    /**
     * Rebinds every row so the delete icons match the new value.
     */
    public void setDeleteImgVisibility(int visibility) {
        delete_img_visibility = visibility;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface CommonItemOnClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(CommonAdapter.CommonItemOnClickListener mCommonItemOnClickListener) {
        this.mCommonItemOnClickListener = mCommonItemOnClickListener;
    }

    /**
     * Refuses any drag from or onto the last position, which keeps the placeholder fixed at the
     * end.
     */
    @Override
    public void onMove(int fromPosition, int toPosition) {
        //判断是否移动到了最后（＋按钮），禁止拖动
        if (fromPosition == mDatas.size() - 1 || toPosition == mDatas.size() - 1)
            return;

        // Moves the item one step at a time by adjacent swaps. Example: from 0 to 2 on [A, B, C]
        // swaps (0,1), then (1,2), giving [B, C, A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddMoreView(position))
            return TYPE_ADDMORE;
        else
            return TYPE_NORMAL;
    }

    //最后一项为“添加更多”按钮
    private boolean isAddMoreView(int position) {
        // The last position is the placeholder. With a size of 1 the single row is the
        // placeholder, which is what addData leaves after an empty list.
        return mDatas.size() == 1 || mDatas.size() - 1 == position;
    }
}
