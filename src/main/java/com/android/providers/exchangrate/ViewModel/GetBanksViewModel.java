/*
 * Requests the bank list on each loadData call and passes the outcome to the attached BaseView:
 * the parsed list on success, or the error text on failure. Nothing is cached or kept between
 * calls, so every call makes a fresh request.
 */
package com.android.providers.exchangrate.ViewModel;

import com.android.providers.exchangrate.http.AppApiService;
import com.android.providers.exchangrate.model.bean.GetBanksBean;
import com.google.gson.Gson;

import java.util.List;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.base.RxViewModel;
import rabbit.mvvm.library.http.RetrofitManager;
import rabbit.mvvm.library.http.RxHelper;
import rabbit.mvvm.library.http.RxSubscribe;
import rabbit.mvvm.library.utils.LogUtils;

/**
 * Loads the list of banks whose rates the server offers.
 */
public class GetBanksViewModel extends RxViewModel<BaseView<List<GetBanksBean>>> {

    private final String TAG = "GetBanksViewModel";

    /**
     * 请求数据
     */
    public void loadData() {
        LogUtils.dd(TAG, "loadData()--->start");
        // Used only to log the reply as JSON.
        final Gson gson = new Gson();
        addSubscribe(RetrofitManager.getInstance(1)
                        .createService(AppApiService.class)
                        .get_banks()
                        .compose(RxHelper.rxSchedulerHelper())
                , new RxSubscribe<List<GetBanksBean>>() {
                    @Override
                    protected void _onSuccess(List<GetBanksBean> list) {
                        LogUtils.dd(TAG, "loadData()--->_onSuccess:" + gson.toJson(list));
                        // The list goes to the view as received, and an empty list still counts as
                        // success.
                        mView.onSuccess(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.dd(TAG, "loadData()--->_onError:" + message);
                        // The message from RxSubscribe is forwarded unchanged.
                        mView.onFailure(message);
                    }
                });
    }
}
