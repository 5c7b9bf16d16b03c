/*
 * Fetches data for one currency code and type from API instance 1 and passes its data list to the
 * view. Each loadData call starts a separate request. Status 1 leads to onSuccess with the list,
 * any other status to a fixed server-error failure, and request errors to their own message.
 */
package com.android.providers.exchangrate.ViewModel;

import com.android.providers.exchangrate.http.AppApiService;
import com.android.providers.exchangrate.model.bean.CurrencyOneBean;
import com.google.gson.Gson;

import java.util.List;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.base.RxViewModel;
import rabbit.mvvm.library.http.RetrofitManager;
import rabbit.mvvm.library.http.RxHelper;
import rabbit.mvvm.library.http.RxSubscribe;
import rabbit.mvvm.library.utils.LogUtils;

public class CurrencyOneViewModel extends RxViewModel<BaseView<List<CurrencyOneBean.DataBean>>> {

    private final String TAG="CurrencyOneViewModel";

    public CurrencyOneViewModel() {
    }

    /**
     * 请求数据
     */
    public void loadData(String currencyCode,String types) {
        LogUtils.dd(TAG,"loadData()--->start");
        LogUtils.dd(TAG,"loadData()--->currencyCode:"+currencyCode+"  type:"+types);
        // Used only to serialize the response for the debug log.
        final Gson gson=new Gson();
        addSubscribe(RetrofitManager.getInstance(1)
                        .createService(AppApiService.class)
                        .get_currency_one(currencyCode,types)
                        .compose(RxHelper.rxSchedulerHelper())
                , new RxSubscribe<CurrencyOneBean>() {
                    @Override
                    protected void _onSuccess(CurrencyOneBean bean) {
                        LogUtils.dd(TAG,"loadData()--->_onSuccess:"+gson.toJson(bean));
                        // Status 1 alone counts as success, and the list is passed on even when
                        // empty; CurrencyRateViewModel instead turns an empty list into a failure.
                        if (bean.getStatus()==1){
                            mView.onSuccess(bean.getData());
                        }else{
                            mView.onFailure("服务器返回出错");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error text is logged first and then forwarded to the view unchanged.
                        LogUtils.dd(TAG,"loadData()--->_onError:"+message);
                        mView.onFailure(message);
                    }
                });
    }
}
