/*
 * Runs a currency converter tab: the user types an amount in the base currency, and the adapter
 * shows the other currencies converted with that amount and the base rate. The row order comes
 * from the colon-separated string in ConversionOrderData. Each symbol is matched against rates
 * cached in SharedPreferences when the view is built, and against rates the ViewModel returns
 * after a refresh; a symbol with no rate gets a "--" placeholder row. Tapping a priced row makes
 * it the base currency, and tapping the last row opens the add-currency screen and listens for the
 * "addConversionData" event. A TextWatcher limits and formats what is typed, then pushes the
 * amount to the adapter.
 */
package com.android.providers.exchangrate.ui.Fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.FrgTab1Binding;

import com.alibaba.fastjson.JSON;
import com.android.providers.exchangrate.ViewModel.OtherAllViewModel;
import com.android.providers.exchangrate.app.ExchangRateApp;
import com.android.providers.exchangrate.data.ConversionOrderData;
import com.android.providers.exchangrate.databinding.CustomViewBindUtils;
import com.android.providers.exchangrate.model.bean.AddCurrencyBean;
import com.android.providers.exchangrate.model.bean.OtherAllBean;
import com.android.providers.exchangrate.ui.activity.AddCurrencyActivity;
import com.android.providers.exchangrate.ui.activity.UseToActivity;
import com.android.providers.exchangrate.ui.adapter.FragmentTab1Adpapter;
import com.android.providers.exchangrate.ui.base.AppBaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rabbit.mvvm.library.apphead.AppHeadEventHandler;
import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.utils.data.SharedPreferencesUtils;
import rabbit.mvvm.library.widget.ToastUtils;
import rabbit.mvvm.library.widget.recyclerview.DividerItemDecoration;
import rabbit.mvvm.library.widget.recyclerview.helper.OnRecyclerItemClickListener;
import rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout;
import rabbit.mvvm.library.widget.refreshlayout.base.OnLoadMoreListener;
import rabbit.mvvm.library.widget.refreshlayout.base.OnRefreshListener;
import rabbit.mvvm.library.widget.swipelayout.SwipeMenuLayout;

public class FragmentTab1 extends AppBaseFragment<OtherAllViewModel> implements AppHeadEventHandler.HeadEventListener, BaseView<Map<String, OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean>>, OnRefreshListener, OnLoadMoreListener {

    FrgTab1Binding mBinding;
    FragmentTab1Adpapter mAdapter;

    /**
     * Last text the watcher produced, with grouping commas; afterTextChanged compares it with the
     * field to tell its own setText call apart from user input.
     */
    private String strMoney = "";
    // 基础币种的汇率信息与兑换数值
    private String BASE_MONEY = "100";
    /**
     * Rate of the current base currency as a string; initViewModel replaces it with the stored
     * base rate and changeBaseMoney with the tapped row's price.
     */
    private String BASE_EXCHANGE_RATE = "1";
    /**
     * Preferences file "exchange"; initView reads the cached server data from its "exchangeData"
     * key.
     */
    SharedPreferencesUtils spUtils = new SharedPreferencesUtils(ExchangRateApp.getInstance().getApplicationContext(), "exchange");

    /**
     * Horizontal shake played by showErrTips; the alpha animation below is the fade played by
     * changeBaseMoney.
     */
    TranslateAnimation mTranslateAnimation;
    AlphaAnimation mAlphaAnimation;
    /**
     * Symbols in display order, split from ConversionOrderData on ":"; empty entries are skipped
     * wherever the array is walked, so "USD::EUR" yields two rows.
     */
    private String[] converisonOrders;
    // 存放服务器下载的货币数据, key->fields.symbol,value->fields
    ArrayMap<String, OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean> mFieldsBeanMaps = new ArrayMap<>();

    public static FragmentTab1 getInstance() {
        return new FragmentTab1();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tab1;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (FrgTab1Binding) viewDataBinding;
        initView();
    }

    /**
     * Attaches the ViewModel so onSuccess and onFailure reach this fragment, then loads the order
     * and the stored base amount and rate. initView walks converisonOrders and sets the field to
     * BASE_MONEY, so this has to run before initBinding.
     */
    @Override
    protected void initViewModel() {
        mBaseViewModel = new OtherAllViewModel();
        mBaseViewModel.attachView(this);
        // 初始化货币展示顺序与基础货币
        converisonOrders = ConversionOrderData.getInstance().getConversionData().split(":");
        LogUtils.dd("ConversionOrderData", "获取展示货币的顺序:" + ConversionOrderData.getInstance().getConversionData());
        BASE_MONEY = ConversionOrderData.getInstance().getBaseMoney();
        BASE_EXCHANGE_RATE = ConversionOrderData.getInstance().getBaseExchangeRate();
    }

    @Override
    public void onStartLoadData() {
    }

    /**
     * Builds the first list from cached data only; mFieldsBeanMaps stays empty until onSuccess, so
     * rows added before a refresh succeeds are placeholders.
     */
    public void initView() {
        TextView mTitle = (TextView) mFragmentView.findViewById(R.id.head_title);
        mTitle.setTextColor(getResources().getColor(R.color.colorCommonYellow));
        mTitle.setText(getResources().getString(R.string.frg_tab1_title));

        // Puts the cursor after whatever text the layout preset, before BASE_MONEY is written
        // below.
        mBinding.frgTab1BaseMoneySum.setSelection(mBinding.frgTab1BaseMoneySum.getText().toString().length());

        // Load-more is switched off, so the listener set two lines down has nothing to handle;
        // onLoadMore is empty.
        mBinding.refreshLayout.setLoadMoreEnabled(false);
        mBinding.refreshLayout.setSwipeStyle(SwipeRefreshLayout.STYLE_CLASSIC);
        mBinding.refreshLayout.setOnRefreshListener(this);// 刷新
        mBinding.refreshLayout.setOnLoadMoreListener(this);// 加载更多

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        mBinding.swipeTarget.setLayoutManager(mLayoutManager);
        mBinding.swipeTarget.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(getActivity(), R.drawable.new_list_divider)));

        String localData = spUtils.getStringValue("exchangeData");
        List<OtherAllBean.ListBean.ResourcesBean> nList = new ArrayList<>();
        // With no cache, nList stays empty, the map below stays empty, and every ordered symbol
        // becomes a "--" placeholder.
        if(localData!=null && !localData.isEmpty()){
            OtherAllBean exchangeData = JSON.parseObject(localData, OtherAllBean.class);
            nList = exchangeData.getList().getResources();
        }
        // 转换本地数据结构为[有效汇率]转换数据
        ArrayMap<String, OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean> mRightChangeBean = new ArrayMap<>();
        // Indexes the cached rows by symbol; if two rows share a symbol, the later one wins.
        if (nList.size() > 0) {
            for (OtherAllBean.ListBean.ResourcesBean bean : nList) {
                OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean mRightBean = bean.getResource().getFields();
                mRightChangeBean.put(mRightBean.getSymbol(), mRightBean);
            }
        }
        List<OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean> mList = new ArrayList<>();
        // Example: order "USD:EUR" with only USD cached gives [USD row, placeholder with symbol
        // "EUR=x" and price "--"].
        for (String str : converisonOrders) {
            if (!str.equals("")) {
                if (mRightChangeBean.containsKey(str)) {
                    mList.add(mRightChangeBean.get(str));
                } else {
                    LogUtils.dd("ConversionOrderData", "添加的货币:数据不存在:" + str);
                    OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean mTempBean = new OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean();
                    mTempBean.setPrice("--");
                    // The placeholder's symbol is the order entry with "=x" appended, and its
                    // price "--" is the marker the click handler tests for.
                    mTempBean.setSymbol(str + "=x");
                    mList.add(mTempBean);
                }
            }
        }

        mAdapter = new FragmentTab1Adpapter(getActivity());
        mAdapter.addDatas(mList);

        mBinding.swipeTarget.setAdapter(mAdapter);

        // Moves the view 20 px right to 20 px left in 100 ms and plays once more in reverse, which
        // makes a short shake.
        mTranslateAnimation = new TranslateAnimation(20, -20, 0, 0);
        mTranslateAnimation.setInterpolator(new OvershootInterpolator());
        mTranslateAnimation.setDuration(100);
        mTranslateAnimation.setRepeatCount(1);
        mTranslateAnimation.setRepeatMode(Animation.REVERSE);

        // fillAfter leaves the views fully opaque once the 500 ms fade ends.
        mAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        mAlphaAnimation.setDuration(500);
        mAlphaAnimation.setFillAfter(true);

        mBinding.swipeTarget.addOnItemTouchListener(new OnRecyclerItemClickListener(mBinding.swipeTarget) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position picks the data item, while the last-row test below uses the
                // layout position.
                int currentPosition = vh.getAdapterPosition();
                // A tap on the row at the last index of the adapter's data opens the add-currency
                // screen instead of changing the base currency.
                if (vh.getLayoutPosition() == mAdapter.mDatas.size() - 1) {
                    startActivity(new Intent(getActivity(), AddCurrencyActivity.class));
                    // Registers the listener right after starting the activity, so a currency
                    // added there is appended when the event arrives.
                    getSelectCurrency();
                } else {
                    // Placeholder rows carry price "--" and cannot become the base, since their
                    // price is no rate; the row shakes and a toast is shown instead.
                    if (mAdapter.mDatas.get(currentPosition).getPrice().equals("--")) {
                        // 该汇率没有数据
                        mAdapter.setJitterIndex(currentPosition);
                        ToastUtils.showSingleToast("该货币暂时没有数据");
                    } else {
                        changeBaseMoney(mAdapter.mDatas.get(currentPosition));
                    }
                }
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {

            }
        });


        // A swipe right only removes the row from the adapter; ConversionOrderData is not changed
        // here, and a swipe left opens UseToActivity.
        mAdapter.setSwipeListener(new SwipeMenuLayout.OnSwipeListener() {
            @Override
            public void onSwipeRight(int position) {
                mAdapter.remove(position);
            }

            @Override
            public void onSwipeLeft(int position) {
                startActivity(new Intent(getActivity(), UseToActivity.class));
            }
        });

        // The watcher is attached before the text is set, so writing BASE_MONEY runs it once,
        // which formats the stored amount and pushes it to the adapter.
        mBinding.frgTab1BaseMoneySum.addTextChangedListener(mTextWatcher);
        mBinding.frgTab1BaseMoneySum.setText(BASE_MONEY);
    }

    /**
     * 更改基础币种信息
     */
    private void changeBaseMoney(OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean mRightBean) {
        // Copies the tapped row's symbol, icon and name into the header, takes its price as the
        // base rate, and recomputes all rows with the current amount.
        mBinding.frgTab1BaseMoneyCode.setText(mRightBean.getSymbol());
        CustomViewBindUtils.state_img(mBinding.frgTab1BaseMoneyIcon, mRightBean.getSymbol());
        mBinding.frgTab1BaseMoneyName.setText(mRightBean.getCurrencyName());
        BASE_EXCHANGE_RATE = mRightBean.getPrice();
        mAdapter.setPrice(BASE_MONEY, BASE_EXCHANGE_RATE);
        // Clearing first restarts the fade even while it is still running; both views share one
        // animation instance.
        mBinding.frgTab1BaseMoneyIcon.clearAnimation();
        mBinding.frgTab1BaseMoneyCode.clearAnimation();
        mBinding.frgTab1BaseMoneyIcon.startAnimation(mAlphaAnimation);
        mBinding.frgTab1BaseMoneyCode.startAnimation(mAlphaAnimation);
    }

    /**
     * 监听由添加货币页面传递过来的货币数据
     */
    public void getSelectCurrency() {
        // Drops any event left from an earlier add before subscribing, so an old currency is not
        // appended again.
        RxBusSticky.getInstance().removeStickyEvent("addConversionData");
        RxBusSticky.getInstance().toObservableSticky("addConversionData", AddCurrencyBean.class,
                new RxBusSticky.RxBusTagResult<AddCurrencyBean>() {
                    @Override
                    public void onRxBusResult(AddCurrencyBean mSelectCurrency) {
                        LogUtils.dd("ConversionOrderData", "getSelectCurrency()--->收到添加货币:" + (mSelectCurrency == null));
                        if (mSelectCurrency != null) {
                            LogUtils.dd("ConversionOrderData", "getSelectCurrency()--->收到添加货币代码:" + mSelectCurrency.getShortName());
                            // The add screen is expected to have updated the stored order already;
                            // the newly added symbol is taken to be its last entry.
                            converisonOrders = ConversionOrderData.getInstance().getConversionData().split(":");
                            LogUtils.dd("ConversionOrderData", "货币长度:" + converisonOrders.length + "   显示货币长度:" + mAdapter.mDatas.size());
                            // Appends only when the order has outgrown the list. Example: 3
                            // symbols and 3 adapter items gives 4 > 3, so the third symbol is
                            // appended.
                            if (converisonOrders.length + 1 > mAdapter.mDatas.size()) {
                                LogUtils.dd("ConversionOrderData", "添加的货币:" + converisonOrders[converisonOrders.length - 1]);
                                // 判断已下载的数据是否存在该货币
                                if (mFieldsBeanMaps.containsKey(converisonOrders[converisonOrders.length - 1])) {
                                    mAdapter.add(mFieldsBeanMaps.get(converisonOrders[converisonOrders.length - 1]));
                                } else {
                                    // 不存在,添加空货币数据进去
                                    LogUtils.dd("ConversionOrderData", "添加的货币:" + "数据不存在" + converisonOrders[converisonOrders.length - 1]);
                                    OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean mTempBean = new OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean();
                                    mTempBean.setPrice("--");
                                    mTempBean.setSymbol(converisonOrders[converisonOrders.length - 1] + "=x");
                                    mAdapter.add(mTempBean);
                                }
                            }
                            // Consumes the event once handled, so a later subscription does not
                            // receive it again.
                            RxBusSticky.getInstance().removeStickyEvent("addConversionData");
                        }
                    }
                });
    }

    /**
     * Sanitises the amount field: strips commas, keeps at most 4 decimals or 11 integer digits,
     * and blocks leading zeros. It then sends the value to the adapter and writes back a
     * comma-grouped form.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtils.dd("onTextChanged", "1:beforeTextChanged  s:" + s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.dd("onTextChanged", "2:onTextChanged  s:" + s + "  length:" + s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.dd("onTextChanged", "3:afterTextChanged  s:" + s + "  strMoney:" + strMoney);
            // An empty field converts as amount "0" but leaves BASE_MONEY as it was.
            if (s == null || s.toString().equals("")) {
                mAdapter.setPrice("0", BASE_EXCHANGE_RATE);
                strMoney = "";
                return;
            }
            // setText below calls this method again with the text just written; strMoney then
            // matches it, so the second pass does nothing.
            if (!strMoney.equals(s.toString())) {
                strMoney = s.toString().replaceAll(",", "");
                if (strMoney.contains(".")) {
                    // 只保留4位小数
                    int decimalDigits = strMoney.length() - 1 - strMoney.indexOf(".");
                    // Example: "1.23456" has 5 decimals and is cut to "1.2345" (index of "." plus
                    // 5), with the shake and toast.
                    if (decimalDigits > 4) {
                        strMoney = strMoney.subSequence(0, strMoney.indexOf(".") + 5).toString();
                        showErrTips();
                    }
                } else {
                    // Example: "123456789012" without a point is cut to its first 11 digits,
                    // "12345678901".
                    if (strMoney.length() > 11) {
                        strMoney = strMoney.subSequence(0, 11).toString();
                        showErrTips();
                    }
                }
                // A lone "." becomes "0.", which Double.parseDouble reads as 0.0.
                if (strMoney.trim().substring(0).equals(".")) {
                    strMoney = "0" + strMoney;
                }
                // 控制输入内容，整数部分0后面不能输入数字
                if (strMoney.startsWith("0") && strMoney.trim().length() > 1 && !strMoney.substring(1, 2).equals(".")) {
                    // Example: "05" is cut back to "0"; "0.5" passes because its second character
                    // is the point.
                    strMoney = strMoney.subSequence(0, 1).toString();
                    showErrTips();
                }
                // Every earlier branch leaves strMoney as plain digits with an optional point,
                // which parseDouble accepts.
                double currentMoney = Double.parseDouble(strMoney);
                mAdapter.setPrice(currentMoney + "", BASE_EXCHANGE_RATE);
                BASE_MONEY = currentMoney + "";
                // 格式化显示
                if (strMoney.length() > 3) {
                    // The typed point and decimals stay as typed, so "1000.0" on the way to
                    // "1000.05" keeps its zero.
                    if (strMoney.contains(".")) {
                        // Example: "1000.05" parses to 1000.05; "#,###" formats the whole part,
                        // 1000, as "1,000", and the typed ".05" is appended, giving "1,000.05".
                        strMoney = new DecimalFormat("#,###").format((long) currentMoney) + strMoney.substring(strMoney.indexOf("."));
                    } else {
                        // Without a point the value has no fraction, so "1234567" becomes
                        // "1,234,567".
                        strMoney = new DecimalFormat("#,###.####").format(currentMoney);
                    }
                }
                // Writing the field runs the watcher again, and the guard above ends that pass
                // because strMoney equals the new text.
                mBinding.frgTab1BaseMoneySum.setText(strMoney);
                mBinding.frgTab1BaseMoneySum.setSelection(strMoney.length());
            }
        }
    };

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Hands the visibility change to the base class's readyloadData, which decides whether
        // loadData runs.
        readyloadData();
    }

    /**
     * Only shows the pull-down spinner; the ViewModel request itself is made in onRefresh.
     */
    @Override
    protected void loadData() {
        // 显示刷新的下拉动画
        mBinding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Map<String, OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean> data) {
        // Replaces the downloaded rates, which getSelectCurrency also reads later, then rebuilds
        // the rows in the order that onRefresh last read.
        mBinding.refreshLayout.setRefreshing(false);
        mFieldsBeanMaps.clear();
        mFieldsBeanMaps.putAll(data);


        // 如果是刷新后返回的,则直接更新数据
        List<OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean> mList = new ArrayList<>();
        for (String str : converisonOrders) {
            if (!str.equals("")) {
                if (mFieldsBeanMaps.containsKey(str)) {
                    mList.add(mFieldsBeanMaps.get(str));
                } else {
                    LogUtils.dd("ConversionOrderData", "添加的货币:数据不存在:" + str);
                    OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean mTempBean = new OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean();
                    mTempBean.setPrice("--");
                    mTempBean.setSymbol(str + "=x");
                    mList.add(mTempBean);
                }
            }
        }
        mAdapter.addDatas(mList);

    }

    @Override
    public void onFailure(String errorinfo) {
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // 重新获取用户设置的显示货币顺序
        converisonOrders = ConversionOrderData.getInstance().getConversionData().split(":");
        LogUtils.dd("ConversionOrderData", "获取展示货币的顺序:" + ConversionOrderData.getInstance().getConversionData());
        // The result comes back through onSuccess or onFailure, and both stop the spinner.
        mBaseViewModel.loadData();
    }

    /**
     * Shakes the amount field and shows a toast; called each time afterTextChanged trims input.
     */
    protected void showErrTips() {
        // 数字超出限制，弹出动画
        mBinding.frgTab1BaseMoneySum.clearAnimation();
        mBinding.frgTab1BaseMoneySum.startAnimation(mTranslateAnimation);
        ToastUtils.showSingleToast("超出位数限制");
    }

    @Override
    public void onClickLeftBt(View v) {

    }

    @Override
    public void onClickRightBt(View v) {

    }
}
