package rabbit.mvvm.library.base;

/**
 *
 * @param <T> view视图接口
 */
public interface BaseViewModel<T> {

    /**
     * Paired with detachView, which BaseFragment calls from onDestroy.
     */
    void attachView(T view);

    void detachView();
}
