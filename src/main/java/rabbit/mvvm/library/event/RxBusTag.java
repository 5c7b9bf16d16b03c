package rabbit.mvvm.library.event;

import android.support.annotation.NonNull;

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

/**
 * 底层页面通信，发送信息，并在主线程接受返回结果
 */
public class RxBusTag {
    /**
     * A simple bus keyed by tag. Every post reaches every subscriber, and each subscriber then
     * reads the latest value for its own tag.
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
     * Plain HashMaps. Callbacks on the main thread and on io read them while post writes them,
     * with no lock.
     */
    private final Map<String, Subscription> sendtags = new HashMap<>();
    private final  Map<String,Object> tags=new HashMap<>();
    public void post(String tag, Object value) {
        LogUtils.dd(TAG, "post--->tag:"+tag);
        // 保存 tag 对应的值后发送
        if(tags.containsKey(tag)){
            tags.remove(tag);
            tags.put(tag, value);
            // Emits whatever was posted. Subscribers do not use this emitted value; they fetch
            // tags.get(their own tag).
            _bus.onNext(value);
        }else {
            tags.put(tag, value);
            _bus.onNext(value);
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
                            // Any post with any tag wakes every subscriber. The callback fires
                            // whenever this tag has a stored value, even for unrelated tags.
                            if(tags.containsKey(tag)){
                                rxBusResult.onRxBusResult(tags.get(tag));
                            }

                    }
                });

        sendtags.put(tag,subscription);
        RxSubscriptions.add(subscription);

    }

    /**
     * 子线程
     *
     * @param tag
     * @param rxBusResult
     */
    public void toObserverableChildThread(@NonNull final String tag, @NonNull final RxBusTagResult rxBusResult) {
        // The subscription is neither stored nor added, so it is never unsubscribed.
        _bus.observeOn(Schedulers.io())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object value) {
                        if (tags.containsKey(tag)) {
                            rxBusResult.onRxBusResult(tags.get(tag));
                        }

                    }
                });
    }

    /**
     * 为信息订个阅移除
     * @param tag
     */
    public void removeObserverable(String tag) {
        //移除订阅对象
        RxSubscriptions.remove(sendtags.get(tag));
        if(tags.containsKey(tag)){
            tags.remove(tag);
        }
        if(sendtags.containsKey(tag)){
            sendtags.remove(tag);
        }
    }

    /**
     * Clears all of RxSubscriptions, including subscriptions added by other buses.
     */
    public void onDestroy() {
        tags.clear();
        sendtags.clear();
        RxSubscriptions.clear();
    }


    public interface RxBusTagResult<T> {
        /**
         * Event 订阅返回
         */
        void onRxBusResult(T value);
    }
}
