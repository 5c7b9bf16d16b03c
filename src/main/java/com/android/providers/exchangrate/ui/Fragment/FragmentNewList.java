/*
 * Shows a pull-to-refresh news list for one category and mixes a native ad row into it. The
 * category code comes from the fragment arguments, with "yw" as the fallback. Refresh and
 * load-more ask the view model for rows, and the view model answers through onSuccess or
 * onFailure. When ads are enabled, each of those actions also requests 8 ads, and onADLoaded keeps
 * one of them in nativeADData. onSuccess turns that ad into a fake CollectNews row at adPosition
 * and records the row in adRows, so a tap on it goes to the ad while other taps open the article.
 */
package com.android.providers.exchangrate.ui.Fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.FrgNewlistBinding;

import com.android.providers.exchangrate.ViewModel.NewListViewModel;
import com.android.providers.exchangrate.app.ExchangRateApp;
import com.android.providers.exchangrate.model.greedao.CollectNews;
import com.android.providers.exchangrate.ui.activity.WEBActivity;
import com.android.providers.exchangrate.ui.base.AppBaseFragment;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.widget.ToastUtils;
import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;
import rabbit.mvvm.library.widget.recyclerview.DividerItemDecoration;
import rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout;
import rabbit.mvvm.library.widget.refreshlayout.base.OnLoadMoreListener;
import rabbit.mvvm.library.widget.refreshlayout.base.OnRefreshListener;

@SuppressWarnings("all")
public class FragmentNewList extends AppBaseFragment<NewListViewModel> implements BaseView<List<CollectNews>>, OnRefreshListener, OnLoadMoreListener, NativeAD.NativeAdListener {
    CommonAdapter<CollectNews> commonAdapter;
    FrgNewlistBinding mBinding;
    private static final String KEY_CATEGORYCODE = "KEY_CATEGORYCODE";
    private String data_categoryCode; //资讯栏目号

    /**
     * Stores the category code in the arguments Bundle; initViewModel later reads it back under
     * the same key.
     */
    public static FragmentNewList getInstance(String CategoryCode) {
        FragmentNewList fragment = new FragmentNewList();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CATEGORYCODE, CategoryCode);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Ad loader, created in initViewModel with this fragment as its listener, so all ad callbacks
     * land in the methods below.
     */
    private NativeAD nativeAD;
    /**
     * Latest chosen ad. Each onADLoaded with enough ads replaces it, and nothing shown here clears
     * it, so a later page can insert the same ad again.
     */
    private NativeADDataRef nativeADData;
    /**
     * The ad each ad row shows, so a tap reports that ad even after a later load picked another.
     */
    private Map<CollectNews, NativeADDataRef> adRows = new WeakHashMap<>();
    /**
     * Index in the list where the next ad row goes. It restarts at 2 on refresh and grows by 11
     * after each inserted ad.
     */
    private int adPosition = 2; //条目广告位置

    @Override
    protected int getLayoutId() {
        return R.layout.frg_newlist;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (FrgNewlistBinding) viewDataBinding;
        initView();
    }

    private void initView() {
        mBinding.refreshLayout.setSwipeStyle(SwipeRefreshLayout.STYLE_CLASSIC);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.swipeTarget.setLayoutManager(mLayoutManager);
        mBinding.swipeTarget.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(),R.drawable.new_list_divider)));
        commonAdapter = new CommonAdapter<>(getActivity(), R.layout.frg_newlist_item, 16);
        mBinding.swipeTarget.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new CommonAdapter.CommonItemOnClickListener() {
            @Override
            public void onClick(View convertView, int position) {
                // Ad rows are recognised only by the marker that onSuccess writes into create_at.
                if (commonAdapter.getItem(position).getCreate_at().equals("广告")) {
                    NativeADDataRef ad = adRows.get(commonAdapter.getItem(position));
                    // The exposure is reported before the click, both against the tapped row view.
                    ad.onExposured(convertView);
                    ad.onClicked(convertView);
                } else {
                    // The tapped item is posted as a sticky event before the activity starts, so
                    // the detail screen can pick it up by that key.
                    RxBusSticky.getInstance().postSticky("newlistbean_itembean", commonAdapter.mDatas.get(position));
                    Intent intent = new Intent(getActivity(), WEBActivity.class);
                    intent.putExtra("WEB_URL", commonAdapter.mDatas.get(position).getContent_url());
                    intent.putExtra("WEB_TITLE", "详情");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
        mBaseViewModel = new NewListViewModel();
        mBaseViewModel.attachView(this);
        data_categoryCode = getArguments().getString(KEY_CATEGORYCODE, "yw");
        nativeAD = new NativeAD(getActivity(), "YOUR_AD_APP_ID","YOUR_AD_POS_ID", this);//加载广告
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        readyloadData();
    }

    @Override
    protected void loadData() {
        // Only the refresh indicator and the ad request start here; the list request itself is not
        // issued in this method.
        mBinding.refreshLayout.setRefreshing(true);
        if(ExchangRateApp.showAdvertFlag){
            nativeAD.loadAD(8); //请求广告
        }
    }


    @Override
    public void onStartLoadData() {

    }

    @Override
    public void onSuccess(List<CollectNews> collectNewList) {
        mBinding.refreshLayout.setLoadingMore(false);
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.tipsLayout.setVisibility(View.GONE);
        // The adPosition <= size check keeps add(index, …) within its legal range of 0..size. For
        // example, a 10-row list takes the ad at index 2, and adPosition then moves to 13.
        if (nativeADData != null && adPosition <= collectNewList.size()) {
            CollectNews collectNews = new CollectNews();
            collectNews.setTitle(nativeADData.getTitle());
            collectNews.setThumbnails(nativeADData.getImgUrl());
            collectNews.setCreate_at("广告");
            collectNews.setShort_content(nativeADData.getDesc());
            collectNewList.add(adPosition, collectNews);
            adRows.put(collectNews, nativeADData);
            // The next ad lands 11 slots later. The view model hands over the whole list loaded so
            // far, earlier ad rows included, so the index counts rows of the whole list.
            adPosition = adPosition + 11;
        }
        commonAdapter.addData(collectNewList);
    }

    @Override
    public void onFailure(String errMessage) {
        mBinding.refreshLayout.setLoadingMore(false);
        mBinding.refreshLayout.setRefreshing(false);
        // Once rows are already showing, errors only raise a toast; the full-screen tips appear
        // only while the list is empty.
        if (commonAdapter.mDatas.size() != 0) {
            ToastUtils.showSingleToast(errMessage);
        } else {
            if (errMessage.equals("网络不可用")) {
                mBinding.tipsLoading.setVisibility(View.GONE);
                mBinding.tipsNetworkError.setVisibility(View.VISIBLE);
                mBinding.tipsNetworkError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.tipsNetworkError.setVisibility(View.GONE);
                        mBinding.tipsLoading.setVisibility(View.VISIBLE);
                        // The retry goes straight to the view model; it neither resets adPosition
                        // nor requests ads, unlike onRefresh.
                        mBaseViewModel.onRefresh(data_categoryCode);
                    }
                });
            } else {
                mBinding.tipsLoading.setVisibility(View.GONE);
                mBinding.tipsErrMsg.setVisibility(View.VISIBLE);
                mBinding.tipsErrMsg.setText(errMessage);
            }
        }
    }

    @Override
    public void onRefresh() {
        mBaseViewModel.onRefresh(data_categoryCode);
        if(ExchangRateApp.showAdvertFlag){
            nativeAD.loadAD(8);
        }
        // Reset so that the first ad in the reloaded list lands at index 2 again.
        adPosition = 2;
    }

    @Override
    public void onLoadMore() {
        mBaseViewModel.onLoadMore(data_categoryCode);
        if(ExchangRateApp.showAdvertFlag){
            nativeAD.loadAD(8);
        }
    }


    //广告处理
    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        // A batch smaller than 7 leaves the previous ad in place. Otherwise nextInt(6) picks index
        // 0 to 5, so with 8 ads the last two are never chosen.
        if (list.size() >= 7) {
            nativeADData = list.get(new Random().nextInt(6));
        }
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

    }
}
