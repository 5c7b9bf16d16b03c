/*
 * Static helpers that apply images, colours and visibility to views, used both by the head layout
 * binding and by BaseFragment.onActivityTitle. Image loading goes through Glide with a gray
 * placeholder; colour and drawable arguments are resource ids, and a zero id selects a fallback or
 * leaves the view unchanged.
 */
package rabbit.mvvm.library.databind;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.utils.app.AppContextUtils;
import rabbit.mvvm.library.widget.imgview.GlidCircleTransform;

public class CustomImgViewBindUtils {

    /***
     * 抽取图片
     * @param url  图片地址
     * @param defbmp 默认图片
     */
    public static void loadImage(ImageView imageView, String url, Drawable defbmp) {
        LogUtils.dd("CustomBindUtils", "图片地址aa:" + url);
        // Shows common_gray_bg while loading and the caller's drawable if the load fails.
        Glide.with(imageView.getContext())
                .load(url)
                .error(defbmp)
                .placeholder(R.color.common_gray_bg)
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        LogUtils.dd("CustomBindUtils", "loadImage:" + url);
        Glide.with(imageView.getContext())
                .load(url)
                .error(R.color.common_gray_bg)
                .placeholder(R.color.common_gray_bg)
                .into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        LogUtils.dd("CustomBindUtils", "loadCircleImage:" + url);
        // Same gray placeholder and error colour, with the bitmap passed through
        // GlidCircleTransform.
        Glide.with(imageView.getContext())
                .load(url)
                .error(R.color.common_gray_bg)
                .placeholder(R.color.common_gray_bg)
                .transform(new BitmapTransformation[]{new GlidCircleTransform(imageView.getContext())})
                .into(imageView);
    }
    /****
     * 设置背景颜色
     * @param view
     * @param backgroud
     */
    public static void view_background(ViewGroup view, int backgroud) {
        LogUtils.dd("CustomBindUtils", "background:" + backgroud);
        // A zero id has no colour to resolve, so common_bg is used instead; for example bgColor
        // left at 0 when no style is bound gives the common_bg background.
        if (backgroud == 0)
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.common_bg));
        else
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroud));
    }

    public static void view_visibility(ViewGroup view, Integer visibility) {
        LogUtils.dd("CustomBindUtils", "view_visibility:" + visibility);
        // visibility is an Integer and unboxes here, so null throws NullPointerException; 0 equals
        // View.VISIBLE.
        view.setVisibility(visibility);
    }

    public static void view_text_color(TextView textView, int color) {
        LogUtils.dd("CustomBindUtils", "view_text_color:" + color);
        // color is a resource id, not an ARGB value; ContextCompat.getColor throws
        // Resources.NotFoundException for an id it cannot resolve. 0 keeps the current colour.
        if (color != 0)
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
    }

    /***
     * 动态设置图片
     * @param textView
     * @param resId
     */
    public static void view_drawable_right_img(TextView textView, int resId) {
        LogUtils.dd("CustomBindUtils", "view_drawable_right_img:" + resId);
        // 0 leaves any existing compound drawables untouched.
        if (resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(AppContextUtils.getAppContext(), resId);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first; the call also clears the left, top and bottom drawables.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
