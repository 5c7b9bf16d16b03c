/*
 * Robolectric checks of the launch flow and main screens: SplashActivity's single jump to
 * MainActivity with and without an ad, MainActivity's four tabs and two-press exit, and the
 * titles, tabs and back buttons of AboutActivity and UseToActivity. Each test builds an activity
 * and calls JobTestSupport's settle or waitFor between steps. It then asserts on started intents,
 * views, toasts, the process-kill record or the login preferences, which carry launch counts from
 * one splash run to the next.
 */
package com.android.providers.exchangrate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.android.providers.exchangrate.app.ExchangRateApp;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab0;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab1;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab2;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab3;
import com.android.providers.exchangrate.ui.activity.AboutActivity;
import com.android.providers.exchangrate.ui.activity.MainActivity;
import com.android.providers.exchangrate.ui.activity.SplashActivity;
import com.android.providers.exchangrate.ui.activity.UseToActivity;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import cn.valmevik.exchangrate.R;
import rabbit.mvvm.library.utils.data.SharedPreferencesUtils;

import static com.android.providers.exchangrate.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Launch, the main tabs and back, the about and curve-period screens. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    private static SharedPreferencesUtils login() {
        return new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "login");
    }

    /** How many times MainActivity was started since the last call. */
    private static int mainStarts(Activity a) {
        int n = 0;
        // Each getNextStartedActivity call removes one intent from the shadow's queue, and null
        // means the queue is empty. So the loop drains every start made so far, and a later call
        // counts only newer ones. Starts of other activities are drained too but add 0.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            n += i.getComponent().getClassName().equals(MainActivity.class.getName()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void firstLaunchJumpsOnceAfterOneSecond() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The settle(900) and settle(200) steps bracket the one-second point: no start before it,
        // one after it, and none during the next settle(2000), so the jump happens once.
        settle(900);
        assertEquals(0, mainStarts(splash));
        settle(200);
        assertEquals(1, mainStarts(splash));
        settle(2000);
        assertEquals(0, mainStarts(splash));
        // A first launch leaves openTimes at 1 and marks later launches as not the first.
        assertEquals(1, login().getIntValue("openTimes"));
        assertTrue(login().getBooleanValue("isNotFirstLogin"));
    }

    @Test
    public void laterLaunchJumpsOnceOnNoFillAndShowsAdUntilSkip() throws Exception {
        // Seeds a later launch; afterwards openTimes must read 2, one added per launch.
        login().savePre("isNotFirstLogin", true);
        login().savePre("openTimes", 1);
        // Granted on the shadow application, so permission checks during the splash report these
        // three as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(waitFor(() -> ExchangRateApp.showAdvertFlag)); // the start's channel config reply
        NativeAD.setAds(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(100);
        assertEquals(1, mainStarts(splash)); // no fill jumps at once
        settle(3000);
        assertEquals(0, mainStarts(splash));
        assertEquals(2, login().getIntValue("openTimes"));
        try {
            // One ad for the second launch only; the finally block puts null back so later tests
            // start without it.
            NativeAD.setAds(Collections.singletonList(new NativeADDataRef("汇率早知道", "http://api-one.example/ad.png", "", false)));
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            settle(100);
            assertEquals("汇率早知道", ((TextView) splash.findViewById(R.id.ad_title)).getText().toString());
            // While the ad shows, nothing starts until the skip view is tapped. The tap starts
            // MainActivity once, and the settle(4000) after it shows that no timer starts it
            // again.
            assertEquals(0, mainStarts(splash));
            splash.findViewById(R.id.skip_view).performClick();
            assertEquals(1, mainStarts(splash));
            settle(4000);
            assertEquals(0, mainStarts(splash));
        } finally {
            NativeAD.setAds(null);
        }
    }

    @Test
    public void tabsShowTheirFragmentAndHighlightAndBackTwiceLeaves() throws Exception {
        // Zeroes the static firstTime by reflection, so the first back press below counts as a
        // first press whatever value the static held before.
        ReflectionHelpers.setStaticField(MainActivity.class, "firstTime", 0L);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        int[] tabs = {R.id.act_main_tab0, R.id.act_main_tab1, R.id.act_main_tab2, R.id.act_main_tab3};
        int[] texts = {R.id.act_main_tab0_text, R.id.act_main_tab1_text, R.id.act_main_tab2_text, R.id.act_main_tab3_text};
        Class<?>[] types = {FragmentTab0.class, FragmentTab1.class, FragmentTab2.class, FragmentTab3.class};
        int yellow = ContextCompat.getColor(main, R.color.colorCommonYellow);
        // Tabs are clicked in the order 1, 2, 3, 0, so tab 0 is also reached by a click, made on
        // the activity recreated after tab 3.
        for (int t : new int[]{1, 2, 3, 0}) {
            main.findViewById(tabs[t]).performClick();
            if (t == 3) main = controller.recreate().get(); // the restored tabs, the chosen one shown
            settle(300);
            // Exactly one tab may match in each pass. Example: after clicking tab 2, only
            // FragmentTab2 is visible and only tab 2's text is yellow.
            for (int i = 0; i < 4; i++) {
                boolean shown = false;
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    // Any visible instance of the type counts, so a hidden instance of the same
                    // class in the manager does not fail the check.
                    shown |= types[i].isInstance(f) && f.isVisible();
                }
                assertEquals("tab " + t + " fragment " + i, i == t, shown);
                assertEquals("tab " + t + " text " + i, i == t,
                        ((TextView) main.findViewById(texts[i])).getCurrentTextColor() == yellow);
            }
        }
        // The first back press only shows the toast and must not kill the process. The second
        // press, after settle(500), must kill it, so the two-press window outlasts that settle.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        settle(500);
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aboutAndCurveScreensShowTitlesAndTabs() throws Exception {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.head_title)).getText().toString());
        about.findViewById(R.id.head_left_bt).performClick();
        assertTrue(about.isFinishing());

        Activity useTo = Robolectric.buildActivity(UseToActivity.class).setup().get();
        settle(300);
        assertEquals("汇率曲线", ((TextView) useTo.findViewById(R.id.head_title)).getText().toString());
        TabLayout tabs = (TabLayout) useTo.findViewById(R.id.act_useto_tablayout);
        String[] titles = {"7天", "1月", "3月", "6月", "1年", "3年", "5年"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // Selecting tab 5 must move the ViewPager to page 5.
        tabs.getTabAt(5).select();
        assertEquals(5, ((android.support.v4.view.ViewPager) useTo.findViewById(R.id.act_useto_viewpager)).getCurrentItem());
        useTo.findViewById(R.id.head_left_bt).performClick();
        assertTrue(useTo.isFinishing());
    }
}
