/*
 * Exercises view models, the app's start, a date parser and the greenDAO collection table under
 * Robolectric, against the server that JobTestSupport.startServer starts once for the class.
 * Recorder is attached as each view model's view and records what it is handed. Its await polls
 * while idling the main looper, so that callbacks posted there from network threads can run. Tests
 * that change singletons or static fields reset them in finally blocks so later tests see the
 * defaults.
 */
package com.android.providers.exchangrate;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.android.providers.exchangrate.ViewModel.BankRateViewModel;
import com.android.providers.exchangrate.ViewModel.CollectViewModel;
import com.android.providers.exchangrate.ViewModel.CurrencyRateViewModel;
import com.android.providers.exchangrate.ViewModel.OtherAllViewModel;
import com.android.providers.exchangrate.app.ExchangRateApp;
import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.data.GreenDaoHelper;
import com.android.providers.exchangrate.databinding.CustomViewBindUtils;
import com.android.providers.exchangrate.model.bean.BankRateBean;
import com.android.providers.exchangrate.model.bean.CurrencyRateBean;
import com.android.providers.exchangrate.model.bean.OtherAllBean;
import com.android.providers.exchangrate.model.greedao.CollectNews;
import com.exchangrate.greendao.CollectNewsDao;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import rabbit.mvvm.library.base.BaseView;
import rabbit.mvvm.library.http.OkHttpUtil;
import rabbit.mvvm.library.utils.app.ChannelUtil;
import rabbit.mvvm.library.utils.data.SharedPreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own classes against the API stand-in and Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class AppClassesTest {

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    /** Records what a view model hands its view, and on which thread. */
    static class Recorder<T> implements BaseView<T> {
        /**
         * data and error stay null until a callback sets them; await stops on the first one set.
         */
        T data;
        String error;
        boolean onMainThread;

        public void onStartLoadData() {
        }

        public void onSuccess(T t) {
            data = t;
            // Tells the test whether the view model switched to the main thread before delivering.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        public void onFailure(String msg) {
            error = msg;
        }

        /**
         * Polls up to 100 rounds of 50 ms, about five seconds, idling the main looper each round.
         * It returns true only when onSuccess arrived, so callers pass error as the failure
         * message.
         */
        boolean await() throws InterruptedException {
            for (int i = 0; i < 100 && data == null && error == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return data != null;
        }
    }

    @Test
    public void otherAllKeysFieldsBySymbolOnMainThreadAndWritesConverterCache() throws Exception {
        OtherAllViewModel model = new OtherAllViewModel();
        Recorder<Map<String, OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean>> view = new Recorder<>();
        model.attachView(view);
        model.loadData();
        assertTrue(view.error, view.await());
        assertTrue(view.onMainThread);
        assertEquals("EUR", view.data.get("EUR").getSymbol());
        assertEquals("欧元", view.data.get("EUR").getCurrencyName());
        // FragmentTab1 reads this cache with fastjson at start
        String cached = new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "exchange").getStringValue("exchangeData");
        List<OtherAllBean.ListBean.ResourcesBean> resources = JSON.parseObject(cached, OtherAllBean.class).getList().getResources();
        // The counts can only match when no two cached resources share a symbol, since the map
        // keeps one entry per symbol.
        assertEquals(view.data.size(), resources.size());
        for (OtherAllBean.ListBean.ResourcesBean r : resources) {
            OtherAllBean.ListBean.ResourcesBean.ResourceBean.FieldsBean f = r.getResource().getFields();
            assertEquals(view.data.get(f.getSymbol()).getPrice(), f.getPrice());
        }
    }

    @Test
    public void failedRateRepliesReportTheErrorAndKeepTheCachedRates() throws Exception {
        BankRateViewModel bank = new BankRateViewModel();
        Recorder<List<BankRateBean.DataBean>> good = new Recorder<>();
        bank.attachView(good);
        bank.loadData();
        assertTrue(good.error, good.await());
        try {
            AppConfigData.getInstance().saveBankCode("XX"); // a bank the server doesn't know: status 0, no data
            Recorder<List<BankRateBean.DataBean>> failed = new Recorder<>();
            // Attaching a new recorder changes which view the model reports to.
            bank.attachView(failed);
            bank.loadData();
            // Clearing data after loadData relies on the cached rates being delivered during the
            // call itself, so await then waits for the network outcome alone.
            failed.data = null; // the cached rates, shown first
            assertFalse(failed.await());
            assertEquals("请求发生错误", failed.error);
            String cached = new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "souye").getStringValue("souyeCached");
            // The cache still holds as many entries as the good load, so a failed reply does not
            // overwrite it.
            assertEquals(good.data.size(), JSON.parseObject(cached, BankRateBean.class).getData().size());

            CurrencyRateViewModel rates = new CurrencyRateViewModel();
            Recorder<CurrencyRateBean> history = new Recorder<>();
            rates.attachView(history);
            rates.loadData("USD", "7");
            assertFalse(history.await());
            assertEquals("请求发生错误", history.error);
        } finally {
            // Nulling the singleton makes the next getInstance build a new one, dropping the
            // instance that held XX.
            AppConfigData.mAppConfigData = null;
        }
    }

    @Test
    public void httpDatesWithEnglishNamesParse() throws Exception {
        // The expected value is the epoch millisecond count of that RFC 1123 string, so the
        // English day and month names must parse whatever the default locale is.
        assertEquals(784887151000L, CustomViewBindUtils.parseGMTToMillis("Tue, 15 Nov 1994 08:12:31 GMT"));
    }

    @Test
    public void startSetsShowAdvertFlagFromChannelConfig() throws Exception {
        // No @Config here, so Robolectric builds the manifest's application class.
        ExchangRateApp app = (ExchangRateApp) RuntimeEnvironment.getApplication();
        try {
            for (String channel : new String[]{"master", "xiaomi"}) { // stand-in: master shows ads, xiaomi not
                boolean expected = channel.equals("master");
                // A reply still on its way (the start's own request) would set the flag after ours.
                while (OkHttpUtil.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                    Thread.sleep(20);
                }
                // The extra sleep and idle let a finished call's main-thread callback run before
                // the flag is set up for this round.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                // channel is a static field, written by reflection; the finally block sets it back
                // to null for other tests.
                ReflectionHelpers.setStaticField(ChannelUtil.class, "channel", channel);
                // Starting from the opposite value means the wait below ends only once the reply
                // to onCreate's request has set the flag.
                ExchangRateApp.showAdvertFlag = !expected;
                app.onCreate();
                // Waits up to 100 rounds of 50 ms while idling the main looper for the reply's
                // callback.
                for (int i = 0; i < 100 && ExchangRateApp.showAdvertFlag != expected; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(channel, expected, ExchangRateApp.showAdvertFlag);
            }
        } finally {
            ReflectionHelpers.setStaticField(ChannelUtil.class, "channel", null);
        }
    }

    @Test
    public void collectionIsStoredFoundByNewsIdAndPagedNewestFirst() throws Exception {
        // deleteAll empties the table so ids, counts and order depend on this test alone.
        CollectNewsDao dao = GreenDaoHelper.getInstance().getDaoSession().getCollectNewsDao();
        dao.deleteAll();
        for (int i = 1; i <= 25; i++) {
            CollectNews item = new CollectNews();
            item.setNews_id(1000 + i);
            item.setTitle("news " + i);
            item.setUp_time(i);
            dao.insert(item);
        }
        // news_id 1007 is the seventh insert, so its title is news 7.
        List<CollectNews> found = dao.queryBuilder().where(CollectNewsDao.Properties.News_id.eq(1007L)).list();
        assertEquals(1, found.size());
        assertEquals("news 7", found.get(0).getTitle());
        dao.deleteByKey(found.get(0).getId());
        assertTrue(dao.queryBuilder().where(CollectNewsDao.Properties.News_id.eq(1007L)).list().isEmpty());

        // onRefresh delivers during the call, since data is asserted without await: the first page
        // holds 10 rows, newest first.
        CollectViewModel model = new CollectViewModel();
        Recorder<List<CollectNews>> view = new Recorder<>();
        model.attachView(view);
        model.onRefresh();
        assertNotNull(view.error, view.data);
        assertEquals(10, view.data.size());
        assertEquals("news 25", view.data.get(0).getTitle());
        // The table now holds 24 rows: 10 + 10 + 4 over three pages. view.data holds only the last
        // delivered list, so a size of 24 shows the model hands over the whole accumulated list.
        model.onLoadMore();
        model.onLoadMore();
        assertEquals(24, view.data.size());
        // Ids fall strictly along the list, so the paging keeps newest first across pages with no
        // duplicates.
        for (int i = 1; i < view.data.size(); i++) {
            assertTrue(view.data.get(i - 1).getId() > view.data.get(i).getId());
        }
        assertEquals("news 1", view.data.get(23).getTitle());
    }
}
