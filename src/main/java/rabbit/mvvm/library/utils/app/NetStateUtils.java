/*
 * Reports whether the application context has a connected network; it needs AppContextUtils to be
 * initialised first, as ExchangRateApp.onCreate does.
 */
package rabbit.mvvm.library.utils.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the application context set in AppContextUtils.
 */
public class NetStateUtils {

    public static boolean isNetConnetced() {
        ConnectivityManager cm = (ConnectivityManager) AppContextUtils.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, info is null and the method returns false.
        return info != null && info.isConnected();
    }
}
