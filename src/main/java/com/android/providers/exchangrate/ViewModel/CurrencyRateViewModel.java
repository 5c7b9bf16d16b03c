/*
 * Fetches the rate history of one currency at the configured bank over a given number of days and
 * passes the whole response to the view. The bank code falls back to BC, and a non-empty code
 * stays in use until another replaces it. Success needs status 1 and at least one data entry. The
 * entry count of each status-1 reply is published in the static size field.
 */
package com.android.providers.exchangrate.ViewModel;

import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.http.AppApiService;
import com.android.providers.exchangrate.model.bean.CurrencyRateBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.base.RxViewModel;
import rabbit.mvvm.library.http.RetrofitManager;
import rabbit.mvvm.library.http.RxHelper;
import rabbit.mvvm.library.http.RxSubscribe;
import rabbit.mvvm.library.utils.LogUtils;

public class CurrencyRateViewModel extends RxViewModel<BaseView<CurrencyRateBean>> {


    /**
     * This field is static, so it is shared by every instance and by all readers. It holds the
     * size of the last successful response, with 30 as the starting value.
     */
    public static int size=30;

    private final String TAG="CurrencyRateViewModel";
    private List<CurrencyRateBean.DataBean> listdata=new ArrayList<>();

    /**
     * Updated only by a non-empty configured code, so an empty one keeps the last code used,
     * starting from BC.
     */
    private String mBankCode="BC";

    public CurrencyRateViewModel() {
    }

    /**
     * 请求数据
     */
    public void loadData( String currencyCode,String numberDays) {
        String bankCode = AppConfigData.getInstance().getBankCode();
        LogUtils.dd(TAG,"loadData()--->start");
        LogUtils.dd(TAG,"loadData()--->bankCode:"+bankCode+"  currencyCode:"+currencyCode+"  numberDays:"+numberDays);

        if (bankCode!=null&&!bankCode.equals("")){
            mBankCode=bankCode;
        }
        // Used only to serialize the response for the debug log line.
        final Gson gson =new Gson();
        addSubscribe(RetrofitManager.getInstance(1)
                        .createService(AppApiService.class)
                        .get_currency_rate(mBankCode,currencyCode,numberDays)
                        .compose(RxHelper.rxSchedulerHelper())
                , new RxSubscribe<CurrencyRateBean>() {
                    @Override
                    protected void _onSuccess(CurrencyRateBean bean) {
                        LogUtils.dd(TAG,"loadData()--->_onSuccess:"+gson.toJson(bean));

                        // Any status other than 1 becomes a generic failure, and size is left
                        // unchanged.
                        if (bean.getStatus()!=1){
                            mView.onFailure("请求发生错误");
                        }else{
                            // Written before the empty check, so a status-1 reply with no entries
                            // sets size to 0 and still reports the no-data failure.
                            size=bean.getData().size();
                            if (bean.getData().size()>0){
                                mView.onSuccess(bean);
                            }else {
                                mView.onFailure("暂无数据");
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The view gets the error message first, and then it is logged.
                        mView.onFailure(message);
                        LogUtils.dd(TAG,"loadData()--->_onError:"+message);
                    }
                });
    }
}
