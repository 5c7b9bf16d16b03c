/*
 * Holds one process-wide Context in a static field; getAppContext returns null until
 * initAppContext has run.
 */
package rabbit.mvvm.library.utils.app;

import android.content.Context;

public class AppContextUtils {
    private static Context context;
    public static void initAppContext(Context context){
        AppContextUtils.context=context;
    }

    public static Context getAppContext() {
        return context;
    }
}
