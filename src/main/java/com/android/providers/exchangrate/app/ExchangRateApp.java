/*
 * Reads from the config server, once at start, whether this app's channel shows ads, and stores
 * the answer in a static flag that other code reads. onCreate publishes the instance and the app
 * context before it sends the request, so they are ready before anything else in the process runs.
 * The reply is handled on the main thread.
 */
package com.android.providers.exchangrate.app;

import android.app.Application;

import com.android.providers.exchangrate.ViewModel.ChannelAdvertConfigModel;
import com.android.providers.exchangrate.http.AppApiService;

import rabbit.mvvm.library.http.RetrofitManager;
import rabbit.mvvm.library.http.RxHelper;
import rabbit.mvvm.library.http.RxSubscribe;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.utils.app.AppContextUtils;
import rabbit.mvvm.library.utils.app.ChannelUtil;

/**
 * The application. At start it asks the config server whether this app's channel shows ads;
 * until the reply arrives, and when it fails, no ads are shown.
 */
public class ExchangRateApp extends Application {
    private static final String TAG = "ExchangRateApp";
    /**
     * This app's id at the channel advert config server.
     */
    public static final int APP_ID = 1;

    /**
     * Keeps its default until a reply succeeds; on error it keeps whatever value it already had.
     */
    public static boolean showAdvertFlag = false;

    private static ExchangRateApp mInstance;

    public static ExchangRateApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything calls getInstance; GreenDaoHelper's constructor opens the
        // database with this instance.
        mInstance = this;
        AppContextUtils.initAppContext(this);
        loadChannelAdvertConfig();
    }

    private void loadChannelAdvertConfig() {
        RetrofitManager.getInstance(2)
                .createService(AppApiService.class)
                .getChannelAdvConfig(APP_ID, ChannelUtil.getChannel(this))
                .compose(RxHelper.<ChannelAdvertConfigModel>rxSchedulerHelper())
                .subscribe(new RxSubscribe<ChannelAdvertConfigModel>() {
                    @Override
                    protected void _onSuccess(ChannelAdvertConfigModel model) {
                        // The server's answer overwrites the flag, so screens opened before this
                        // point may have read the old value.
                        showAdvertFlag = model.isShowAdvert();
                        LogUtils.dd(TAG, "showAdvertFlag:" + showAdvertFlag);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.dd(TAG, "getChannelAdvConfig--->_onError:" + message);
                    }
                });
    }
}
