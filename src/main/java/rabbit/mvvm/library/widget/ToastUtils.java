package rabbit.mvvm.library.widget;

import android.widget.Toast;

import rabbit.mvvm.library.utils.app.AppContextUtils;

/**
 * Shows one toast at a time: a new message replaces the one on screen.
 */
public class ToastUtils {
    private static Toast sToast;

    public static void showSingleToast(String msg) {
        // Cancelling the previous toast first keeps rapid calls from queuing messages one behind
        // another.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(AppContextUtils.getAppContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
