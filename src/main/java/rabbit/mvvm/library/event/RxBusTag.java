package rabbit.mvvm.library.event;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rabbit.mvvm.library.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * 底层页面通信，发送信息，并在主线程接受返回结果
 */
public class RxBusTag {
    /**
     * A simple bus keyed by tag. Every post emits its tag, and each subscriber of that tag then
     * reads the latest value for it.
     */
    private final String TAG="RxBusTag";
    /**
     * Not volatile, unlike RxBusSticky, so the double-checked lazy init has no publication
     * guarantee.
     */
    private static RxBusTag rxbus;
    public static RxBusTag getInstance() {
        if (rxbus == null) {
            synchronized (RxBusTag.class) {
                if (rxbus == null) {
                    rxbus = new RxBusTag();
                }
            }
        }
        return rxbus;
    }
    private final Subject<Object, Object> _bus = new SerializedSubject<>(PublishSubject.create());
    /**
     * Synchronized maps, since callbacks on the main thread and on io read them while post writes
     * them. Each tag keeps all of its subscriptions, so removing the tag ends every one.
     */
    private final Map<String, CompositeSubscription> tagSubscriptions = Collections.synchronizedMap(new HashMap<>());
    private final  Map<String,Object> tagValues=Collections.synchronizedMap(new HashMap<>());
    public void post(String tag, Object value) {
        LogUtils.dd(TAG, "post--->tag:"+tag);
        // 保存 tag 对应的值后发送
        if(tagValues.containsKey(tag)){
            tagValues.remove(tag);
            tagValues.put(tag, value);
            // Emits the tag; its subscribers fetch tagValues.get(tag).
            _bus.onNext(tag);
        }else {
            tagValues.put(tag, value);
            _bus.onNext(tag);
        }

    }


    /**
     * 主线程
     *
     * @param tag
     * @param rxBusResult
     */
    public void toObserverableOnMainThread(final String tag, final RxBusTagResult rxBusResult) {
        Subscription subscription = _bus.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        LogUtils.dd(TAG, tag+":"+"toObserverableOnMainThread--->subscribe:"+o.toString());
                            // Only a post with this tag reaches the callback.
                            if(tag.equals(o) && tagValues.containsKey(tag)){
                                rxBusResult.onRxBusResult(tagValues.get(tag));
                            }

                    }
                });

        if (!tagSubscriptions.containsKey(tag)) {
            tagSubscriptions.put(tag, new CompositeSubscription());
            RxSubscriptions.add(tagSubscriptions.get(tag));
        }
        tagSubscriptions.get(tag).add(subscription);

    }

    /**
     * 子线程
     *
     * @param tag
     * @param rxBusResult
     */
    public void toObserverableChildThread(@NonNull final String tag, @NonNull final RxBusTagResult rxBusResult) {
        Subscription subscription = _bus.observeOn(Schedulers.io())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object value) {
                        if (tag.equals(value) && tagValues.containsKey(tag)) {
                            rxBusResult.onRxBusResult(tagValues.get(tag));
                        }

                    }
                });
        if (!tagSubscriptions.containsKey(tag)) {
            tagSubscriptions.put(tag, new CompositeSubscription());
            RxSubscriptions.add(tagSubscriptions.get(tag));
        }
        tagSubscriptions.get(tag).add(subscription);
    }

    /**
     * 为信息订个阅移除
     * @param tag
     */
    public void removeObserverable(String tag) {
        //移除订阅对象
        RxSubscriptions.remove(tagSubscriptions.get(tag));
        if(tagValues.containsKey(tag)){
            tagValues.remove(tag);
        }
        if(tagSubscriptions.containsKey(tag)){
            tagSubscriptions.remove(tag);
        }
    }

    /**
     * Ends this bus's subscriptions; those of other buses in RxSubscriptions stay.
     */
    public void onDestroy() {
        tagValues.clear();
        for (Subscription s : tagSubscriptions.values()) {
            RxSubscriptions.remove(s);
        }
        tagSubscriptions.clear();
    }


    public interface RxBusTagResult<T> {
        /**
         * Event 订阅返回
         */
        void onRxBusResult(T value);
    }
}
