/*
 * Keeps the page number, the refresh or load-more mode, and the list of loaded items between
 * calls. onRefresh and onLoadMore set page and mode, then loadData requests that page. Each reply
 * reads the mode when it arrives: a refresh empties the list before adding, and a load-more
 * appends. Either way the view is handed the one list object this view model owns.
 */
package com.android.providers.exchangrate.ViewModel;

import com.android.providers.exchangrate.http.AppApiService;
import com.android.providers.exchangrate.model.bean.NewListBean;
import com.android.providers.exchangrate.model.greedao.CollectNews;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.base.RxViewModel;
import rabbit.mvvm.library.http.RetrofitManager;
import rabbit.mvvm.library.http.RxHelper;
import rabbit.mvvm.library.http.RxSubscribe;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.widget.ToastUtils;

/**
 * Pages through the news of one category; the view is handed the whole list loaded so far.
 */
public class NewListViewModel extends RxViewModel<BaseView<List<CollectNews>>> {

    private final String TAG = "NewListViewModel";

    /**
     * Never replaced, only cleared and refilled, so a reference held by the view stays current.
     */
    private List<CollectNews> listdata = new ArrayList<>();
    /**
     * Page of the last request made through onRefresh or onLoadMore. It starts at 1, the first
     * page.
     */
    private int page = 1;

    private final int TYPE_REFRESH = 0;
    private final int TYPE_LOADMORE = 1;

    //刷新类型 0刷新 1：加载更多
    private int refreshType = TYPE_REFRESH;

    /**
     * 刷新
     */
    public void onRefresh(String categoryCode) {
        // Going back to page 1 also makes the next load-more ask for page 2.
        page = 1;
        refreshType = TYPE_REFRESH;
        loadData(categoryCode, page);
    }

    /**
     * 加载更多
     */
    public void onLoadMore(String categoryCode) {
        // Raised before the request. For example, after pages 1 and 2 a load-more asks for page 3,
        // and if that fails page drops back to 2.
        ++page;
        refreshType = TYPE_LOADMORE;
        loadData(categoryCode, page);
    }

    /**
     * 请求数据
     */
    public void loadData(String categoryCode, int pageIndex) {
        // Called directly, it requests pageIndex without changing page or refreshType. The reply
        // is then handled under the mode set by the last onRefresh or onLoadMore.
        LogUtils.dd(TAG, "loadData()--->categoryCode:" + categoryCode + "  page:" + pageIndex);
        final Gson gson = new Gson();
        addSubscribe(RetrofitManager.getInstance(1)
                        .createService(AppApiService.class)
                        .get_news_list(categoryCode, pageIndex)
                        .compose(RxHelper.rxSchedulerHelper())
                , new RxSubscribe<NewListBean>() {
                    @Override
                    protected void _onSuccess(NewListBean bean) {
                        LogUtils.dd(TAG, "loadData()--->_onSuccess:" + gson.toJson(bean));
                        // A status other than 1, or a missing item list, is reported as a failure
                        // without touching the list or page.
                        if (bean.getStatus() != 1 || bean.getItems() == null) {
                            mView.onFailure("请求发生错误");
                            return;
                        }
                        if (refreshType == TYPE_REFRESH) {
                            listdata.clear();
                        } else if (bean.getItems().size() == 0) {
                            ToastUtils.showSingleToast("没有更多数据");
                        }
                        listdata.addAll(bean.getItems());
                        // The view gets the accumulated list itself, so ad rows it inserts stay in
                        // place when later pages are appended.
                        mView.onSuccess(listdata);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.dd(TAG, "loadData()--->_onError:" + message);
                        // A failed page is asked for again on the next load-more.
                        if (refreshType == TYPE_LOADMORE) --page;
                        mView.onFailure(message);
                    }
                });
    }
}
