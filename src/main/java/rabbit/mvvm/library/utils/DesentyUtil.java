/*
 * Converts dp values to pixels with the device's display density.
 */
package rabbit.mvvm.library.utils;

import android.content.Context;

/**
 * Density conversions.
 */
public class DesentyUtil {

    public static int Dp2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }
}
