package rabbit.mvvm.library.http;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import rabbit.mvvm.library.utils.encryption.MD5Utils;

/**
 * Serialized objects in files under the cache dir, one file per key.
 */
public class CacheManager {

    private static File cacheFile(Context context, String key) {
        // Hashing the key makes any string a valid file name; equal keys always share one file.
        return new File(context.getCacheDir(), "rxcache_" + MD5Utils.getMD5Str(key));
    }

    /**
     * @return false when the object could not be written
     */
    public static boolean saveObject(Context context, Serializable ser, String key) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cacheFile(context, key)))) {
            out.writeObject(ser);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param expireTime milliseconds a saved object stays valid
     * @return the saved object, or null when there is none, it is older than expireTime or unreadable
     */
    public static Serializable readObject(Context context, String key, long expireTime) {
        File file = cacheFile(context, key);
        // Age counts from the last write, so saving again restarts the expiry. For example, an
        // expireTime of 60000 keeps an object one minute.
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > expireTime) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // An object whose class changed since saving fails here and gives null, the same as an
            // expired one.
            return (Serializable) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
