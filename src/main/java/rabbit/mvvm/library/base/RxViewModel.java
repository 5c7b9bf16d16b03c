package rabbit.mvvm.library.base;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * View model base that keeps its subscriptions and drops them when the view detaches.
 *
 * @param <V> view视图接口
 */
public class RxViewModel<V> implements BaseViewModel<V> {

    protected V mView;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // clear() unsubscribes everything but keeps the composite usable, so the view model can be
        // attached and subscribe again.
        mCompositeSubscription.clear();
        mView = null;
    }

    protected <T> void addSubscribe(Observable<T> observable, Subscriber<? super T> subscriber) {
        mCompositeSubscription.add(observable.subscribe(subscriber));
    }
}
