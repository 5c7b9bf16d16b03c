/*
 * Builds ACTION_SEND intents that share an image file or plain text, then launches them either
 * left to the system to resolve or pinned to one activity given as a {package, activity class}
 * pair. Every share method takes its intent from getShareTextIntent or getShareImageIntent,
 * optionally sets a ComponentName, then calls startActivity or startActivityForResult. The pinned
 * variants catch any exception and report it through ShowShareErrTost. The class also opens this
 * app's market page, shares a title, description and link as one text, and copies an asset image
 * to a fixed storage path so it can be shared by path.
 */
package rabbit.mvvm.library.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rabbit.mvvm.library.utils.app.AppContextUtils;
import rabbit.mvvm.library.utils.encryption.MD5Utils;
import rabbit.mvvm.library.widget.ToastUtils;

/**
 * 系统分享
 */

public class SystemShareUtils {
    /**
     * Request codes that the fixed-target methods pass to startActivityForResult, so the caller's
     * onActivityResult can tell which target returned.
     */
    public static final int REUSLT_CODE_WX=1000;
    public static final int REUSLT_CODE_QQ =1001;
    public static final int REUSLT_CODE_SINA =1002;
    public static final int REUSLT_CODE_WXQ =1003;

    /**微信朋友圈*/public static String [] SHARE_TYPE_WXQ={"com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"};
    /**微信好友*/public static String [] SHARE_TYPE_WX={"com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"};
    /**QQ好友和群*/public static String [] SHARE_TYPE_QQ={"com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"};
    /**新浪微博*/public static String [] SHARE_TYPE_SINA={"com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity"};


    /**
     * The image intent is pinned to SHARE_TYPE_WX, and content is never read here. Any exception
     * is caught and turned into a toast, such as ActivityNotFoundException when the component
     * cannot be found.
     */
    public static void shareImgWx(final Activity activity, String imgPath, String content){
        try {
            Intent intent = getShareImageIntent(imgPath);
            ComponentName comp = new ComponentName(SHARE_TYPE_WX[0], SHARE_TYPE_WX[1]);
            intent.setComponent(comp);
            activity.startActivityForResult(intent,REUSLT_CODE_WX);
        } catch (Exception e) {
            ShowShareErrTost(SHARE_TYPE_WX[0]);
        }
    }
    public static void shareImgWxQ(final Activity activity, String imgPath, String content){
        try {
            Intent intent = getShareImageIntent(imgPath);
            ComponentName comp = new ComponentName(SHARE_TYPE_WXQ[0], SHARE_TYPE_WXQ[1]);
            intent.setComponent(comp);
            // Passes content as the "Kdescription" extra, which is the only place in this class
            // where content is used.
            intent.putExtra("Kdescription", content);
            activity.startActivityForResult(intent,REUSLT_CODE_WXQ);
        } catch (Exception e) {
            ShowShareErrTost(SHARE_TYPE_WX[0]);
        }
    }
    //分享至qq好友和群
    public static void shareImgQQ(final Activity activity, String imgPath){
        try {
            Intent intent = getShareImageIntent(imgPath);
            ComponentName comp = new ComponentName(SHARE_TYPE_QQ[0], SHARE_TYPE_QQ[1]);
            intent.setComponent(comp);
            activity.startActivityForResult(intent,REUSLT_CODE_QQ);
        } catch (Exception e) {
            ShowShareErrTost(SHARE_TYPE_QQ[0]);
        }
    }

    //分享到新浪微博
    public static void shareTextSina(final Activity activity, String txt){
        try {
            Intent intent = getShareTextIntent(txt);
            ComponentName comp = new ComponentName(SHARE_TYPE_SINA[0], SHARE_TYPE_SINA[1]);
            intent.setComponent(comp);
            activity.startActivityForResult(intent, REUSLT_CODE_SINA);
        } catch (Exception e) {
            ShowShareErrTost(SHARE_TYPE_SINA[0]);
        }
    }

    /**
     * 直接分享图片
     *
     */
    public static void shareImage(final Activity activity, String imgPath){
        // No component is set and nothing is caught here, so the system picks the target and any
        // launch exception reaches the caller.
        Intent intent = getShareImageIntent(imgPath);
        activity.startActivity(intent);
    }

    /**
     * 直接分享图片到指定应用
     *
     */
    public static void shareImage(final Activity activity, String imgPath, String[] type){
        try {
            Intent intent = getShareImageIntent(imgPath);
            // type[0] is the package and type[1] the activity class, in the same layout as the
            // SHARE_TYPE_* arrays.
            ComponentName comp = new ComponentName(type[0], type[1]);
            intent.setComponent(comp);
            activity.startActivity(intent);
        } catch (Exception e) {
            ShowShareErrTost(type[0]);
        }

    }
    /**
     * 直接分享图片
     *
     */
    public static void shareImageForResult(final Activity activity, String imgPath, int requestCode){
        // requestCode comes back unchanged in the caller's onActivityResult.
        Intent intent = getShareImageIntent(imgPath);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * 直接分享图片到指定应用
     *
     */
    public static void shareImageForResult(final Activity activity, String imgPath, int requestCode, String[] type){
        try {
            Intent intent = getShareImageIntent(imgPath);
            ComponentName comp = new ComponentName(type[0], type[1]);
            intent.setComponent(comp);
            activity.startActivityForResult(intent,requestCode);
        } catch (Exception e) {
            ShowShareErrTost(type[0]);
        }
    }
    /**
     * 直接分享文字
     *
     */
    public static void shareText(final Context context, String txt){
        // A Context is enough here because startActivity needs no result.
        Intent intent = getShareTextIntent(txt);
        context.startActivity(intent);
    }

    /**
     * 直接分享文字
     *
     */
    public static void shareText(final Activity activity, String txt,String [] type){
        try {
            Intent intent = getShareTextIntent(txt);
            ComponentName comp = new ComponentName(type[0], type[1]);
            intent.setComponent(comp);
            activity.startActivity(intent);
        } catch (Exception e) {
            ShowShareErrTost(type[0]);
        }
    }

    /**
     * 直接分享文字
     *
     */
    public static void shareTextForResult(final Activity activity, String txt, int requestCode){
        Intent intent = getShareTextIntent(txt);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * 直接分享文字
     *
     */
    public static void shareTextForResult(final Activity activity, String txt, int requestCode,String [] type){
        try {
            Intent intent = getShareTextIntent(txt);
            ComponentName comp = new ComponentName(type[0], type[1]);
            intent.setComponent(comp);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            ShowShareErrTost(type[0]);
        }
    }
    /**
     * Both the pinned and the unpinned text shares use this intent. The text/plain type is what
     * receiving apps match against.
     */
    private static Intent getShareTextIntent(String txt) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, txt);
        intent.setType("text/plain");
        return intent;
    }

    private static Intent getShareImageIntent(String imgPath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        Uri imageUri = Uri.fromFile(new File(imgPath));
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        return intent;
    }

    private static void ShowShareErrTost(String type){
        // Switches on a package name, index 0 of a SHARE_TYPE_* array. Only the three known
        // packages produce a message, so a failure for any other package passed through a custom
        // type shows nothing.
        switch (type){
            case "com.sina.weibo":
                ToastUtils.showSingleToast("分享至新浪微博失败");
                break;
            case "com.tencent.mobileqq":
                ToastUtils.showSingleToast("分享至QQ失败");
                break;
            case "com.tencent.mm":
                ToastUtils.showSingleToast("分享至微信失败");
                break;
        }
    }

    /**
     * 跳转应用市场进行评论
     */
    public static void openAppStore(Activity context,int requestCode) {
        try {
            String url = "market://details?id=" + context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
           intent.setData(Uri.parse(url));
           context.startActivityForResult(intent,requestCode);
        } catch (Exception e) {
          e.printStackTrace();
          ToastUtils.showSingleToast("应用市场不存在，请到市场为我们评论点赞，谢谢！");
        }
    }

    /**
     * 启动系统分享界面
     * @param context 用于启动分享界面
     * @param title 分享标题
     * @param description 分享描述
     * @param link 分享链接
     * @param requestCode 分享请求码
     */
    public static void openSystemShareBord(Activity context, String title, String description, String link, int requestCode) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Joins the three parts with newlines into a single EXTRA_TEXT; for example, "A", "B" and
        // "L" become "A\nB\nL". A null part appears as the text "null".
        shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + link);
        shareIntent.setType("text/plain");
        context.startActivityForResult(shareIntent,requestCode);
    }
    /**
     * 将assets中的文件拷贝到SD卡或缓存目录，
     * 若目标文件已经存在，则不拷贝。
     */
    public static String copyShareImageFromAssets(Context context, String fileName) {
        // Picks the external storage root when it is mounted, and otherwise the cache directory of
        // the context held by AppContextUtils, which initAppContext must have set first. The file
        // name is a leading dot, then the MD5 of the fixed string "shareimg", then .png, so it
        // does not depend on fileName.
        String fileNewName =(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)?Environment.getExternalStorageDirectory().toString():AppContextUtils.getAppContext().getCacheDir().toString())
                +"/."+ MD5Utils.getMD5Str("shareimg") +".png";
        File file = new File(fileNewName);
        Log.d("FileUtils", "path:" + file.getPath());
        // An existing file is returned as it is, without checking its contents or which asset it
        // was copied from.
        if (file.exists()) {
            Log.d("FileUtils", "文件已经写入");
            return file.getPath();
        }else {
            Log.d("FileUtils", "文件不存在重新写入");
            try (InputStream is = context.getAssets().open(fileName);
                 FileOutputStream fos = new FileOutputStream(file)) {
                // Copies in 1 KB chunks until read returns -1 at end of stream; a read of 0 would
                // also end the loop.
                byte[] buffer = new byte[1024];
                int count = 0;

                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }

                // Try-with-resources closes both streams after this return value is computed.
                return file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                // A part-written file is dropped, so the next call copies it again.
                file.delete();
            }

            // The empty string signals failure, so callers must check for it rather than for null.
            return "";
        }
    }
}
