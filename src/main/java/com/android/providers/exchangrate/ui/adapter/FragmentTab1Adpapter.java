/*
 * Shows a RecyclerView list of currency rows that always ends with one "add more" footer row.
 * addDatas replaces the rows and appends an empty bean as that footer, and getItemViewType uses
 * isAddMoreView to pick the footer or the swipe-row layout. For each currency row,
 * onBindViewHolder scales the row's price by the amount and rate given to setPrice, and shakes the
 * row chosen by setJitterIndex once. remove saves the remaining symbol order to
 * ConversionOrderData, and the swipe-menu buttons pass the row's adapter position to the listener
 * set by setSwipeListener.
 */
package com.android.providers.exchangrate.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.data.ConversionOrderData;
import com.android.providers.exchangrate.databinding.CustomViewBindUtils;
import com.android.providers.exchangrate.model.bean.OtherAllBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.widget.recyclerview.CommonViewHolder;
import rabbit.mvvm.library.widget.swipelayout.SwipeMenuLayout;

public class FragmentTab1Adpapter extends RecyclerView.Adapter<CommonViewHolder> {

    private final String TAG = "FragmentTab1Adpapter";
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any code other
     * than TYPE_NORMAL inflates the footer layout.
     */
    private int TYPE_ADDMORE = 1001;
    private int TYPE_NORMAL = 1000;
    /**
     * Holds only the binding inflated most recently; each holder keeps its own copy through
     * setBinding.
     */
    private ViewDataBinding binding;

    public List<OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Reassigned on every currency-row bind and read again later in the same bind, so it only
     * means anything inside onBindViewHolder.
     */
    private TextView frg_tab1_base_money_sum;
    private SwipeMenuLayout.OnSwipeListener mOnSwipeListener;
    /**
     * -1 means no row should shake; the index is cleared after its animation starts.
     */
    private int mJitterIndex = -1;
    /**
     * With these defaults a row's sum is 100 / 1 * price until setPrice is called.
     */
    private double BASE_EXCHANGE_RATE = 1;
    private double BASE_MONEY = 100;

    public FragmentTab1Adpapter(Context mContext) {
        this.mContext = mContext;
        // Moves the view from 20 px right to 20 px left, then plays once more in reverse, so one
        // shake takes 400 ms; one instance is shared by all rows.
        mTranslateAnimation = new TranslateAnimation(20, -20, 0, 0);//位移
        mTranslateAnimation.setInterpolator(new OvershootInterpolator());//设置回弹插补器。
        mTranslateAnimation.setDuration(200);//动画持续时间
        mTranslateAnimation.setRepeatCount(1);//重复次数
        mTranslateAnimation.setRepeatMode(Animation.REVERSE);//重播模式
    }

    public void addDatas(List<OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean> datas) {
        // Empties the list before refilling it, so each call replaces the data instead of
        // appending to it.
        mDatas.removeAll(mDatas);
        mDatas.addAll(datas);
        // The empty bean is the footer; getItemCount is therefore the data size plus one.
        mDatas.add(new OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean());
        notifyDataSetChanged();

    }

    /**
     * The position must be a valid index. After removal, every symbol except the footer is saved
     * as one ":"-joined string, for example USD, EUR, footer becomes "USD:EUR". A placeholder's
     * symbol is saved without its "=x" mark.
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        LogUtils.dd("ConversionOrderData", "remove()--->移除数据之前:" + ConversionOrderData.getInstance().getConversionData());
        // More than one item means at least one currency row remains besides the footer.
        if (mDatas.size() > 1) {
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < mDatas.size() - 1; i++) {
                OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean resourceBean = mDatas.get(i);
                LogUtils.dd("ConversionOrderData", "itme code:" + resourceBean.getSymbol() + "   is null:" + (resourceBean.getSymbol() == null));
                // The loop stops before the footer; a symbol such as "EUR=x" is saved as "EUR".
                stringBuilder.append(resourceBean.getSymbol().replace("=x", "")).append(":");
            }
            String joined = stringBuilder.toString();
            // Drops the trailing ":" left by the loop.
            String order = joined.substring(0, joined.length() - 1);
            LogUtils.dd("ConversionOrderData", "remove()--->移除数据之后:" + order);
            ConversionOrderData.getInstance().saveConversionData(order);
        } else {
            LogUtils.dd("ConversionOrderData", "remove()--->移除数据之后:");
            ConversionOrderData.getInstance().saveConversionData("");
        }

    }


    /**
     * 延迟500毫秒后把数据插入到“添加更多”项之前
     *
     * @param data
     */
    public void add(final OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean data) {
        //execute task with delayed
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Inserting at size - 1 keeps the footer last. With [A, footer], data goes to
                // index 1, which is size - 2 after the insert.
                mDatas.add(mDatas.size() - 1, data);
                notifyItemInserted(mDatas.size() - 2);
            }
        }, 500);
    }

    /**
     * Replaces the bean at position and refreshes only that row; position must be a valid index.
     */
    public void change(int position, OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean data) {
        mDatas.remove(position);
        mDatas.add(position, data);
        notifyItemChanged(position);
    }

    public void setPrice(String money, String roundRate) {
        // Both values are parsed before the notify, so bad text throws NumberFormatException. If
        // money parses and the rate does not, BASE_MONEY has already changed.
        BASE_MONEY = Double.parseDouble(money);
        BASE_EXCHANGE_RATE = Double.parseDouble(roundRate);
        notifyDataSetChanged();
    }


    /**
     * The index is used by the next bind of that position.
     */
    public void setJitterIndex(int index) {
        mJitterIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        LogUtils.dd("CommonViewHolder", "onCreateViewHolder:" + viewType);
        if (viewType == TYPE_NORMAL) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.frg_tab1_swipe_item, parent, false);
        } else {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.frg_tab1_item_addmore, parent, false);
        }
        // The holder keeps the binding so onBindViewHolder can set variables on it later.
        final CommonViewHolder viewHolder = new CommonViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    // 某些ItemView未滑动到底部之前不会创建  如:当size=11时,第11个要滑动到底部才会加载

    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        final OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean resourceBean = mDatas.get(position);
        Log.d(TAG, "onBindViewHolder: ===="+mDatas);
        if (holder.getItemViewType() == TYPE_NORMAL) {
            /**
             * 币种代码
             */
            String symbol = resourceBean.getSymbol();
            /**
             * 币种图标image
             */
            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.frg_tab1_swipe_item_money_icon);
            /**
             * 币种代码 USD AUD
             */
            TextView frg_tab1_swipe_item_money_code = (TextView) holder.itemView.findViewById(R.id.frg_tab1_swipe_item_money_code);
            /**
             * 对应的货币代码代表的钱数
             */
            frg_tab1_base_money_sum = (TextView) holder.itemView.findViewById(R.id.frg_tab1_base_money_sum);
            /**
             * 币种代码对应的币种名  比如:USD 美元
             */
            TextView frg_tab1_base_money_name = (TextView) holder.itemView.findViewById(R.id.frg_tab1_base_money_name);
            /**
             * 删除区域
             */
            LinearLayout frg_tab1_swipe_item_deletebt = (LinearLayout) holder.itemView.findViewById(R.id.frg_tab1_swipe_item_deletebt);


            /**
             * 绑定数据
             */
            CustomViewBindUtils.state_img(imageView, symbol);
            frg_tab1_swipe_item_money_code.setText(symbol);
            frg_tab1_base_money_name.setText(resourceBean.getCurrencyName());
            // This raw price is shown only until the setText(sum) below replaces it with the
            // converted sum in the same bind.
            frg_tab1_base_money_sum.setText(resourceBean.getPrice());

            /**
             * 滑动后的曲线与删除区域点击事件
             */
            View.OnClickListener swipeMenuClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // The curve button reports onSwipeLeft and the delete area reports
                        // onSwipeRight.
                        case R.id.frg_tab1_swipe_item_quxianbt:
                            if (mOnSwipeListener != null) {
                                // getAdapterPosition is read at click time, so it reflects any
                                // inserts or removals made after the bind.
                                mOnSwipeListener.onSwipeLeft(holder.getAdapterPosition());
                            }
                            break;
                        case R.id.frg_tab1_swipe_item_deletebt:
                            if (mOnSwipeListener != null) {
                                mOnSwipeListener.onSwipeRight(holder.getAdapterPosition());
                            }
                            break;
                    }
                }
            };
            frg_tab1_swipe_item_deletebt.setOnClickListener(swipeMenuClick);
            holder.itemView.findViewById(R.id.frg_tab1_swipe_item_quxianbt).setOnClickListener(swipeMenuClick);
        }

        // This relies on the TYPE_NORMAL block above having assigned frg_tab1_base_money_sum for
        // this holder, which happens whenever the row is TYPE_NORMAL.
        if (!isAddMoreView(position)) {
            ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true);
            // This default failure text stays if the price is null or not numeric, because the
            // exception is caught below.
            String sum = "转换出错";
            try {
                // "--" marks a missing price and is shown without conversion.
                if (resourceBean.getPrice().equals("--")) {
                    sum = "--";
                } else {
                    // The price is treated as units per base rate, so with money 100, rate 2 and
                    // price 3.5, v is 175 and is shown as "175.00". 1234.5 would show as
                    // "1,234.50".
                    double v = BASE_MONEY / BASE_EXCHANGE_RATE * Double.parseDouble(resourceBean.getPrice());
                    DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");//新建格式化工具，设置格式
                    sum = decimalFormat.format(v) + "";//然后调用format进行格式化
                }
            } catch (Exception e) {
                // 出错时保留默认提示
            }

            /**
             * 数据绑定区 (12: bean, 6: 条目点击监听)
             */
            holder.getBinding().setVariable(12, resourceBean);
            // Overwrites the raw price set above with the converted sum.
            frg_tab1_base_money_sum.setText(sum);
            // Sets a row-click listener that does nothing.
            holder.getBinding().setVariable(6, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Applies the variables now instead of on the next frame, so the row is correct before
            // any animation starts.
            holder.getBinding().executePendingBindings();
            // clearAnimation stops an animation still running on a reused view, and resetting to
            // -1 makes later rebinds skip the shake.
            if (mJitterIndex == position) {
                holder.itemView.clearAnimation();
                holder.itemView.startAnimation(mTranslateAnimation);
                mJitterIndex = -1;
            }
        }
    }

    TranslateAnimation mTranslateAnimation;

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (isAddMoreView(position)) {
            type = TYPE_ADDMORE;
        } else {
            type = TYPE_NORMAL;
        }
        return type;
    }

    private boolean isAddMoreView(int position) {
        // A list holding only the footer has size 1, so position 0 is the footer. Otherwise, only
        // the last position is the footer.
        return mDatas.size() == 1 || mDatas.size() - 1 == position;
    }

    public SwipeMenuLayout.OnSwipeListener getOnSwipeListener() {
        return mOnSwipeListener;
    }

    /**
     * May be null; the click handler checks for null before each call.
     */
    public void setSwipeListener(SwipeMenuLayout.OnSwipeListener onSwipeListener) {
        mOnSwipeListener = onSwipeListener;
    }
}
