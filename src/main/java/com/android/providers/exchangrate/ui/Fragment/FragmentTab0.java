/*
 * Shows bank exchange-rate cards in a two-column grid, ordered by a colon-separated list of
 * currency codes read from SortCradData. During setup the grid is filled from a JSON response
 * cached in shared preferences. A pull-to-refresh asks BankRateViewModel for fresh data, which
 * comes back through onSuccess or onFailure. Any code without data gets a placeholder card priced
 * "--". Taps, long presses and drags open rate history, delete cards in edit mode, add a card via
 * SelectCardActivity, or reorder cards; each reorder is saved back to SortCradData.
 */
package com.android.providers.exchangrate.ui.Fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.FrgTab0Binding;

import com.alibaba.fastjson.JSON;
import com.android.providers.exchangrate.ViewModel.BankRateViewModel;
import com.android.providers.exchangrate.app.AppConstants;
import com.android.providers.exchangrate.app.ExchangRateApp;
import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.data.SortCradData;
import com.android.providers.exchangrate.model.bean.BankRateBean;
import com.android.providers.exchangrate.model.bean.BankRateConfigBean;
import com.android.providers.exchangrate.ui.activity.HistoricalExchangeRateActivity;
import com.android.providers.exchangrate.ui.activity.SelectCardActivity;
import com.android.providers.exchangrate.ui.adapter.FragmentTab0Adpapter;
import com.android.providers.exchangrate.ui.base.AppBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rabbit.mvvm.library.apphead.AppHeadEventHandler;
import rabbit.mvvm.library.apphead.AppHeadStyle;
import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.utils.DesentyUtil;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.utils.data.SharedPreferencesUtils;
import rabbit.mvvm.library.widget.recyclerview.GridSpacingItemDecoration;
import rabbit.mvvm.library.widget.recyclerview.helper.MyItemTouchCallback;
import rabbit.mvvm.library.widget.recyclerview.helper.OnRecyclerItemClickListener;
import rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout;
import rabbit.mvvm.library.widget.refreshlayout.base.OnLoadMoreListener;
import rabbit.mvvm.library.widget.refreshlayout.base.OnRefreshListener;

/**
 * Acts as the view model's result sink (BaseView), the refresh layout's refresh and load-more
 * listener, and the drag callback's listener, so most entry points are callbacks from those
 * objects.
 */
public class FragmentTab0 extends AppBaseFragment<BankRateViewModel>
        implements BaseView<List<BankRateBean.DataBean>>, AppHeadEventHandler.HeadEventListener,
        OnRefreshListener, OnLoadMoreListener, MyItemTouchCallback.OnDragListener {

    FrgTab0Binding mBinding;

    /**
     * Created in initView; onSuccess, getSelectCard and onFinishDrag all use it and so expect
     * initView to have run.
     */
    FragmentTab0Adpapter mAdapter;
    Handler mHandler = new Handler();
    private TextView mHead_right_bt;
    /**
     * Currency codes in display order, from splitting the stored sort string on ":". Empty entries
     * are skipped when building cards; for example an empty sort string splits to [""] and yields
     * no cards.
     */
    private String[] sortCards;

    public static FragmentTab0 getInstance() {
        return new FragmentTab0();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tab0;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        // The binding is stored before initView runs because initView reads mBinding for the
        // refresh layout and grid.
        this.mBinding = (FrgTab0Binding) viewDataBinding;
        initView();
    }

    @Override
    protected void initViewModel() {
        // Attaching this fragment is what routes the view model's results to onSuccess and
        // onFailure.
        mBaseViewModel = new BankRateViewModel();
        mBaseViewModel.attachView(this);
        // initView loops over sortCards, so that loop depends on this assignment having happened
        // first.
        sortCards = SortCradData.getInstance(getActivity()).getSortData().split(":");
        LogUtils.dd("SortData", "获取首页牌价顺序:" + SortCradData.getInstance(getActivity()).getSortData());
        LogUtils.dd("SortData", "获取首页牌价长度:" + sortCards.length);
    }

    /**
     * Holds the latest server rows, or the cached rows loaded in initView.
     */
    List<BankRateBean.DataBean> databeanList = new ArrayList<>();
    /**
     * Lookup from currency code to row; if two rows share a code, the later one wins.
     */
    private Map<String, BankRateBean.DataBean> dataMap = new HashMap<>();
    AppHeadStyle appHeadStyle = new AppHeadStyle(); //头部

    /**
     * Preferences file from which initView reads the cached response under the key "souyeCached".
     */
    SharedPreferencesUtils spUtils = new SharedPreferencesUtils(ExchangRateApp.getInstance()
            .getApplicationContext(), "souye");

    @Override
    public void onSuccess(List<BankRateBean.DataBean> bankRateBeans) {
        // The map is rebuilt from scratch so codes missing from this response no longer match
        // stale rows.
        databeanList.clear();
        databeanList.addAll(bankRateBeans);
        dataMap.clear();
        for (BankRateBean.DataBean bean : bankRateBeans) {
            dataMap.put(bean.getCurrency_code(), bean);
        }
        // Builds the card list in sortCards order. For example, with sortCards ["USD","JPY"] and
        // data only for USD, the list is the USD row, then a JPY placeholder whose name comes from
        // AppConstants.
        List<BankRateBean.DataBean> list = new ArrayList<>();
        for (String card : sortCards) {
            if (!card.equals("")) {
                if (dataMap.containsKey(card)) {
                    list.add(dataMap.get(card));
                } else {
                    BankRateBean.DataBean bankRateBean = new BankRateBean.DataBean();
                    bankRateBean.setCurrency(AppConstants.getInstance().getCurrency(card));
                    bankRateBean.setCurrency_code(card);
                    bankRateBean.setBuy_price1("--");
                    bankRateBean.setBuy_price2("--");
                    bankRateBean.setCen_price("--");
                    bankRateBean.setSell_price("--");
                    list.add(bankRateBean);
                }
            }
        }
        mAdapter.addData(list);
        // Stops the spinner only after the adapter has the new rows.
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(String errorMsg) {
        // On failure only the spinner stops; the cards already shown are left as they were.
        mBinding.refreshLayout.setRefreshing(false);
    }

    public void initView() {
        final TextView textView = (TextView) mFragmentView.findViewById(R.id.head_title);
        mHead_right_bt = (TextView) mFragmentView.findViewById(R.id.head_right_bt);
        mHead_right_bt.setBackgroundResource(R.mipmap.ic_edition);
        textView.setTextColor(getResources().getColor(R.color.colorCommonYellow));
        textView.setText(getResources().getString(R.string.frg_tab0_title));
        mHead_right_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right header button toggles edit mode. Its icon and the delete-icon
                // visibility on every card change together with isEdit.
                if (isEdit) {
                    //编辑状态
                    mHead_right_bt.setBackgroundResource(R.mipmap.ic_edition);
                    isEdit = false;
                    mAdapter.setDeleteImgVisibility(View.GONE);
                } else {
                    mHead_right_bt.setBackgroundResource(R.mipmap.icon_shutdown);
                    isEdit = true;
                    mAdapter.setDeleteImgVisibility(View.VISIBLE);
                }
            }
        });

        // Load-more is switched off, so onLoadMore is not reached through pulling even though its
        // listener is registered.
        mBinding.refreshLayout.setLoadMoreEnabled(false);
        mBinding.refreshLayout.setSwipeStyle(SwipeRefreshLayout.STYLE_CLASSIC);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        final GridLayoutManager lm = new GridLayoutManager(getActivity(), 2);
        lm.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.swipeTarget.setLayoutManager(lm);
        // Spacing of 12 dp is converted to pixels for the current screen density.
        mBinding.swipeTarget.addItemDecoration(new GridSpacingItemDecoration(2,
                DesentyUtil.Dp2Px(getActivity(), 12), true));
        String cachedJson = spUtils.getStringValue("souyeCached");
        // A null or empty cache leaves databeanList as the empty list, so every code in sortCards
        // becomes a placeholder.
        if (cachedJson != null && !cachedJson.isEmpty()) {
            BankRateBean cachedBean = JSON.parseObject(cachedJson, BankRateBean.class);
            databeanList = cachedBean.getData();
        }
        // dataMap is still empty at this point, so it is filled only from the cached rows.
        for (BankRateBean.DataBean bean : databeanList) {
            dataMap.put(bean.getCurrency_code(), bean);
        }
        // Same ordering and placeholder rule as onSuccess, applied to the cached rows.
        List<BankRateBean.DataBean> list = new ArrayList<>();
        for (String card : sortCards) {
            if (!card.equals("")) {
                if (dataMap.containsKey(card)) {
                    list.add(dataMap.get(card));
                } else {
                    BankRateBean.DataBean bankRateBean = new BankRateBean.DataBean();
                    bankRateBean.setCurrency(AppConstants.getInstance().getCurrency(card));
                    bankRateBean.setCurrency_code(card);
                    bankRateBean.setBuy_price1("--");
                    bankRateBean.setBuy_price2("--");
                    bankRateBean.setCen_price("--");
                    bankRateBean.setSell_price("--");
                    list.add(bankRateBean);
                }
            }
        }
        mAdapter = new FragmentTab0Adpapter(getActivity());
        Log.d("---------", "initView: ===="+list);
        mAdapter.addData(list);
        mBinding.swipeTarget.setAdapter(mAdapter);
        mBinding.swipeTarget.setItemAnimator(new DefaultItemAnimator());
        // Dragging reorders the adapter; when a drag ends, the callback calls onFinishDrag, which
        // saves the order.
        ItemTouchHelper.Callback callback = new MyItemTouchCallback(mAdapter).setOnDragListener(this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mBinding.swipeTarget);
        mBinding.swipeTarget.addOnItemTouchListener(new OnRecyclerItemClickListener(mBinding.swipeTarget) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The last position is the add card. Tapping it opens the picker and subscribes
                // for the picked currency through getSelectCard.
                if (vh.getLayoutPosition() == mAdapter.mDatas.size() - 1) {
                    startActivity(new Intent(getActivity(), SelectCardActivity.class));
                    getSelectCard();
                } else if (isEdit) {
                    // In edit mode a tap removes the card. The removal is not written to the sort
                    // store here.
                    mAdapter.remove(vh.getAdapterPosition());
                } else {
                    // The tapped row is posted as a sticky event before the activity starts, so
                    // HistoricalExchangeRateActivity can still receive it after it subscribes.
                    RxBusSticky.getInstance().postSticky("currencyCode",
                            mAdapter.mDatas.get(vh.getLayoutPosition()));
                    startActivity(new Intent(getActivity(), HistoricalExchangeRateActivity.class));
                }
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // The last position is the "add" row, which is never dragged.
                if (vh.getLayoutPosition() != mAdapter.mDatas.size() - 1)//不是点击在添加布局
                {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });

    }

    private ItemTouchHelper itemTouchHelper;
    /**
     * Toggled by the header button; decides whether a tap on a card deletes it or opens its
     * history.
     */
    private boolean isEdit = false;

    public void getSelectCard() {
        // Clears any earlier pick first so an old event is not replayed to this new subscription.
        RxBusSticky.getInstance().removeStickyEvent("addSortData");
        RxBusSticky.getInstance().toObservableSticky("addSortData",BankRateConfigBean.class,
                new RxBusSticky.RxBusTagResult<BankRateConfigBean>() {
            @Override
            public void onRxBusResult(BankRateConfigBean bean) {
                LogUtils.dd("SortData", "getSelectCard()--->收到添加牌价---数据是否为空:" + (bean == null));
                if (bean != null) {
                    LogUtils.dd("SortData", "getSelectCard()--->收到添加牌价:" + bean.getShortName());
                    // Re-reads the sort order, which the picker is expected to have extended with
                    // the new code.
                    sortCards = SortCradData.getInstance(getActivity()).getSortData().split(":");
                    LogUtils.dd("SortData", "牌价长度:" + sortCards.length + "显示牌价长度:" + mAdapter.mDatas.size());
                    // The adapter shows one card per code plus the add card. For example, 3 codes
                    // give 4 rows; after a pick there are 4 codes, 4 + 1 > 4 holds, and the last
                    // code is appended.
                    if (sortCards.length + 1 > mAdapter.mDatas.size()) {
                       LogUtils.dd("SortData","添加的牌价:" +sortCards[sortCards.length - 1]);
                                // Known data for the new code is reused; otherwise a placeholder
                                // is built from the picked currency's name and short name.
                                if (dataMap.containsKey(sortCards[sortCards.length - 1])) {
                                    mAdapter.add(dataMap.get(sortCards[sortCards.length - 1]));
                                } else {
                                    BankRateBean.DataBean bankRateBean = new BankRateBean.DataBean();
                                    bankRateBean.setCurrency(bean.getCurrencyName());
                                    bankRateBean.setCurrency_code(bean.getShortName());
                                    bankRateBean.setBuy_price1("--");
                                    bankRateBean.setBuy_price2("--");
                                    bankRateBean.setCen_price("--");
                                    bankRateBean.setSell_price("--");
                                    mAdapter.add(bankRateBean);
                        }
                    }
                        // Removes the handled event so it does not fire again on a later
                        // subscription.
                        RxBusSticky.getInstance().removeStickyEvent("addSortData");
                    }
                }
        });
    }

    @Override
    protected void loadData() {
        // Only turns on the refresh indicator; the view model request itself is issued from
        // onRefresh and onLoadMore.
        mBinding.refreshLayout.setRefreshing(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Calls readyloadData whether the fragment became visible or hidden.
        readyloadData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClickLeftBt(View view) {

    }

    @Override
    public void onClickRightBt(View view) {

    }

    @Override
    public void onStartLoadData() {

    }

    @Override
    public void onRefresh() {
        // Re-reads the order before fetching, so onSuccess arranges the new data by the latest
        // saved order.
        sortCards = SortCradData.getInstance(getActivity()).getSortData().split(":");
        // The bank name header is updated from AppConfigData on every refresh.
        mBinding.frgTab0BankName.setText(AppConfigData.getInstance().getBankName());
        mBaseViewModel.loadData();
    }

    @Override
    public void onLoadMore() {
        // Fetches without re-reading sortCards, so onSuccess uses whatever order was last loaded.
        mBaseViewModel.loadData();
    }

    @Override
    public void onFinishDrag() {
        // Joins the codes in the adapter's current order with ":", skipping rows whose code is
        // null. For example, rows USD, EUR and a row with no code give "USD:EUR:" before trimming.
        String s = "";
        for (BankRateBean.DataBean data : mAdapter.mDatas) {
            if (data.getCurrency_code() != null) {
                s += data.getCurrency_code() + ":";
            }
        }
        // Drops the trailing ":" appended after each code, e.g. "USD:EUR:" becomes "USD:EUR". If
        // no row has a currency code, s stays empty.
        s = s.isEmpty() ? s : s.substring(0, s.length() - 1);
        LogUtils.dd("SortData", "移动后的顺序:" + s);
        // The saved string is the format that initViewModel, onRefresh and getSelectCard split on
        // ":".
        SortCradData.getInstance(getActivity()).saveSortData(s);

    }
}
