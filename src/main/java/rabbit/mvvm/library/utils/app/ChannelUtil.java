/*
 * Reads a build channel name from the installed APK by finding a zip entry whose name contains
 * META-INF/channel_ and keeping the rest of the name. The result, or the fallback "master", is
 * cached in a static field, so the archive is scanned at most once per successful lookup.
 */
package rabbit.mvvm.library.utils.app;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取压缩包内的渠道 name
 */
public class ChannelUtil {
    private static String channel;
    public static String getChannel(Context context) {
        if (channel != null) return channel;
        try {
            ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName();
                    if (entryName.contains("META-INF/channel_")) {
                        // For example, an entry named META-INF/channel_beta gives "beta". Only the
                        // first matching entry in archive order counts.
                        channel = entryName.replace("META-INF/channel_", "");
                        break;
                    }
                }
                if (zipFile !=null){
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
            }
        } catch (IOException e) {
            // If the APK cannot be opened, "master" is cached, so later calls never retry.
            channel= "master";
            return channel;
        }
        // Covers both the case of no matching entry and an entry named exactly META-INF/channel_,
        // which leaves an empty string.
        if (channel == null||channel.length()<=0) {
            channel= "master";
        }
        return channel;
    }
}
