/*
 * Stores booleans, ints and strings in one private SharedPreferences file through overloaded
 * savePre methods, each committed with apply. It reads them back with fixed defaults, so a stored
 * false, 0 or "" cannot be told apart from a missing key.
 */
package rabbit.mvvm.library.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in the SharedPreferences file of the given name; missing values read as false, 0
 * and "".
 */
public class SharedPreferencesUtils {
    private final SharedPreferences mPreferences;

    public SharedPreferencesUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void savePre(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void savePre(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void savePre(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Reading a key that was saved with a different type makes SharedPreferences throw
     * ClassCastException instead of returning the default.
     */
    public boolean getBooleanValue(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public int getIntValue(String key) {
        return mPreferences.getInt(key, 0);
    }

    public String getStringValue(String key) {
        return mPreferences.getString(key, "");
    }
}
