/*
 * Exercises the news tab, the web screen, saved collections and the more tab through real
 * activities under Robolectric, against the local API server reached via the JVM proxy. Most tests
 * start at SplashActivity, follow it to MainActivity and pick a bottom tab. Pages and lists load
 * asynchronously, so each check uses waitFor to run the main looper until the expected row count
 * shows. serverDown and the ConnectivityManager shadow simulate failures, and restore points the
 * proxy back and clears ad state after every test. Collected items live in the greenDAO table,
 * which the tests that use it clear before and after.
 */
package com.android.providers.exchangrate;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.exchangrate.app.ExchangRateApp;
import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.data.GreenDaoHelper;
import com.android.providers.exchangrate.model.bean.NewCagetoryBean;
import com.android.providers.exchangrate.model.greedao.CollectNews;
import com.android.providers.exchangrate.ui.Fragment.FragmentNewList;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab2;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab3;
import com.android.providers.exchangrate.ui.activity.AboutActivity;
import com.android.providers.exchangrate.ui.activity.CollectionActivity;
import com.android.providers.exchangrate.ui.activity.SelectBankActivity;
import com.android.providers.exchangrate.ui.activity.SplashActivity;
import com.android.providers.exchangrate.ui.activity.WEBActivity;
import com.android.providers.exchangrate.ui.adapter.FragmentTab2Adapter;
import com.exchangrate.greendao.CollectNewsDao;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.valmevik.exchangrate.R;
import rabbit.mvvm.library.http.OkHttpUtil;
import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;
import rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout;

import static com.android.providers.exchangrate.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** News tab, web screen, collection and the more tab. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /**
     * One server serves the whole class. Tests that cut it off call startServer again to point the
     * proxy back at it.
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @After
    public void restore() throws Exception {
        // Undoes serverDown and clears the injected ads and the ad flag, so no test inherits them.
        startServer();
        NativeAD.setAds(null);
        ExchangRateApp.showAdvertFlag = false;
    }

    private static CollectNewsDao dao() {
        return GreenDaoHelper.getInstance().getDaoSession().getCollectNewsDao();
    }

    /** The stand-in goes out of reach (the JVM proxy points at a closed port). */
    private static void serverDown() {
        System.setProperty("http.proxyPort", "1");
        // Pooled keep-alive connections would still reach the server despite the new port, so they
        // are evicted.
        OkHttpUtil.getInstance().getOkHttpClient().connectionPool().evictAll();
    }

    /** MainActivity after a first launch's splash, on the given bottom tab. */
    private static FragmentActivity main(int tab) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the looper long enough for the splash to start the next activity, which
        // nextActivity then builds from its intent.
        settle(1100);
        FragmentActivity main = nextActivity(splash);
        main.findViewById(tab).performClick();
        settle(100);
        return main;
    }

    private static View view(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first attached fragment of the given type, or null when
            // there is none.
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Selects news tab i and returns its page. */
    private static View page(FragmentActivity main, int i) throws Exception {
        ViewPager pager = view(main, FragmentTab2.class).findViewById(R.id.frg_tab2_viewpager);
        // Categories come from the server, so the pager may be empty at first.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() > i));
        ((TabLayout) view(main, FragmentTab2.class).findViewById(R.id.frg_tab2_tab)).getTabAt(i).select();
        // getItem returns the adapter's fragment for i. The parent check ties it to the news tab,
        // so it is the page being shown.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        assertTrue(f.getParentFragment() instanceof FragmentTab2); // the page belongs to the news tab
        assertTrue(waitFor(() -> f.getView() != null));
        return f.getView();
    }

    /** The page's list once it holds n rows and shows some. */
    private static RecyclerView rows(View page, int n) throws Exception {
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // Requires both that the adapter holds n items and that the list has laid some out, so
        // callers can use getChildAt.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() > 0));
        return list;
    }

    private static String title(RecyclerView list, int i) {
        // Reads from the adapter's data, so rows that are off screen can be checked too.
        return ((CommonAdapter<CollectNews>) list.getAdapter()).getItem(i).getTitle();
    }

    private static boolean shown(View v) throws Exception {
        return waitFor(() -> v.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newsTabsPageOnAndOpenTheWebScreen() throws Exception {
        FragmentActivity main = main(R.id.act_main_tab2);
        View yw = page(main, 0);
        assertEquals(Arrays.asList("要闻", "汇率", "黄金"), texts(view(main, FragmentTab2.class).findViewById(R.id.frg_tab2_tab)));
        RecyclerView list = rows(yw, 10);
        assertEquals(Arrays.asList("央行开展逆回购操作维护流动性", "央行今日以利率招标方式开展逆回购操作，市场资金面保持平稳。",
                "2024-06-28 18:00"), texts(list.getChildAt(0)));
        list.scrollBy(0, 100000); // the end of the list loads page 2
        rows(yw, 20);
        assertEquals("离岸人民币交投活跃", title(list, 10));

        RecyclerView hl = rows(page(main, 1), 10);
        hl.getChildAt(0).performClick();
        assertEquals(WEBActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        // The tapped row's URL reaches WEBActivity as WEB_URL. peek leaves the intent queued, and
        // get then consumes it.
        assertEquals("http://news.example/hl/2001.html", shadowOf(main).getNextStartedActivity().getStringExtra("WEB_URL"));
        // pages handed in anew are shown, not the ones cached at their positions
        ViewPager pager = view(main, FragmentTab2.class).findViewById(R.id.frg_tab2_viewpager);
        NewCagetoryBean hj = new NewCagetoryBean();
        hj.setName("黄金");
        ((FragmentTab2Adapter) pager.getAdapter()).addFragment(Arrays.<Fragment>asList(FragmentNewList.getInstance("hj")), Arrays.asList(hj));
        assertEquals("国际金价小幅上涨", title(rows(page(main, 0), 10), 0));
    }

    @Test
    public void offlineShowsRetryTipAndAServerErrorItsText() throws Exception {
        AppConfigData.getInstance().saveInformationTab("null"); // no cached categories
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = cm.getActiveNetworkInfo();
        serverDown();
        // With both the server and the network gone, the tab must show its retry tip.
        shadowOf(cm).setActiveNetworkInfo(null);
        FragmentActivity main = main(R.id.act_main_tab2);
        View tip = view(main, FragmentTab2.class).findViewById(R.id.tips_network_error);
        assertTrue(shown(tip));
        startServer();
        shadowOf(cm).setActiveNetworkInfo(on);
        // With both restored, clicking the tip reloads the categories and page 0 fills.
        tip.performClick();
        rows(page(main, 0), 10);

        serverDown(); // network on: the page shows the error
        TextView err = page(main, 1).findViewById(R.id.tips_err_msg);
        assertTrue(shown(err));
        // The error text carries the unreachable proxy address, which shows it came from the
        // failed call. Passing the text as the assert message shows it if the match fails.
        assertTrue(err.getText().toString(), err.getText().toString().matches("发生错误:.*127.0.0.1:1.*"));

        shadowOf(cm).setActiveNetworkInfo(null);
        // With the network off as well, the next page shows the retry tip and hides the error
        // message.
        View hj = page(main, 2);
        View retry = hj.findViewById(R.id.tips_network_error);
        assertTrue(shown(retry));
        assertEquals(View.GONE, hj.findViewById(R.id.tips_err_msg).getVisibility());
        startServer();
        shadowOf(cm).setActiveNetworkInfo(on);
        retry.performClick();
        assertEquals("国际金价小幅上涨", title(rows(hj, 10), 0));
    }

    /** FragmentNewList of category yw alone in an activity, pulled down once it shows; its list, which then holds n rows. */
    private static RecyclerView newsAlone(int n) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentNewList f = FragmentNewList.getInstance("yw");
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.getView().findViewById(R.id.swipe_target);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        CommonAdapter<?> rows = (CommonAdapter<?>) list.getAdapter();
        // Keeps a reference to page 1's list. The refresh counts as done when the adapter holds a
        // different list object, not merely new contents.
        List<?> page1 = rows.mDatas;
        ((SwipeRefreshLayout) list.getParent()).setRefreshing(true); // the ad asked for with page 1 is in by now
        assertTrue(waitFor(() -> rows.mDatas != page1));
        assertEquals(n, rows.getItemCount());
        return list;
    }

    @Test
    public void adRowOnlyWhenAdsAreOnAndSevenArrive() throws Exception {
        ExchangRateApp.showAdvertFlag = false;
        // Waits until the app has set the flag itself, so that this reply cannot later overwrite
        // the values the test sets below.
        assertTrue(waitFor(() -> ExchangRateApp.showAdvertFlag)); // the start's channel reply (master: ads on)
        List<NativeADDataRef> ads = new ArrayList<>();
        List<String> clicked = new ArrayList<>();
        // Eight ads, each recording its title in clicked when it is clicked.
        for (int i = 0; i < 8; i++) {
            ads.add(new NativeADDataRef("广告" + i, "http://img.example/ad.jpg", "推广", false) {
                @Override
                public void onClicked(View view) {
                    clicked.add(getTitle());
                }
            });
        }
        // Six ads give no ad row, and eight ads with the flag off give none either. Only eight ads
        // with the flag on add an ad row, making 11 rows.
        NativeAD.setAds(ads.subList(0, 6));
        newsAlone(10);
        NativeAD.setAds(ads);
        ExchangRateApp.showAdvertFlag = false;
        newsAlone(10);
        ExchangRateApp.showAdvertFlag = true;
        RecyclerView list = newsAlone(11);
        List<String> ad = texts(list.getChildAt(2));
        // The ad row sits at position 2 and shows an ad title followed by its two label texts.
        assertTrue(ad.get(0), ad.get(0).matches("广告[0-5]"));
        assertEquals(Arrays.asList("推广", "广告"), ad.subList(1, 3));
        assertEquals("人民币中间价连续三日调升", title(list, 3));
        list.getChildAt(2).performClick(); // goes to the ad, not the web screen
        // No activity was started, because ad rows handle the click themselves.
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
        list.scrollBy(0, 100000);
        // Page 2 brings ten more rows and another ad, 22 in all, with the ad at position 13.
        rows((View) list.getParent(), 22);
        assertTrue(title(list, 13).startsWith("广告"));
        // each tap reports the ad its row shows, though later loads picked others
        list.scrollBy(0, -100000);
        settle(100);
        list.getChildAt(2).performClick();
        // Both taps on row 2 report the same ad, even though page 2 picked another.
        assertEquals(Arrays.asList(ad.get(0), ad.get(0)), clicked);
    }

    @Test
    public void webScreenShowsTheUrlAndCollectTogglesTheStoredItem() throws Exception {
        dao().deleteAll();
        FragmentActivity main = main(R.id.act_main_tab2);
        RecyclerView list = rows(page(main, 0), 10);
        TextView collect = null;
        // Round 0 starts uncollected and collects the item. Round 1 reopens the same news, sees it
        // collected and removes it. The stored count therefore goes to 1 and then to 0.
        for (int round = 0; round < 2; round++) {
            list.getChildAt(1).performClick();
            Activity web = nextActivity(main);
            ViewGroup x5 = web.findViewById(R.id.act_web_webview);
            // The web view is the container's first child and has loaded the tapped row's URL.
            assertEquals("http://news.example/yw/1002.html", ((android.webkit.WebView) x5.getChildAt(0)).getUrl());
            collect = web.findViewById(R.id.head_right_bt);
            int[] states = {R.mipmap.ic_collection_normal, R.mipmap.ic_collection_pressed};
            assertEquals(states[round], shadowOf(collect.getBackground()).getCreatedFromResId());
            collect.performClick();
            assertEquals(states[1 - round], shadowOf(collect.getBackground()).getCreatedFromResId());
            assertEquals(1 - round, dao().count());
        }
        // One more click on the last web screen stores the item again, so its fields can be
        // checked.
        collect.performClick();
        List<CollectNews> stored = dao().loadAll();
        assertEquals(1002L, stored.get(0).getNews_id());
        assertEquals("外汇局公布最新外汇储备规模", stored.get(0).getTitle());
        dao().deleteAll();
    }

    @Test
    public void collectionListsNewestFirstTenAPageAndReloadsOnAChange() throws Exception {
        dao().deleteAll();
        FragmentActivity main = main(R.id.act_main_tab3);
        View open = view(main, FragmentTab3.class).findViewById(R.id.frg_tab3_collection);
        open.performClick();
        Activity empty = nextActivity(main);
        // With the table empty, the collection screen shows its no-data tip.
        assertTrue(texts(empty.findViewById(R.id.tips_layout)).contains("暂无数据"));

        for (int i = 1; i <= 11; i++) {
            // Eleven items whose fields all carry i, so item 11 is the newest and must show first.
            dao().insert(new CollectNews(null, i, "收藏" + i, "摘要" + i, "http://news.example/c/" + i, 0, "2024-06-" + (10 + i), null, 0, i));
        }
        open.performClick();
        Activity collection = nextActivity(main);
        // The list loads ten items per page. The first load shows 10, and scrolling to the end
        // loads the 11th.
        RecyclerView list = rows(collection.getWindow().getDecorView(), 10);
        assertEquals(Arrays.asList("收藏11", "摘要11", "2024-06-21"), texts(list.getChildAt(0)));
        list.scrollBy(0, 100000);
        rows(collection.getWindow().getDecorView(), 11);
        assertEquals("收藏1", title(list, 10));

        list.scrollBy(0, -100000);
        settle(100);
        list.getChildAt(0).performClick(); // 收藏11 opens; uncollect it
        // Uncollecting item 11 on its web screen makes the collection reload with 10 items,
        // starting at item 10.
        nextActivity(collection).findViewById(R.id.head_right_bt).performClick();
        rows(collection.getWindow().getDecorView(), 10);
        assertEquals("收藏10", title(list, 0));
        assertEquals("收藏1", title(list, 9));
        dao().deleteAll();
    }

    @Test
    public void moreTabShowsTheBankAndOpensItsScreens() throws Exception {
        String name = AppConfigData.getInstance().getBankName();
        // Saved before MainActivity starts so that tab 3 reads it. The finally block puts back the
        // earlier name.
        AppConfigData.getInstance().saveBankName("招商银行");
        try {
            FragmentActivity main = main(R.id.act_main_tab3);
            View tab3 = view(main, FragmentTab3.class);
            assertEquals("招商银行", ((TextView) tab3.findViewById(R.id.tv_bank_name)).getText().toString());
            int[] rows = {R.id.frg_tab3_about, R.id.frg_tab3_collection, R.id.frg_tab3_bank};
            Class<?>[] screens = {AboutActivity.class, CollectionActivity.class, SelectBankActivity.class};
            for (int i = 0; i < rows.length; i++) {
                tab3.findViewById(rows[i]).performClick();
                assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
            // With activity checking on, starting an intent that no activity handles fails, so
            // each of the next two rows takes its fallback path and shows a toast.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store, no QQ
            tab3.findViewById(R.id.frg_tab3_add_good).performClick();
            assertEquals("应用市场不存在，请到市场为我们评论点赞，谢谢！", ShadowToast.getTextOfLatestToast());
            tab3.findViewById(R.id.frg_tab3_feedback).performClick();
            assertEquals("未安装手机QQ或安装的版本不支持", ShadowToast.getTextOfLatestToast());
        } finally {
            AppConfigData.getInstance().saveBankName(name);
        }
    }
}
