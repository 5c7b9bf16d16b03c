/*
 * Wraps a network Observable so each result is saved through CacheManager under cacheKey. Unless
 * networkOnly, a copy read from the cache first can stand in for the network call.
 */
package rabbit.mvvm.library.http;

import android.content.Context;

import java.io.Serializable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/** 缓存 */
public class RxRetrofitCache {
    /**
     * 加载缓存
     * @param cacheKey 缓存的key值
     * @param expireTime 缓存的有效时间
     * @param networkOnly 是否从网络获取
     * @param <T>
     * @return
     */
    public static <T> Observable<T> load(final Context context, final String cacheKey, final long expireTime, Observable<T> observable, boolean networkOnly) {

        Observable cache = Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // 获取缓存
                Serializable acache = CacheManager.readObject(context, cacheKey, expireTime);
                // A non-null read is emitted and the source left open; a null read completes
                // empty, so concat moves on to the network.
                if (acache!=null) {
                    // 接受缓存数据
                    subscriber.onNext((T)acache);
                } else {
                    // 完成
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Observable network = observable.map(new Func1<T,T>() {
            @Override
            public T call(T result) {
                // Each result must be Serializable, or this cast throws ClassCastException before
                // the value reaches the subscriber.
                CacheManager.saveObject(context,(Serializable)result,cacheKey);
                return result;
            }
        });
        // Otherwise concat subscribes to the network only after the cache completes empty, and
        // first() stops after one item, so a cache hit skips the network; when neither emits,
        // first() signals NoSuchElementException.
        if (networkOnly) {// 仅仅访问服务器
            return network;
        }
        // 优先访问缓存
        return Observable.concat(cache,network).first();
    }

}
