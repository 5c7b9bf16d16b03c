/*
 * Keeps one stored value per tag beside an Rx event bus, so a subscriber gets its tag's value at
 * once and then every later event of its type. postSticky stores a value and then broadcasts it.
 * toObservableSticky subscribes on the main thread and files each subscription under its tag in a
 * CompositeSubscription registered with RxSubscriptions. The remove methods drop values and hand
 * those composites back to RxSubscriptions. Both maps change only while the lock on
 * mStickyEventMap is held.
 */
package rabbit.mvvm.library.event;

import android.support.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rabbit.mvvm.library.utils.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * 实现RxBus 粘性事件工具类.仿EventBus,RxBus添加粘性事件
 */

public class RxBusSticky {
    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RxBusSticky mRxBusSticky;
    private Map<String, CompositeSubscription> mStickySubscriptionMap = null;
    /**
     * SerializedSubject serializes onNext calls from different threads; PublishSubject gives a
     * subscriber only events posted after it subscribed, which is why values are also kept in the
     * map.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());
    private final Map<String, Object> mStickyEventMap = new ConcurrentHashMap<>();

    public RxBusSticky() {
        mStickySubscriptionMap = new ConcurrentHashMap<>();
    }
    public static RxBusSticky getInstance() {
        if (mRxBusSticky == null) {
            synchronized (RxBusSticky.class) {
                if (mRxBusSticky == null) {
                    mRxBusSticky = new RxBusSticky();
                }
            }
        }
        return mRxBusSticky;
    }

    /**
     * 是否包含 订阅者
     *
     * @return
     */
    public boolean hasObservers() {
        return mBus.hasObservers();
    }

    /**
     * 重置RxBus
     */
    public void reset() {
        // Only the static reference is cleared: the old instance keeps its maps and its
        // subscribers, and the next getInstance builds a new, empty bus.
        mRxBusSticky = null;
    }
    /**
     * 发送事件
     */
    public void post(@NonNull Object obj) {
        mBus.onNext(obj);
    }
    /**
     * 发送粘性事件
     *
     * @param tag 唯一标志位
     * @param obj
     */
    public void postSticky(@NonNull String tag, @NonNull Object obj) {
        synchronized (mStickyEventMap) {
            // A second post with the same tag replaces the earlier value.
            mStickyEventMap.put(tag, obj);
            LogUtils.dd("RxBusSticky","postSticky():"+mStickyEventMap.size());
        }
        // Broadcast outside the lock; it reaches every live subscriber whose eventType matches,
        // whatever tag that subscriber used.
        post(obj);
    }
    /**
     * 订阅特定类型(eventType)的事件，并先收到 tag 对应的粘性事件
     *
     * @param tag       唯一标志位
     * @param eventType 事件类型
     * @param <T>
     */
    public <T> void toObservableSticky(@NonNull String tag, @NonNull final Class<T> eventType, @NonNull final RxBusTagResult rxBusResult) {
        synchronized (mStickyEventMap) {
            // The stored value is read once, at subscribe time. For example, postSticky("a", x)
            // before subscribing delivers x at once, while a later post reaches this subscriber
            // only through the live bus.
            final Object event = mStickyEventMap.get(tag);
            // Merges live events of eventType with a one-shot emission of the stored value, if the
            // tag has one.
            Subscription subscription = mBus.ofType(eventType)
                    .mergeWith(
                             Observable.create(new Observable.OnSubscribe<T>() {
                                @Override
                                public void call(Subscriber<? super T> subscriber) {
                                    if (event != null) {
                                        subscriber.onNext((T) event);
                                    }
                                }
                            })
                    ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<T>() {
                        @Override
                        public void call(T o) {
                            // Delivered on the main thread. Live events are filtered by type, not
                            // tag, so a subscriber for "a" also receives postSticky("b", y) when y
                            // is a T.
                            rxBusResult.onRxBusResult(o);
                        }
                    });

            // Each tag keeps all of its subscriptions, so removing the tag ends every one.
            if (!mStickySubscriptionMap.containsKey(tag)) {
                mStickySubscriptionMap.put(tag, new CompositeSubscription());
                // Created and registered once per tag; later subscriptions for the tag join the
                // same composite.
                RxSubscriptions.add(mStickySubscriptionMap.get(tag));
            }
            mStickySubscriptionMap.get(tag).add(subscription);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getStickyEvent(@NonNull String tag, @NonNull Class<T> eventType) {
        synchronized (mStickyEventMap) {
            LogUtils.dd("RxBusSticky","getStickyEvent:"+mStickyEventMap.size());
            // eventType only fixes T: the cast is unchecked, so a value of another type fails only
            // where the caller uses it. An unknown tag gives null.
            return (T) (mStickyEventMap.get(tag));
        }
    }
    /**
     * 移除指定Sticky事件
     *
     * @param tag tag
     */
    public void removeStickyEvent(@NonNull String tag) {
        synchronized (mStickyEventMap) {
            mStickyEventMap.remove(tag);
            // The composite is fetched before its map entry goes, and dropping the entry makes the
            // next subscribe for this tag create and register a new one.
            RxSubscriptions.remove(mStickySubscriptionMap.get(tag));
            mStickySubscriptionMap.remove(tag);
        }
    }

    public void removeAllStickyEvents() {
        synchronized (mStickyEventMap) {
            mStickyEventMap.clear();
            // Ends only the sticky subscriptions; others in RxSubscriptions stay.
            for (Subscription s : mStickySubscriptionMap.values()) {
                RxSubscriptions.remove(s);
            }
            mStickySubscriptionMap.clear();
        }
    }

    public interface RxBusTagResult<T>{
        void onRxBusResult(T obj);
    }

}
