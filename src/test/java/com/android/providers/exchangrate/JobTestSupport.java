package com.android.providers.exchangrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the API stand-in behind the JVM's proxy, the main looper, the texts a screen shows. */
public final class JobTestSupport {
    private JobTestSupport() {
    }

    /** Starts the API stand-in (once) and points the JVM's proxy settings at it. */
    public static void startServer() throws Exception {
        // Only the http.* properties are set, so only plain-HTTP requests that honour the JVM
        // proxy reach ApiServer.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ApiServer.start(0)));
    }

    /** Lets replies from the stand-in arrive, then runs the main looper for the given time. */
    public static void settle(long millis) throws InterruptedException {
        // This is a real 20 ms wait so that replies produced on other threads can post to the main
        // looper before it is idled.
        Thread.sleep(20);
        // idleFor advances Robolectric's clock by the given time and runs every task due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Settles until the condition holds (at most ten seconds); returns whether it holds. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // 100 rounds × 100 ms give at most ten seconds of looper time, plus 20 ms of real sleep
        // per round.
        for (int i = 0; i < 100; i++) {
            if (condition.call()) {
                return true;
            }
            settle(100);
        }
        // A final check catches a condition that became true during the last settle.
        return condition.call();
    }

    /** The activity that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextActivity(Activity from) throws Exception {
        // This throws if the activity started nothing, because the intent is null then.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        // The activity is built with the same intent so that its extras reach it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts of the visible text views under the given view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        addTexts(view, texts);
        return texts;
    }

    private static void addTexts(View v, List<String> texts) {
        // GONE and INVISIBLE subtrees are skipped entirely, so hidden tips and buttons never show
        // up in the list.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing; buttons are TextViews, so their labels count as texts.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                addTexts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
