/*
 * Loads the exchange rates of the configured bank and hands the rate list to the view. loadData
 * first shows any response cached in the "souye" preferences, then requests fresh data. A status-1
 * reply is cached when its JSON differs from the cache, announced with a toast and shown. Other
 * statuses and request errors reach the view as failures. One call can therefore produce two
 * onSuccess calls, one from the cache and one from the network.
 */
package com.android.providers.exchangrate.ViewModel;

import com.alibaba.fastjson.JSON;
import com.android.providers.exchangrate.app.ExchangRateApp;
import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.http.AppApiService;
import com.android.providers.exchangrate.model.bean.BankRateBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.base.RxViewModel;
import rabbit.mvvm.library.http.RetrofitManager;
import rabbit.mvvm.library.http.RxHelper;
import rabbit.mvvm.library.http.RxSubscribe;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.utils.data.SharedPreferencesUtils;
import rabbit.mvvm.library.widget.ToastUtils;

public class BankRateViewModel extends RxViewModel<BaseView<List<BankRateBean.DataBean>>> {

    private final String TAG = "BankRateViewModel";

    private List<BankRateBean.DataBean> listdata = new ArrayList<>();

    /**
     * Kept across calls: once a non-empty bank code has been seen, a later empty one reuses that
     * code instead of going back to BC.
     */
    private String mBankCode = "BC";//默认值

    /**
     * This preferences store keeps the last saved response as JSON under the key souyeCached.
     */
    SharedPreferencesUtils spUtils =new SharedPreferencesUtils(ExchangRateApp.getInstance().getApplicationContext(),"souye");

    public BankRateViewModel() {
    }

    /**
     * 请求数据
     */
    public void loadData() {
        // The same Gson serves the log line and the cache comparison inside the callback.
        final Gson gson = new Gson();

        String bankCode = AppConfigData.getInstance().getBankCode();
        LogUtils.dd(TAG, "loadData()--->start");
        LogUtils.dd(TAG, "loadData()--->bankCode:" + bankCode);

        /**
         * 先加载缓存数据
         *
         */
        final String souyeCached=spUtils.getStringValue("souyeCached");
        // Cached JSON is parsed with fastjson and shown before the request, so the list appears at
        // once. A null or empty cache value skips this step.
        if( souyeCached!=null && !souyeCached.isEmpty()){
            BankRateBean oldBean=JSON.parseObject( souyeCached,BankRateBean.class);
            mView.onSuccess(oldBean.getData());
        }


        // For example, if the configured code is empty and the field still holds BC, the request
        // below is sent for BC.
        if (bankCode != null && !bankCode.equals("")) {
            mBankCode = bankCode;
        }

        addSubscribe(RetrofitManager.getInstance(1)
                        .createService(AppApiService.class)
                        .get_bank_rate(mBankCode)
                        .compose(RxHelper.rxSchedulerHelper())
                , new RxSubscribe<BankRateBean>() {
                    @Override
                    protected void _onSuccess(BankRateBean bean) {
                        LogUtils.dd(TAG, "loadData()--->_onSuccess:" + gson.toJson(bean));
                        // A successful response is cached whenever its JSON differs from the
                        // earlier cache; a response with status other than 1 keeps the old cache.
                        if (bean.getStatus() == 1 && !gson.toJson(bean).equals(souyeCached)) {
                            spUtils.savePre("souyeCached",gson.toJson(bean));
                        }
                        // Status 1 is the only success value; the toast and onSuccess follow the
                        // cache write above.
                        if (bean.getStatus() == 1) {
                            ToastUtils.showSingleToast("更新成功");
                            mView.onSuccess(bean.getData());
                        } else {
                            mView.onFailure("请求发生错误");
                        }
                    }

                    @Override
                    protected void _onError(String s) {
                        // Request failures pass their message straight to the view.
                        mView.onFailure(s);
                        LogUtils.dd(TAG, "loadData()--->_onError:" + s);
                    }
                });
    }

}
