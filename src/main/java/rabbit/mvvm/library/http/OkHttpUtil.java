package rabbit.mvvm.library.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the app. No proxy is set on it, so the JVM's proxy settings
 * apply.
 */
public class OkHttpUtil {
    /**
     * volatile makes the double-checked creation publish a fully built instance to other threads.
     */
    private static volatile OkHttpUtil sInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtil() {
        // A connect may take up to 15 s and each read or write up to 20 s before the call fails.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtil getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtil.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtil();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
