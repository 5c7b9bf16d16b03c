/*
 * Each loadData call ends in one view callback: onSuccess with fresh or stored categories, or
 * onFailure with the error text. The cache write in the success path happens before the view is
 * told, so any later failed call can serve that reply.
 */
package com.android.providers.exchangrate.ViewModel;

import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.http.AppApiService;
import com.android.providers.exchangrate.model.bean.NewCagetoryBean;
import com.google.gson.Gson;

import java.util.List;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.base.RxViewModel;
import rabbit.mvvm.library.http.RetrofitManager;
import rabbit.mvvm.library.http.RxHelper;
import rabbit.mvvm.library.http.RxSubscribe;
import rabbit.mvvm.library.utils.LogUtils;

/**
 * Loads the news categories. Each reply is cached in AppConfigData; when the request fails the
 * cached categories are shown instead, if there are any.
 */
public class NewCagetoryViewModel extends RxViewModel<BaseView<List<NewCagetoryBean>>> {

    private final String TAG = "NewCagetoryViewModel";

    /**
     * 请求数据
     */
    public void loadData() {
        LogUtils.dd(TAG, "loadData()--->start");
        // Used both to log the reply and to turn it into the JSON that is stored.
        final Gson gson = new Gson();
        addSubscribe(RetrofitManager.getInstance(1)
                        .createService(AppApiService.class)
                        .get_news_cagetory()
                        .compose(RxHelper.rxSchedulerHelper())
                , new RxSubscribe<List<NewCagetoryBean>>() {
                    @Override
                    protected void _onSuccess(List<NewCagetoryBean> list) {
                        LogUtils.dd(TAG, "loadData()--->_onSuccess:" + gson.toJson(list));
                        // Saved before the view sees the list. A later failed load reads this same
                        // JSON back through getInformationTabList.
                        AppConfigData.getInstance().saveInformationTab(gson.toJson(list));
                        mView.onSuccess(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.dd(TAG, "loadData()--->_onError:" + message);
                        List<NewCagetoryBean> cached = AppConfigData.getInstance().getInformationTabList();
                        // For example, a first start with no network finds an empty cache and
                        // reports the error. After one good load, a failed request shows the
                        // stored categories instead, and the error is only logged.
                        if (cached.size() > 0) {
                            mView.onSuccess(cached);
                        } else {
                            mView.onFailure(message);
                        }
                    }
                });
    }
}
