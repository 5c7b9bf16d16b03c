package rabbit.mvvm.library.utils.app;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Static caches of resolved values keyed by resource id, reading from AppContextUtils, which must
 * be initialized first.
 */
public final class ResUtil {
    private static final Map<Integer, Integer> VALUES = new HashMap<>();

    public static int getColor(@ColorRes int id){
        if (VALUES.containsKey(id)) {
            return VALUES.get(id);
        }
        int color = ContextCompat.getColor(AppContextUtils.getAppContext(), id);
        VALUES.put(id,color);
        return color;
    }

    public static int getDimen(@DimenRes int id){
        // Dimensions share the VALUES map with colors; both are keyed by resource id, so each
        // cached id maps to the value of whichever getter first resolved it.
        if (VALUES.containsKey(id)) {
            return VALUES.get(id);
        }
        // getDimension returns pixels as a float, and the cast truncates, e.g. 10.7 becomes 10.
        int size = (int) AppContextUtils.getAppContext().getResources().getDimension(id);
        VALUES.put(id,size);
        return size;
    }
}
