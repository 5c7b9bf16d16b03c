/*
 * Holds the two objects a head bar binding reads: the style that drives its texts, colours and
 * visibility, and the handler that receives its left and right button clicks.
 */
package rabbit.mvvm.library.apphead;

public class AppHeadConfig {

    //标头样式
    AppHeadStyle appHeadStyle;

    //标头事件
    AppHeadEventHandler appHeadEventHandler;

    public AppHeadEventHandler getAppHeadEventHandler() {
        return appHeadEventHandler;
    }

    public void setAppHeadEventHandler(AppHeadEventHandler appHeadEventHandler) {
        this.appHeadEventHandler = appHeadEventHandler;
    }

    public AppHeadStyle getAppHeadStyle() {
        return appHeadStyle;
    }

    public void setAppHeadStyle(AppHeadStyle appHeadStyle) {
        this.appHeadStyle = appHeadStyle;
    }
}
