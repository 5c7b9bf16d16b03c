/*
 * Lists banks supplied by GetBanksViewModel in a pull-to-refresh list, with loading more turned
 * off. Data is requested only from onRefresh, which calls loadData; the results arrive in
 * onSuccess, which fills the adapter and stops both indicators. Tapping a row saves that bank's
 * code and name in AppConfigData, posts the bean as the sticky event "get_bank", and closes the
 * screen.
 */
package com.android.providers.exchangrate.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActSelectBankBinding;

import com.android.providers.exchangrate.ViewModel.GetBanksViewModel;
import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.model.bean.GetBanksBean;
import com.android.providers.exchangrate.ui.base.AppBaseActivity;

import java.util.List;

import rabbit.mvvm.library.apphead.AppHeadEventHandler;
import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.widget.ToastUtils;
import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;
import rabbit.mvvm.library.widget.recyclerview.DividerItemDecoration;
import rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout;
import rabbit.mvvm.library.widget.refreshlayout.base.OnLoadMoreListener;
import rabbit.mvvm.library.widget.refreshlayout.base.OnRefreshListener;

public class SelectBankActivity extends AppBaseActivity<GetBanksViewModel> implements BaseView<List<GetBanksBean>>, OnRefreshListener, OnLoadMoreListener, AppHeadEventHandler.HeadEventListener {

    ActSelectBankBinding mBinding;
    CommonAdapter<GetBanksBean> commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_bank;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActSelectBankBinding) binding;
        changeStatusBarColor(R.color.colorPrimary);
        // The header buttons are found by id rather than through the binding, and the back button
        // finishes the screen.
        TextView leftButton = (TextView) findViewById(R.id.head_left_bt);
        TextView titleView = (TextView) findViewById(R.id.head_title);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setText("牌价银行");
        titleView.setTextColor(getResources().getColor(R.color.colorCommonYellow));
        changeStatusBarColor(R.color.colorPrimary);
        initView();
    }

    @Override
    protected void initViewModel() {
        mBaseViewModel = new GetBanksViewModel();
        mBaseViewModel.attachView(this);
        // Shows the refresh indicator from the start; no row is shown until a load reaches
        // onSuccess.
        mBinding.refreshLayout.setRefreshing(true);
    }

    private void initView() {

        mBinding.refreshLayout.setSwipeStyle(SwipeRefreshLayout.STYLE_CLASSIC);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Load more is disabled, which is why onLoadMore does nothing.
        mBinding.refreshLayout.setLoadMoreEnabled(false);

        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.swipeTarget.setLayoutManager(llManager);
        mBinding.swipeTarget.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(SelectBankActivity.this, R.drawable.new_list_divider)));
        // 14: data binding variable id of the item layout
        commonAdapter = new CommonAdapter<GetBanksBean>(SelectBankActivity.this, R.layout.act_select_bank_item, 14);
        mBinding.swipeTarget.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new CommonAdapter.CommonItemOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes the adapter's own list, so the saved bank is the row that was
                // tapped.
                AppConfigData.getInstance().saveBankCode(commonAdapter.mDatas.get(position).getBank());
                AppConfigData.getInstance().saveBankName(commonAdapter.mDatas.get(position).getName());
                commonAdapter.notifyDataSetChanged();
                // The bank is saved before the event is posted, so a reader of AppConfigData
                // already sees the new choice when the event arrives.
                RxBusSticky.getInstance().postSticky("get_bank", commonAdapter.mDatas.get(position));
                finish();
            }
        });
    }

    @Override
    public void onStartLoadData() {
    }


    @Override
    public void onSuccess(List<GetBanksBean> data) {
        // addData replaces the rows, so a refresh shows each bank once.
        commonAdapter.addData(data);
        // Both indicators are stopped, whichever gesture started the load.
        mBinding.refreshLayout.setLoadingMore(false);
        mBinding.refreshLayout.setRefreshing(false);
    }

    /**
     * On failure the refresh indicator stops and the message is shown, so a pull can load again.
     */
    @Override
    public void onFailure(String msg) {
        mBinding.refreshLayout.setRefreshing(false);
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void onRefresh() {
        // Each pull reloads the whole bank list.
        mBaseViewModel.loadData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClickLeftBt(View leftBt) {
        finish();
    }

    @Override
    public void onClickRightBt(View rightBt) {

    }
}
