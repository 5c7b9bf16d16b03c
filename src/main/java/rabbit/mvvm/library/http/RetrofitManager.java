/*
 * Hands out one manager per base-URL index, cached in a static SparseArray. Each manager builds
 * API service proxies using an RxJava call adapter and a Gson converter. All managers share one
 * OkHttpClient, taken lazily from OkHttpUtil the first time any manager is constructed.
 */
package rabbit.mvvm.library.http;

import android.util.SparseArray;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 多服务切换,Retrofit管理类
 */
public class RetrofitManager {
    /**
     * The index given to getInstance picks the entry. Indices 0 and 1 hold equal URLs yet get
     * separate managers, and an index past the end, such as 3, throws
     * ArrayIndexOutOfBoundsException when the manager is built.
     */
    private static final String[] BASE_URL = {"http://api-one.example", "http://api-one.example", "http://api-two.example/Api/Config/"};

    private Retrofit mRetrofit;
    /**
     * Static and volatile, so every manager reuses the one client published by the double-checked
     * getOkHttpClient.
     */
    private static volatile OkHttpClient mOkHttpClient;
    private static SparseArray<RetrofitManager> retrofitManagers = new SparseArray<>();

    /**
     * @param type api url index
     * @return RetrofitManager
     */
    public static RetrofitManager getInstance(int type) {
        RetrofitManager retrofitManager = retrofitManagers.get(type);
        if (retrofitManager != null) {
            return retrofitManager;
        }
        retrofitManager = new RetrofitManager(BASE_URL[type]);
        retrofitManagers.put(type, retrofitManager);
        return retrofitManager;
    }

    /**
     * 获取共享的OkHttpClient
     * @return OkHttpClient
     */
    private OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (mOkHttpClient == null) {
                    mOkHttpClient = OkHttpUtil.getInstance().getOkHttpClient();
                }
            }
        }
        return mOkHttpClient;
    }


    private RetrofitManager(String baseUrl) {
        // create retrofit
        mRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .addCallAdapterFactory(
                        RxJavaCallAdapterFactory
                                .create())
                .addConverterFactory(
                        GsonConverterFactory.create(new GsonBuilder()
                                .create()))
                .baseUrl(baseUrl).build();
    }

    /**
     * create service for api interface
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public <T> T createService(Class<T> clazz) {
        // Retrofit.create returns a proxy whose methods call this manager's base URL; thanks to
        // the adapter, they may return an Observable.
        return mRetrofit.create(clazz);
    }
}
