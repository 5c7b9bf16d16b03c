/*
 * Base subscriber that passes each item to _onSuccess and turns any error into a message for
 * _onError. Connectivity is checked first, so every failure while offline yields the fixed
 * no-network text, and other errors get a prefixed copy of their message.
 */
package rabbit.mvvm.library.http;

import android.content.Context;

import rabbit.mvvm.library.utils.app.NetStateUtils;

import rx.Subscriber;

public abstract class RxSubscribe<T> extends Subscriber<T> {
    private Context mContext;
    public RxSubscribe(){
    }
    public RxSubscribe(Context context){
        this.mContext=context;
    }
    /**
     * Completion needs no action here; subclasses react only through the two abstract callbacks.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onNext(T t) {
        _onSuccess(t);
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (!NetStateUtils.isNetConnetced()) {
            _onError("网络不可用");
        } else if (e instanceof ServerException) {
            _onError("发生错误:" + e.getMessage());
        } else {
            _onError("发生错误:" + e.getMessage());
        }

    }

    protected abstract void _onSuccess(T t);
    protected abstract void _onError(String message);
}
