/*
 * Observable set of head bar display values that the head layout binding reads when it rebinds.
 * Colours are resource ids resolved through ContextCompat, visibilities take View.VISIBLE,
 * INVISIBLE or GONE, and a zero image id means no right-side drawable is set. Only
 * setAppRightBtImg calls notifyChange(), which reports every property as changed so an observing
 * binding rebinds at once; the other setters take effect at the next rebind.
 */
package rabbit.mvvm.library.apphead;

import android.databinding.BaseObservable;
import android.view.View;

import cn.valmevik.exchangrate.R;

public class AppHeadStyle extends BaseObservable {

    //标题
    private String appTitle = "";

    //左边按钮信息
    private String appLeftTitle = "";

    //右边按钮信息
    private String appRightBtDesc = "";

    //右键图片
    private int appRightBtImg = 0;

    //字体颜色
    private int textColor = R.color.common_white;

    //背景颜色
    private int bgColor = R.color.common_black;

    //左边按钮是否可见
    private int appLeftLayoutVisible = View.VISIBLE;

    //右边按钮是否可见
    private int appRightLayoutVisible = View.VISIBLE;

    //Head是否可见
    private int appHeadLayoutVisible = View.VISIBLE;

    //Head中间标题是否可见
    private Boolean titleVisible = true;

    public Boolean getTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(Boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public int getAppLeftLayoutVisible() {
        return appLeftLayoutVisible;
    }

    public void setAppLeftLayoutVisible(int appLeftLayoutVisible) {
        this.appLeftLayoutVisible = appLeftLayoutVisible;
    }

    public int getAppRightLayoutVisible() {
        return appRightLayoutVisible;
    }

    public void setAppRightLayoutVisible(int appRightLayoutVisible) {
        this.appRightLayoutVisible = appRightLayoutVisible;
    }

    public int getAppHeadLayoutVisible() {
        return appHeadLayoutVisible;
    }

    public void setAppHeadLayoutVisible(int appHeadLayoutVisible) {
        this.appHeadLayoutVisible = appHeadLayoutVisible;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Expects a colour resource id such as R.color.common_white, not an ARGB value; 0 leaves the
     * bound text colours unchanged.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Also a colour resource id; 0 makes the binding fall back to R.color.common_bg.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getAppLeftTitle() {
        return appLeftTitle;
    }

    public void setAppLeftTitle(String appLeftTitle) {
        this.appLeftTitle = appLeftTitle;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppRightBtDesc() {
        return appRightBtDesc;
    }

    public void setAppRightBtDesc(String appRightBtDesc) {
        this.appRightBtDesc = appRightBtDesc;
    }

    public int getAppRightBtImg() {
        return appRightBtImg;
    }

    public void setAppRightBtImg(int appRightBtImg) {
        this.appRightBtImg = appRightBtImg;
        // notifyChange() sends property id 0, which the head binding's
        // onChangeHeadconfigAppHeadStyle accepts as "any property" and so marks the style dirty.
        notifyChange();
    }
}
