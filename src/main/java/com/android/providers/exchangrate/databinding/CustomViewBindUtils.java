/*
 * Supplies static data binding adapters that turn bound strings and numbers into view state:
 * images picked by resource name, visibility driven by the stored bank and currency selections,
 * formatted rate text, rounded backgrounds and chart values. Image adapters build a mipmap name
 * from a code, look it up with getResource and use a fixed image when the lookup yields 0.
 * Selection adapters read AppConfigData, SortCradData or ConversionOrderData on each bind, so a
 * view changes only when its binding is evaluated again after the stored value changes.
 * parseGMTToMillis is a plain helper for HTTP-style GMT date strings.
 */
package com.android.providers.exchangrate.databinding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.app.AppConstants;
import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.data.ConversionOrderData;
import com.android.providers.exchangrate.data.SortCradData;
import com.android.providers.exchangrate.ui.widget.RectChartView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import rabbit.mvvm.library.utils.DesentyUtil;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.utils.app.AppContextUtils;

public class CustomViewBindUtils {
    /**
     * Pattern for HTTP date text ending in a literal "GMT"; parseGMTToMillis pairs it with
     * GMT_TIME_ZONE.
     */
    public static final String FORMAT_HTTP_DATA = "EEE, dd MMM y HH:mm:ss 'GMT'";
    public static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");

    /**
     * Looks up a mipmap by name in the app's own package; Resources.getIdentifier returns 0 when
     * no such resource exists, which callers treat as "use the fallback image".
     */
    static int getResource(String imageName) {
        Context ctx = AppContextUtils.getAppContext();
        return ctx.getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
    }

    /**
     * 设置流行时间
     *
     * @param textView
     * @param data
     */
    @BindingAdapter("date_format")
    public static void dateFormat(TextView textView, String data) {
        LogUtils.dd("CustomBindUtils", "dateFormat()--->data:" + data);
        // The raw string is shown, unformatted, and a null value shows as "null".
        textView.setText(data + "");

    }

    /**
     * 显示图片
     *
     * @param target
     * @param code
     */
    @BindingAdapter("img_bank")
    public static void img_bank(ImageView target, String code) {
        // Lowercased to match resource naming, e.g. "BC" becomes "bc"; a code with no image falls
        // back to R.mipmap.bc.
        String bankCode = code.toLowerCase();
        LogUtils.dd("CustomBindUtils", "img_bank()--->银行代码:" + code);
        int resId = getResource(bankCode);
        resId = resId == 0 ? R.mipmap.bc : resId;
        target.setImageResource(resId);
    }

    @BindingAdapter("img_visibility")
    public static void img_visibility(ImageView target, int visibility) {
        LogUtils.dd("CustomBindUtils", "img_visibility:" + visibility);
        target.setVisibility(visibility);
    }

    @BindingAdapter("is_select_bank")
    public static void is_select_bank(View view, String bankCode) {
        LogUtils.dd("CustomBindUtils", "is_select_bank()--->银行代码:" + bankCode);
        // Shown only on the row whose code equals the saved bank code, which is "BC" until another
        // is saved; is_show_bank_mask applies the opposite test, so a row shows either this view
        // or its mask.
        String selectedBankCode = AppConfigData.getInstance().getBankCode();
        if (selectedBankCode.equals(bankCode)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("is_show_bank_mask")
    public static void is_show_bank_mask(View view, String bankCode) {
        LogUtils.dd("CustomBindUtils", "is_show_bank_mask()--->银行代码:" + bankCode);
        String selectedBankCode = AppConfigData.getInstance().getBankCode();
        if (selectedBankCode.equals(bankCode)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("rate_is_select")
    public static void rate_is_select(TextView view, String shortName) {
        LogUtils.dd("CustomBindUtils", "rate_is_select()--->shortName:" + shortName);
        // A substring test on the colon-joined order, e.g. "EUR" is found in the default
        // "USD:GBP:EUR:HKD:JPY", so its marker is visible.
        SortCradData sortCradData = SortCradData.getInstance(AppContextUtils.getAppContext());
        String sortData = sortCradData.getSortData();
        if (sortData.contains(shortName)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("currency_is_select")
    public static void currency_is_select(TextView view, String shortName) {
        LogUtils.dd("CustomBindUtils", "currency_is_select()--->shortName:" + shortName);
        // Same test as rate_is_select, but against the conversion order instead of the card order.
        ConversionOrderData conversionOrderData = ConversionOrderData.getInstance();
        String conversionData = conversionOrderData.getConversionData();
        if (conversionData.contains(shortName)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * 图片加载
     *
     * @param imageView
     * @param url
     */
    @BindingAdapter("load_url")
    public static void loadImage(final ImageView imageView, final String url) {
        LogUtils.dd("CustomBindUtils", "glide_loadImage:" + url);
        // Glide is bound to the application context, so the load follows the app's lifecycle
        // rather than a screen's. Both callbacks return false, so Glide still applies the
        // placeholder, error image or loaded drawable itself; they only switch the scale type:
        // CENTER_INSIDE on failure so the error image shows whole, CENTER_CROP when a real image
        // fills the view.
        Glide.with(AppContextUtils.getAppContext()).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                LogUtils.dd("CustomBindUtils", "glide_loadImage:onException");
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                LogUtils.dd("CustomBindUtils", "glide_loadImage:onResourceReady");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return false;
            }
        }).error(R.mipmap.morenbeijing).placeholder(R.color.common_c0transparent).into(imageView);
    }


    /**
     * Not annotated as a binding adapter, so it runs only when called directly. Example: "EUR"
     * looks up "img_flags_eur", and a missing flag falls back to the USD flag.
     */
    public static void img_flag(ImageView target, String code) {
        String flagImageName = "img_flags_" + code.toLowerCase();
        LogUtils.dd("CustomBindUtils", "loadImage()--->国家代码:" + flagImageName);
        int resId = getResource(flagImageName);
        resId = resId == 0 ? R.mipmap.img_flags_usd : resId;
        target.setImageResource(resId);
    }

    /**
     * 设置汇率的值的小数位数
     *
     * @param mTvRate
     * @param rate
     */
    @BindingAdapter("text_format_decimal_digits")
    public static void textFormatDecimalDigits(TextView mTvRate, String rate) {
        LogUtils.dd("CustomBindUtils", "textFormatDecimalDigits()--->data:" + rate);
        // The "--" placeholder and any text that does not parse as a float both show the no-data
        // label instead of a number.
        float rates = 0;
        if (rate.equals("--")) {
            mTvRate.setText("暂无数据");
            return;
        }
        try {
            rates = Float.parseFloat(rate);
            String format;
            // Always four decimals with at least one integer digit, e.g. "6.5" becomes "6.5000"
            // and "0.123456" becomes "0.1235"; the default locale supplies the decimal separator.
            DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
            format = decimalFormat.format(rates);
            mTvRate.setText(format + "");
        } catch (Exception ignored) {
            mTvRate.setText("暂无数据");
        }
    }

    @BindingAdapter("state_img")
    public static void state_img(ImageView target, String code) {
        // Same lookup as img_flag with a "state_" prefix, e.g. "EUR" looks up "state_eur", with
        // the USD flag as fallback.
        String stateImageName = "state_" + code.toLowerCase();
        LogUtils.dd("CustomBindUtils", "state_img()--->state_img:" + code);
        int resId = getResource(stateImageName);
        resId = resId == 0 ? R.mipmap.img_flags_usd : resId;
        target.setImageResource(resId);
    }

    /**
     * 设置底部圆角背景图
     *
     * @param view
     * @param parseColor
     */
    @BindingAdapter("round_bottom_bg")
    public static void setBottomBackground(final ViewGroup view, String parseColor) {
        LogUtils.dd("CustomBindUtils", "setBottomBackground()--->parseColor:" + parseColor);
        // 5 dp in pixels for the bottom-left and bottom-right corners; the bound string is only
        // logged and the fill is always white.
        int cornerRadius = DesentyUtil.Dp2Px(AppContextUtils.getAppContext(), 5);
        GradientDrawable bottomBgDrawable = new GradientDrawable();
        bottomBgDrawable.setColor(Color.parseColor("#FFFFFF"));
        //GradientDrawable.RECTANGLE = 0
        bottomBgDrawable.setGradientType(GradientDrawable.RECTANGLE);
        //上左 上右 下右 下左
        setCornerRadii(bottomBgDrawable, 0, 0, cornerRadius, cornerRadius);
        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable with the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(bottomBgDrawable);
        } else {
            view.setBackgroundDrawable(bottomBgDrawable);
        }
    }

    /**
     * GradientDrawable takes eight values, an x and a y radius per corner, so each radius is
     * written twice to give circular corners.
     */
    static void setCornerRadii(GradientDrawable drawable, float topLeftRadius, float topRightRadius,
                               float bottomRightRadius, float bottomLeftRadius) {
        drawable.setCornerRadii(new float[]{
                topLeftRadius, //左上角
                topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
    }

    /**
     * 设置顶部圆角背景图
     *
     * @param view
     * @param countryCode
     */
    @BindingAdapter("round_top_bg")
    public static void setTopBackground(final ViewGroup view, String countryCode) {
        LogUtils.dd("CustomBindUtils", "setTopBackground()--->国家代码:" + countryCode);
        ShapeDrawable mDrawable = new ShapeDrawable();
        int outRadius = DesentyUtil.Dp2Px(AppContextUtils.getAppContext(), 5);
        int inRadius = DesentyUtil.Dp2Px(AppContextUtils.getAppContext(), 5);
        // Only the first four values, the top-left and top-right x/y pairs, are non-zero, so just
        // the top corners are rounded.
        float[] topInRadius = {inRadius, inRadius, inRadius, inRadius, 0, 0, 0, 0};
        float[] outRadii = {outRadius, outRadius, outRadius, outRadius, 0, 0, 0, 0};
        // Each side of the inset is outRadius minus inRadius, which is 0 while both are 5 dp.
        RectF rect = new RectF((outRadius - inRadius), (outRadius - inRadius), (outRadius - inRadius),
                (outRadius - inRadius));
        mDrawable.setShape(new RoundRectShape(outRadii, rect, topInRadius));
        // The fill color comes from AppConstants for the country code; Color.parseColor throws
        // IllegalArgumentException if that text is not a valid color.
        mDrawable.getPaint().setColor(Color.parseColor(AppConstants.getInstance().getBgColor(countryCode)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(mDrawable);
        } else {
            view.setBackgroundDrawable(mDrawable);
        }
    }

    /**
     * 设置中间圆角背景图
     *
     * @param view
     * @param backgroundColor
     */
    @BindingAdapter("round_bg")
    public static void setRoundBackground(final ViewGroup view, String backgroundColor) {
        LogUtils.dd("CustomBindUtils", "setRoundBackground()--->parseColor:" + backgroundColor);
        ShapeDrawable mDrawable = new ShapeDrawable();
        int outRadius = DesentyUtil.Dp2Px(AppContextUtils.getAppContext(), 5);
        int inRadius = DesentyUtil.Dp2Px(AppContextUtils.getAppContext(), 5);
        // All eight values are set, so every corner is rounded by 5 dp; as in setBottomBackground,
        // the bound color string is only logged and the fill is white.
        float[] outerRadii = {outRadius, outRadius, outRadius, outRadius, outRadius, outRadius, outRadius, outRadius};
        float[] innerRadii = {inRadius, inRadius, inRadius, inRadius, inRadius, inRadius, inRadius, inRadius};
        RectF rect = new RectF((outRadius - inRadius), (outRadius - inRadius), (outRadius - inRadius),
                (outRadius - inRadius));
        mDrawable.setShape(new RoundRectShape(outerRadii, rect, innerRadii));
        mDrawable.getPaint().setColor(Color.parseColor("#FFFFFF"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(mDrawable);
        } else {
            view.setBackgroundDrawable(mDrawable);
        }
    }

    /**
     * 将格林尼治时间字符串解析为毫秒表示法
     *
     * @param time
     * @return
     * @throws ParseException
     */
    public static long parseGMTToMillis(String time) throws ParseException {
        // HTTP dates use English day and month names, so the formatter reads them in Locale.US.
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_HTTP_DATA, Locale.US);
        // Within the pattern 'GMT' is matched as plain text, not read as a zone, so the zone is
        // set here; without it the time would be read as device-local. A new formatter per call
        // avoids sharing SimpleDateFormat, which is not thread-safe.
        formatter.setTimeZone(GMT_TIME_ZONE);
        // Returns milliseconds since the epoch; text not matching the pattern throws
        // ParseException to the caller.
        return formatter.parse(time).getTime();
    }

    /**
     * 设置自定义图表实时数据
     *
     * @param mRectChartView
     */
    @BindingAdapter(value = {"rectchart_data", "rectchart_maxdata", "rectchart_mindata"})
    public static void setRectChartViewData(RectChartView mRectChartView, String data, String maxData, String minData) {
        // The three attributes are bound together. Parsing stops at the first failure and the rest
        // stay 0: data "1.2", max "abc" and min "0.5" give value 1.2, max 0 and min 0.
        Float value = 0.0f;
        Float max = 0.0f;
        Float min = 0.0f;
        try {

            value = Float.parseFloat(data);
            max = Float.parseFloat(maxData);
            min = Float.parseFloat(minData);
        } catch (Exception ignored) {
        }
        mRectChartView.setPointDatas(value, max, min);

    }
}
