package rabbit.mvvm.library.event;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the bus subscriptions so they can be unsubscribed one by one or all at once.
 */
public class RxSubscriptions {
    /**
     * Static and app-wide, so clear() drops every caller's subscriptions, not just one screen's.
     */
    private static final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public static void add(Subscription s) {
        if (s != null) {
            mSubscriptions.add(s);
        }
    }

    /** Unsubscribes s and forgets it; null is ignored. */
    public static void remove(Subscription s) {
        if (s != null) {
            mSubscriptions.remove(s);
        }
    }

    /** Unsubscribes and forgets every subscription held. */
    public static void clear() {
        mSubscriptions.clear();
    }
}
