/*
 * Opens the app the way a launcher does: it asks the package manager for the launch intent and
 * builds that activity with Robolectric. It then polls the splash for the activity it starts and
 * builds that one from the same intent. Each of the four tab buttons is clicked in turn, and the
 * visible texts under R.id.content are printed once they stop changing. Nothing is asserted, so
 * the output is for reading; a missing launch or next intent ends the run with an exception.
 */
package com.android.providers.exchangrate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.valmevik.exchangrate.R;

import static com.android.providers.exchangrate.JobTestSupport.settle;
import static com.android.providers.exchangrate.JobTestSupport.startServer;
import static com.android.providers.exchangrate.JobTestSupport.texts;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app: `mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the API stand-in, points the JVM's proxy at it, opens the manifest's launcher activity
 * as a person would, lets the splash pass to MainActivity and prints what each main tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is known only through the manifest, so it is loaded by the intent's
        // component name.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + launcher.getSimpleName());

        Intent next = null;
        // Tries up to 100 rounds of settle(100). If the splash never starts another activity, next
        // stays null and the lookup below throws.
        for (int i = 0; i < 100 && next == null; i++) {
            settle(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(mainClass, next).setup().get();
        System.out.println("== " + mainClass.getSimpleName());

        int[] tabs = {R.id.act_main_tab0, R.id.act_main_tab1, R.id.act_main_tab2, R.id.act_main_tab3};
        for (int t = 0; t < tabs.length; t++) {
            main.findViewById(tabs[t]).performClick();
            String shown = waitForStable(main);
            System.out.println("== Tab" + t + "\n" + shown);
        }
    }

    /** Runs the main looper while letting replies from the stand-in arrive, until the screen stops changing. */
    private static String waitForStable(FragmentActivity activity) throws InterruptedException {
        String last = null;
        int same = 0;
        // Stops once ten snapshots in a row match the one before, or after 100 rounds, and returns
        // the last snapshot either way. E.g. texts that change in rounds 1 and 2 and then hold
        // reach same = 10 at round 12.
        for (int i = 0; i < 100 && same < 10; i++) {
            settle(100);
            String now = describe(activity);
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
        return last;
    }

    /** The texts of the shown tab: each text on its own line, a list's rows one per line. */
    private static String describe(FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        walk(activity.findViewById(R.id.content), out);
        return out.toString();
    }

    private static void walk(View v, StringBuilder out) {
        // Skips views that are hidden or have no visible area on screen, such as pages of a pager
        // outside the view.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // RecyclerView is tested before ViewGroup because it is one; each row becomes a single
        // line of its texts joined by " | ".
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                out.append("  - ").append(String.join(" | ", texts(list.getChildAt(i)))).append('\n');
            }
        } else if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            // Empty texts add no line.
            if (text.length() > 0) out.append(text).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
