/*
 * Callback contract a screen implements to hear that loading started, succeeded or failed.
 */
package rabbit.mvvm.library.base;

public interface BaseView<T> {

    /***
     * 开始加载数据
     */
    void onStartLoadData();

    void onSuccess(T t);

    void onFailure(String msg);
}
