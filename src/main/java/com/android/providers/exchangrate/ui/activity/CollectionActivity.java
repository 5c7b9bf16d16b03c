/*
 * Shows the user's saved news items. CollectViewModel loads them, and results come back through
 * the BaseView callbacks onSuccess and onFailure. Pull-to-refresh and load-more are passed on to
 * the view model. Tapping an item posts it as the sticky "newlistbean_itembean" event and opens
 * WEBActivity with its URL. A "remove_collecttion" subscription on RxBusTag reloads the list when
 * an item is removed, and onDestroy drops that subscription. initViewModel uses mBinding, so
 * initBinding must run before it.
 */
package com.android.providers.exchangrate.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActCollectionBinding;

import com.android.providers.exchangrate.ViewModel.CollectViewModel;
import com.android.providers.exchangrate.model.greedao.CollectNews;
import com.android.providers.exchangrate.ui.base.AppBaseActivity;
import com.google.gson.Gson;

import java.util.List;

import rabbit.mvvm.library.apphead.AppHeadEventHandler;
import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.event.RxBusTag;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;
import rabbit.mvvm.library.widget.recyclerview.DividerItemDecoration;
import rabbit.mvvm.library.widget.refreshlayout.base.OnLoadMoreListener;
import rabbit.mvvm.library.widget.refreshlayout.base.OnRefreshListener;

/**
 * Description:资讯收藏模块
 */

public class CollectionActivity extends AppBaseActivity<CollectViewModel> implements
        BaseView<List<CollectNews>>,AppHeadEventHandler.HeadEventListener,
        OnRefreshListener,OnLoadMoreListener {

    ActCollectionBinding mBinding;

    @Override
    protected void initViewModel() {
        // The view model is created here and given this activity as its view, so its results
        // arrive in onSuccess and onFailure.
        mBaseViewModel=new CollectViewModel();
        mBaseViewModel.attachView(this);

        // Shows the refresh spinner until onSuccess or onFailure turns it off.
        mBinding.refreshLayout.setRefreshing(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_collection;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding= (ActCollectionBinding) binding;
        changeStatusBarColor(R.color.colorPrimary);

        TextView leftButton =  (TextView)findViewById(R.id.head_left_bt);
        TextView titleView =  (TextView)findViewById(R.id.head_title);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setText("资讯收藏");
        titleView.setTextColor(getResources().getColor(R.color.colorCommonYellow));

        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.swipeTarget.setLayoutManager(layoutManager);
        mBinding.swipeTarget.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.new_list_divider)));

        // Items use the frg_newlist_item layout; 16 is passed through to CommonAdapter as given.
        commonAdapter = new CommonAdapter<CollectNews>(
                this,R.layout.frg_newlist_item, 16);
        mBinding.swipeTarget.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new CommonAdapter.CommonItemOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The bean is posted before startActivity, so it is already waiting when
                // WEBActivity subscribes.
                RxBusSticky.getInstance().postSticky("newlistbean_itembean", commonAdapter.mDatas.get(position));
                Intent intent = new Intent(CollectionActivity.this, WEBActivity.class);
                intent.putExtra("WEB_URL", commonAdapter.mDatas.get(position).getContent_url());
                intent.putExtra("WEB_TITLE", "详情");
                // The position in this list goes with the URL and title.
                intent.putExtra("WEB_ITEM_POSITION", position);
                startActivity(intent);
            }
        });

        // Subscribes on the main thread by tag; the tag must match the one removed in onDestroy.
        RxBusTag
                .getInstance()
                .toObserverableOnMainThread(
                        "remove_collecttion",                 // 接口参数
                        new RxBusTag.RxBusTagResult<CollectNews>() {       // 返回参数
                            @Override
                            public void onRxBusResult(CollectNews cData) {
                                LogUtils.dd("remove_collecttion","  data:"+new Gson().toJson(cData));
                                if (cData != null) {//数据库变化时刷新数据
                                    // Any non-null removed item triggers a full reload instead of
                                    // removing just that row.
                                    mBaseViewModel.onRefresh();
                                }
                            }
                        });

    }
    //列表适配器
    CommonAdapter<CollectNews> commonAdapter;

    @Override
    public void onClickLeftBt(View v) {
        finish();
    }

    @Override
    public void onClickRightBt(View view) {

    }

    @Override
    public void onStartLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both the refresh and load-more indicators stop, because either action can lead here.
     */
    @Override
    public void onSuccess(List<CollectNews> data) {
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.setLoadingMore(false);
        //无数据时显示提示
        if(data.size()>0){
            mBinding.tipsLayout.setVisibility(View.GONE);
            commonAdapter.addData(data);
        }else{
            mBinding.tipsLayout.setVisibility(View.VISIBLE);
            // An empty list still goes to the adapter, and the tips layout then shows "暂无数据" in
            // place of the spinner.
            commonAdapter.addData(data);
            mBinding.tipsLoading.setVisibility(View.GONE);
            mBinding.tipsErrMsg.setVisibility(View.VISIBLE);
            mBinding.tipsErrMsg.setText("暂无数据");
        }

    }

    /**
     * Stops both indicators and sets the error text. The tips layout and message keep whatever
     * visibility they already had.
     */
    @Override
    public void onFailure(String msg) {
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.setLoadingMore(false);
        mBinding.tipsLoading.setVisibility(View.GONE);
        mBinding.tipsErrMsg.setText("发生错误");
    }

    @Override
    public void onRefresh() {
        // Swipe refresh goes to the same view model call that the removal event uses.
        mBaseViewModel.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mBaseViewModel.onLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscription made in initBinding, so no callback reaches this activity
        // after it is destroyed.
        RxBusTag.getInstance().removeObserverable("remove_collecttion");
    }
}
