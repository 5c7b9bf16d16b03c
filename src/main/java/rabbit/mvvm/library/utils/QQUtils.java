package rabbit.mvvm.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import rabbit.mvvm.library.widget.ToastUtils;

/**
 * Opens QQ on the join page of a group.
 */
public class QQUtils {
    private Context mContext;

    public QQUtils(Context context) {
        mContext = context;
    }

    /**
     * @param key the group key issued by QQ
     * @return false when no installed app takes the intent
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended unencoded inside an already encoded URL, so it must need no encoding
        // itself.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.showSingleToast("未安装手机QQ或安装的版本不支持");
            return false;
        }
    }
}
