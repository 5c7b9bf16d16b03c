/*
 * Fetches the all-currency price list, saves the raw reply, and builds a map from each currency
 * symbol to its fields for the view. The save happens before the map is built, so the stored JSON
 * is the full reply and not the map. A failure leaves the stored copy as it was and only forwards
 * the message.
 */
package com.android.providers.exchangrate.ViewModel;

import android.support.v4.util.ArrayMap;

import com.android.providers.exchangrate.app.ExchangRateApp;
import com.android.providers.exchangrate.http.AppApiService;
import com.android.providers.exchangrate.model.bean.OtherAllBean;
import com.google.gson.Gson;

import java.util.Map;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.base.RxViewModel;
import rabbit.mvvm.library.http.RetrofitManager;
import rabbit.mvvm.library.http.RxHelper;
import rabbit.mvvm.library.http.RxSubscribe;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.utils.data.SharedPreferencesUtils;

/**
 * Loads the per-USD prices of all currencies, hands the view their fields keyed by symbol and
 * keeps the reply as JSON under "exchangeData", where FragmentTab1 reads it at start.
 */
public class OtherAllViewModel extends RxViewModel<BaseView<Map<String, OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean>>> {

    private final String TAG = "OtherAllViewModel";

    /**
     * Preferences file "exchange", opened with the application context when the view model is
     * created.
     */
    SharedPreferencesUtils spUtils = new SharedPreferencesUtils(ExchangRateApp.getInstance().getApplicationContext(), "exchange");

    /**
     * 请求数据
     */
    public void loadData() {
        LogUtils.dd(TAG, "loadData()--->start");
        final Gson gson = new Gson();
        addSubscribe(RetrofitManager.getInstance(1)
                        .createService(AppApiService.class)
                        .get_other_all()
                        .compose(RxHelper.rxSchedulerHelper())
                , new RxSubscribe<OtherAllBean>() {
                    @Override
                    protected void _onSuccess(OtherAllBean bean) {
                        LogUtils.dd(TAG, "loadData()--->_onSuccess:" + gson.toJson(bean));
                        // Each successful reply overwrites the previous one under the same key.
                        spUtils.savePre("exchangeData", gson.toJson(bean));
                        // key->fields.symbol,value->fields
                        Map<String, OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean> fieldsMap = new ArrayMap<>();
                        // Walks list.resources in reply order and puts each entry's fields under
                        // fields.symbol. If two entries share a symbol, the later one replaces the
                        // earlier.
                        for (OtherAllBean.ListBean.ResourcesBean resourcesBean : bean.getList().getResources()) {
                            OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean fields = resourcesBean.getResource().getFields();
                            fieldsMap.put(fields.getSymbol(), fields);
                        }
                        // The view gets a new map on each success. An empty resources list yields
                        // an empty map, not a failure.
                        mView.onSuccess(fieldsMap);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.dd(TAG, "loadData()--->_onError:" + message);
                        // The saved JSON is left as it was, so readers of "exchangeData" still see
                        // the last good reply.
                        mView.onFailure(message);
                    }
                });
    }
}
