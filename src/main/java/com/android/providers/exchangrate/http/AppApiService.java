/*
 * Declares the Retrofit endpoints of the exchange-rate and news backend, each returning an RxJava
 * 1 Observable that performs the GET when subscribed. Values marked @Path are inserted into the
 * URL path and values marked @Query are appended as query parameters. The calls are independent,
 * so no order is required between them.
 */
package com.android.providers.exchangrate.http;

import com.android.providers.exchangrate.ViewModel.ChannelAdvertConfigModel;
import com.android.providers.exchangrate.model.bean.BankRateBean;
import com.android.providers.exchangrate.model.bean.CurrencyOneBean;
import com.android.providers.exchangrate.model.bean.CurrencyRateBean;
import com.android.providers.exchangrate.model.bean.GetBanksBean;
import com.android.providers.exchangrate.model.bean.NewCagetoryBean;
import com.android.providers.exchangrate.model.bean.NewListBean;
import com.android.providers.exchangrate.model.bean.OtherAllBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AppApiService {
    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path, not the host root; appid and cid become the query string.
     */
    @GET("g?")
    Observable<ChannelAdvertConfigModel> getChannelAdvConfig(@Query("appid") int appid, @Query("cid") String cid);


    @GET("/other_all")
    Observable<OtherAllBean> get_other_all();

    @GET("/get_banks")
    Observable<List<GetBanksBean>> get_banks();

    @GET("/get_bank_rate/{bankCode}")
    Observable<BankRateBean> get_bank_rate(@Path("bankCode") String bankCode);

    /**
     * The currency and the day both go into the path, so the call becomes "/usd_to/X/N".
     */
    @GET("/usd_to/{currency}/{day}")
    Observable<NewListBean> get_usd_to(@Path("currency") String currency, @Path("day") String day);

    /**
     * All three segments are Strings placed into the path as given, so numberDays must already be
     * text, for example "7".
     */
    @GET("/get_currency_rate/{bankCode}/{currencyCode}/{numberDays}")
    Observable<CurrencyRateBean> get_currency_rate(@Path("bankCode") String bankCode, @Path("currencyCode") String currencyCode, @Path("numberDays") String numberDays);

    @GET("/get_currency_one/{currencyCode}/{type}")
    Observable<CurrencyOneBean> get_currency_one(@Path("currencyCode") String currencyCode, @Path("type") String type);


    @GET("/get_news_cagetory")
    Observable<List<NewCagetoryBean>> get_news_cagetory();


    @GET("/get_news_list/{categoryCode}")
    Observable<NewListBean> get_news_list(@Path("categoryCode") String categoryCode, @Query("page") int page);


}
