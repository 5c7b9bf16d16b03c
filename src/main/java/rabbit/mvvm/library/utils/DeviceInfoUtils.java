/*
 * Reads the display size in pixels from the context's resources.
 */
package rabbit.mvvm.library.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DeviceInfoUtils {

    /**
     * The values follow the current orientation, so width and height swap when the device rotates.
     */
    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
