/*
 * Reads and writes string values in a private SharedPreferences file. saveString commits with
 * apply, so a later getString sees the value at once while the disk write happens in the
 * background.
 */
package rabbit.mvvm.library.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the SharedPreferences file of the given name.
 */
public class ConfigManager {
    private final SharedPreferences mPreferences;

    public ConfigManager(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }
}
