/*
 * Pages through collected news items saved in the local greenDAO store, newest id first, ten per
 * page. onRefresh resets the page to 1 and onLoadMore advances it. Both set refreshType before
 * calling loadData, so the callback knows whether to replace or extend listdata. The query runs
 * inside an Observable created here, and the whole accumulated list goes to the view after each
 * page.
 */
package com.android.providers.exchangrate.ViewModel;

import com.android.providers.exchangrate.data.GreenDaoHelper;
import com.android.providers.exchangrate.model.greedao.CollectNews;
import com.exchangrate.greendao.CollectNewsDao;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.base.RxViewModel;
import rabbit.mvvm.library.http.RxSubscribe;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.widget.ToastUtils;

import rx.Observable;
import rx.Subscriber;

public class CollectViewModel extends RxViewModel<BaseView<List<CollectNews>>> {

    private final String TAG = "CollectViewModel";

    public long lastId = Long.MAX_VALUE;

    private int limit = 10;
    private List<CollectNews> listdata = new ArrayList<>();
    private CollectNewsDao mCollectNewsDao;
    private int page = 1;

    private final int TYPE_REFRESH = 0;
    private final int TYPE_LOADMORE = 1;

    //刷新类型 0刷新 1：加载更多
    private int refreshType = TYPE_REFRESH;


    public CollectViewModel() {
        mCollectNewsDao = GreenDaoHelper.getInstance().getDaoSession().getCollectNewsDao();
    }

    /**
     * 刷新
     */
    public void onRefresh() {
        LogUtils.dd(TAG, "loadData()--->onRefresh:start-->");
        // Pages count from 1, so offset (page-1)*limit is 0 for the first page.
        page = 1;
        refreshType = TYPE_REFRESH;
        loadData(page);
    }

    /**
     * 加载更多
     */
    public void onLoadMore() {
        LogUtils.dd(TAG, "loadData()--->onLoadMore:start-->");
        // Incremented before the query, so page 2 reads offset 10 with limit 10 in descending id
        // order.
        ++page;
        refreshType = TYPE_LOADMORE;
        loadData(page);
    }

    /**
     * 请求数据
     */
    public void loadData(int pageIndex) {
        LogUtils.dd(TAG, "loadData()--->page:" + page + "   page*limit:" + (page * limit) + "  (page-1)*limit:" + (page - 1) * limit);
        // Offset and limit are read from the page and limit fields when the query runs. For
        // example, page 3 gives offset 20 and 10 rows.
        addSubscribe(Observable.create(new Observable.OnSubscribe<List<CollectNews>>() {
            @Override
            public void call(Subscriber<? super List<CollectNews>> subscriber) {
                subscriber.onNext(mCollectNewsDao.queryBuilder()
                        .orderDesc(CollectNewsDao.Properties.Id)
                        .limit(limit)
                        .offset((page - 1) * limit)
                        .list());
            }
        }), new RxSubscribe<List<CollectNews>>() {


            @Override
            protected void _onSuccess(List<CollectNews> list) {

                LogUtils.dd(TAG, "loadData()--->_onSuccess:" + new Gson().toJson(list));

                // A refresh empties listdata in place and fills it with the first page, so the
                // view always gets the same list object.
                if (refreshType == TYPE_REFRESH) {
                    listdata.removeAll(listdata);
                    listdata.addAll(list);

                } else {
                    // An empty load-more page shows the no-more-data toast, and the list sent to
                    // the view stays unchanged.
                    if (list.size() == 0) ToastUtils.showSingleToast("没有更多数据");
                    listdata.addAll(list);
                }

                // The view receives everything loaded so far, not just this page.
                mView.onSuccess(listdata);

            }

            @Override
            protected void _onError(String message) {
                LogUtils.dd(TAG, "loadData()--->_onError:" + message);
                mView.onFailure(message);
            }
        });
    }

}
