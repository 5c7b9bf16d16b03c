/*
 * Drives MainActivity's first tab and the screens it opens, building expected texts from the
 * server's own JSON replies, fetched through the JVM's proxy settings. Each test saves a card
 * order in SortCradData, builds MainActivity and waits until the first card shows a price. Helpers
 * tap, drag and pull by dispatching MotionEvents to the list and then settling the looper. reset
 * runs before and after every test, clearing both singletons and all sticky events.
 */
package com.android.providers.exchangrate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.data.SortCradData;
import com.android.providers.exchangrate.ui.activity.HistoricalExchangeRateActivity;
import com.android.providers.exchangrate.ui.activity.MainActivity;
import com.android.providers.exchangrate.ui.activity.SelectBankActivity;
import com.android.providers.exchangrate.ui.activity.SelectCardActivity;
import com.android.providers.exchangrate.model.bean.CurrencyOneBean;
import com.android.providers.exchangrate.model.bean.CurrencyRateBean;
import com.android.providers.exchangrate.ui.Fragment.FragmentPriceItem;
import com.android.providers.exchangrate.ui.adapter.FragmentTab0Adpapter;
import com.android.providers.exchangrate.ui.adapter.TabViewPageAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import cn.valmevik.exchangrate.R;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.http.OkHttpUtil;

import static com.android.providers.exchangrate.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Tab0's bank-rate cards, select card, history, select bank. */
@RunWith(RobolectricTestRunner.class)
public class BankJobsTest {
    /**
     * Kept so tests can reach the activity and pause or resume it around other screens.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Before
    @After
    public void reset() {
        SortCradData.mSortCradData = null;
        AppConfigData.mAppConfigData = null;
        RxBusSticky.getInstance().removeAllStickyEvents();
    }

    /** The stand-in's reply to a path of api-one.example, through the proxy. */
    private static JSONArray reply(String path) throws Exception {
        // The \A delimiter makes the whole body one token; URL.openStream uses the JVM's http
        // proxy properties, so the request reaches the same server as the app.
        try (Scanner s = new Scanner(new URL("http://api-one.example/" + path).openStream(), "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next()).getJSONArray("data");
        }
    }

    /** The card Tab0 shows for a currency of the bank's get_bank_rate reply. */
    private static String card(String bank, String code) throws Exception {
        // Builds the row text the Tab0 adapter should show, its labels and prices joined by |, for
        // the entry whose currency_code matches. The loop has no bound, so a code missing from the
        // reply ends in a JSONException.
        JSONArray a = reply("get_bank_rate/" + bank);
        for (int i = 0; ; i++) {
            JSONObject r = a.getJSONObject(i);
            if (r.getString("currency_code").equals(code)) {
                return r.getString("currency") + "|" + code + "|汇入价|" + r.getString("buy_price1") + "|钞入价|"
                        + r.getString("buy_price2") + "|汇/钞卖出价|" + r.getString("sell_price") + "|中间价|" + r.getString("cen_price");
            }
        }
    }

    private static String sorted() {
        // The saved order as codes joined by colons, e.g. USD:CNY:EUR.
        return SortCradData.getInstance(null).getSortData();
    }

    private static List<String> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        List<String> out = new ArrayList<>();
        // Only children currently laid out are read, one string per card, its texts joined by |.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(String.join("|", texts(rv.getChildAt(i))));
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private RecyclerView startTab0(String order) throws Exception {
        // The order is saved before the activity is built, so Tab0 reads it at start.
        SortCradData.getInstance(null).saveSortData(order);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView rv = main.get().findViewById(R.id.swipe_target);
        // A first card without "--" means the reply's prices have arrived; the settle lets the
        // remaining work finish.
        assertTrue(waitFor(() -> !rows(rv).get(0).contains("--")));
        settle(500);
        return rv;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Activity from, Class<?> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    /**
     * A single-pointer event whose down time equals its event time; it is recycled once
     * dispatched.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(RecyclerView rv, int pos) throws Exception {
        View c = rv.getChildAt(pos);
        // getX and getY are relative to the list, so the event lands 20 px inside the card's
        // top-left corner.
        touch(rv, MotionEvent.ACTION_DOWN, c.getX() + 20, c.getY() + 20);
        touch(rv, MotionEvent.ACTION_UP, c.getX() + 20, c.getY() + 20);
        settle(600);
    }

    /** Long-presses card from and drags it sideways over card to, in the same row, and lets go; how far it had moved. */
    private static float drag(RecyclerView rv, int from, int to) throws Exception {
        // The 700 ms settle after DOWN outlasts the platform's long-press timeout, so the drag
        // begins. The ten moves step by dx/8 and end at 10/8 of the distance, e.g. dx 300 gives
        // steps of 37.5 up to 375, past the target card. Drawing the list into a bitmap runs its
        // draw pass, so a translation applied while drawing is in place when it is read, before UP
        // ends the drag.
        View card = rv.getChildAt(from);
        float x = rv.getChildAt(from).getX() + 20, y = rv.getChildAt(from).getY() + 20;
        float dx = rv.getChildAt(to).getX() - rv.getChildAt(from).getX();
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        settle(700);
        for (int i = 1; i <= 10; i++) {
            touch(rv, MotionEvent.ACTION_MOVE, x + dx * i / 8, y);
            settle(50);
        }
        rv.draw(new Canvas(Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888)));
        float moved = card.getTranslationX();
        touch(rv, MotionEvent.ACTION_UP, x + dx * 10 / 8, y);
        settle(1000);
        return moved;
    }

    @Test
    public void tab0ShowsBankRatesInSavedOrderEditsDragsAndOpensScreens() throws Exception {
        // CNY shows "--" for every price, and the last row has no texts.
        RecyclerView rv = startTab0("USD:CNY:EUR");
        // CNY is a code no bank quotes; the last card is "add"
        assertEquals(Arrays.asList(card("BC", "USD"), "人民币|CNY|汇入价|--|钞入价|--|汇/钞卖出价|--|中间价|--",
                card("BC", "EUR"), ""), rows(rv));
        assertEquals("中国银行", text(main.get(), R.id.frg_tab0_bank_name));

        // Dropping the first card on the second swaps them, and the new order is saved.
        drag(rv, 0, 1);
        assertEquals("CNY:USD:EUR", sorted());
        // the "add" card stays last: dragging a card onto it changes nothing
        drag(rv, 2, 3);
        assertEquals(Arrays.asList("CNY", "USD", "EUR", ""), codes(rv));
        assertEquals("CNY:USD:EUR", sorted());
        // nor does the "add" card lift for a drag
        assertEquals(0f, drag(rv, 3, 2), 0f);
        assertEquals(Arrays.asList("CNY", "USD", "EUR", ""), codes(rv));

        // The header's right button puts the cards into a mode where a tap removes the card. The
        // second press below leaves that mode, after which taps open screens.
        main.get().findViewById(R.id.head_right_bt).performClick();
        settle(300);
        tap(rv, 0);
        assertEquals("USD:EUR", sorted());
        assertEquals(Arrays.asList("USD", "EUR", ""), codes(rv));
        // a card's click listener gets where the card is now: USD moved up from 1 to 0
        int[] clicked = {-1};
        ((FragmentTab0Adpapter) rv.getAdapter()).setOnItemClickListener((v, p) -> clicked[0] = p);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, clicked[0]);
        main.get().findViewById(R.id.head_right_bt).performClick();
        settle(300);

        // Card 1 is a currency and opens its history; card 2 is the add card and opens the
        // currency picker.
        tap(rv, 1);
        open(main.get(), HistoricalExchangeRateActivity.class);
        tap(rv, 2);
        open(main.get(), SelectCardActivity.class);
    }

    @Test
    public void selectCardAddsACurrencyOnce() throws Exception {
        // Each round taps the add card, which is the last child.
        RecyclerView rv = startTab0("USD:EUR");
        for (int round = 0; round < 2; round++) {
            tap(rv, rv.getChildCount() - 1);
            ActivityController<Activity> select = open(main.get(), SelectCardActivity.class);
            RecyclerView list = select.get().findViewById(R.id.act_selectcard_recyclerview);
            // Rows 3 to 5 of the picker; currencies already on Tab0 carry an extra text marking
            // them as added.
            assertEquals(Arrays.asList("DKK|丹麦克朗", "EUR|欧元|已添加", round == 0 ? "GBP|英镑" : "GBP|英镑|已添加"),
                    rows(list).subList(3, 6));
            // Child 5 is the GBP row.
            list.getChildAt(5).performClick();
            settle(700);
            // the first tap adds GBP and closes; the second changes nothing
            assertEquals(round == 0, select.get().isFinishing());
            assertEquals("USD:EUR:GBP", sorted());
            assertEquals(Arrays.asList("USD", "EUR", "GBP", ""), codes(rv));
            // Destroying it means the next round opens a new picker instance.
            select.pause().stop().destroy();
        }
        assertEquals(card("BC", "GBP"), rows(rv).get(2));
    }

    /** Max, min and the oldest, middle and newest dates of the last days of buy_price1. */
    private static List<String> curve(JSONArray a, int days) throws Exception {
        String max = null, min = null;
        for (int i = 0; i < days; i++) {
            String p = a.getJSONObject(i).getString("buy_price1");
            if (max == null || Float.parseFloat(p) > Float.parseFloat(max)) max = p;
            if (min == null || Float.parseFloat(p) < Float.parseFloat(min)) min = p;
        }
        return Arrays.asList("最高值:" + max, "最低值:" + min, a.getJSONObject(days - 1).getString("date"),
                a.getJSONObject(days / 2).getString("date"), a.getJSONObject(0).getString("date"));
    }

    private static List<String> shown(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(a, id));
        return out;
    }

    @Test
    public void historyDrawsCurvesAndComparesBanks() throws Exception {
        RecyclerView rv = startTab0("USD:CNY");
        tap(rv, 0);
        ActivityController<Activity> history = open(main.get(), HistoricalExchangeRateActivity.class);
        Activity h = history.get();
        // One 180-day reply supplies the expected values for both the 7-day and 30-day views.
        JSONArray days = reply("get_currency_rate/BC/USD/180");
        assertTrue(waitFor(() -> text(h, R.id.tv_4).length() > 0));
        assertEquals(curve(days, 7), shown(h, R.id.tv_4, R.id.tv_5, R.id.tv_1, R.id.tv_2, R.id.tv_3));
        h.findViewById(R.id.frg_curve_30_days).performClick();
        settle(300);
        assertEquals(curve(days, 30), shown(h, R.id.tv_4, R.id.tv_5, R.id.tv_1, R.id.tv_2, R.id.tv_3));
        // an older day with no price ("--") is left out of the curve
        CurrencyRateBean rates = RxBusSticky.getInstance().getStickyEvent("CurrencyRateBean", CurrencyRateBean.class);
        rates.getData().get(1).setBuy_price1("--");
        days.remove(1);
        RxBusSticky.getInstance().postSticky("CurrencyRateBean", rates);
        h.findViewById(R.id.frg_curve_7_days).performClick();
        settle(300);
        assertEquals(curve(days, 6), shown(h, R.id.tv_4, R.id.tv_5, R.id.tv_1, R.id.tv_2, R.id.tv_3));

        TabLayout tabs = h.findViewById(R.id.act_historical_head_tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView prices = h.findViewById(R.id.frg_price_item_recyclerview);
        assertTrue(waitFor(() -> prices.getChildCount() > 0));
        JSONArray banks = reply("get_currency_one/USD/buy_price1");
        // Every bank in the reply becomes an item, but only the rows laid out on screen are
        // compared below.
        assertEquals(banks.length(), prices.getAdapter().getItemCount());
        for (int i = 0; i < prices.getChildCount(); i++) {
            assertEquals(banks.getJSONObject(i).getString("name") + "|" + banks.getJSONObject(i).getString("price"),
                    rows(prices).get(i));
        }
        // the nested pages belong to their tab's fragment
        ViewPager curves = h.findViewById(R.id.frg_curve_viewpager), pages = h.findViewById(R.id.frg_price_viewpager);
        assertNotNull(((FragmentPagerAdapter) curves.getAdapter()).getItem(0).getParentFragment());
        FragmentPriceItem item = (FragmentPriceItem) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        assertNotNull(item.getParentFragment());
        // max and min go by value: 10.2 is above 9.8
        List<CurrencyOneBean.DataBean> plain = new ArrayList<>();
        for (String p : new String[] {"9.8", "10.2", "--"}) {
            plain.add(new CurrencyOneBean.DataBean());
            plain.get(plain.size() - 1).setPrice(p);
        }
        // A string comparison would put "9.8" above "10.2"; the entry with "--" is not counted.
        item.onSuccess(plain);
        assertEquals(Arrays.asList("10.2", "9.8"), Arrays.asList(plain.get(0).getMax_price(), plain.get(0).getMin_price()));
        // pages handed in anew are shown, not the ones cached at their positions
        FragmentPriceItem fresh = FragmentPriceItem.getInstance("中间价");
        ((TabViewPageAdapter) pages.getAdapter()).addFragment(Arrays.<Fragment>asList(fresh), Arrays.asList("中间价"));
        assertTrue(waitFor(() -> fresh.getView() != null));
        Activity again = history.recreate().get(); // a configuration change keeps the currency
        assertTrue(waitFor(() -> text(again, R.id.tv_4).length() > 0));
        again.findViewById(R.id.head_left_bt).performClick();
        assertTrue(again.isFinishing());
        history.pause().stop().destroy();

        // no bank quotes CNY: the server's empty reply shows "no data"
        tap(rv, 1);
        Activity none = open(main.get(), HistoricalExchangeRateActivity.class).get();
        assertTrue(waitFor(() -> text(none, R.id.tips_err_msg).equals("暂无数据")));
        assertEquals("", text(none, R.id.tv_4));
    }

    @Test
    public void selectBankSavesTheBankAndTabsShowIt() throws Exception {
        // Tab3 shows the saved bank's name, and choosing another bank in the list saves its code
        // and updates Tab3 and Tab0.
        RecyclerView rv = startTab0("USD");
        main.get().findViewById(R.id.act_main_tab3).performClick();
        settle(300);
        assertEquals("中国银行", text(main.get(), R.id.tv_bank_name));
        main.get().findViewById(R.id.frg_tab3_bank).performClick();
        ActivityController<Activity> select = open(main.get(), SelectBankActivity.class);
        RecyclerView list = select.get().findViewById(R.id.swipe_target);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        assertEquals(Arrays.asList("中国银行", "工商银行", "建设银行", "农业银行", "交通银行", "招商银行"), rows(list));
        // the chosen bank is checked, the others masked
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0, list.getChildAt(i).findViewById(R.id.iv_select_bank).isShown());
            assertEquals(i != 0, list.getChildAt(i).findViewById(R.id.rl_bank_bg).isShown());
        }
        // MainActivity is paused while the picker is in front and resumed after it closes, so Tab3
        // reads the new bank again.
        main.pause();
        list.getChildAt(1).performClick();
        assertTrue(select.get().isFinishing());
        assertEquals("ICBC", AppConfigData.getInstance().getBankCode());
        select.pause().stop().destroy();
        main.resume();
        settle(300);
        assertEquals("工商银行", text(main.get(), R.id.tv_bank_name));

        // Tab0 shows the new bank's rates on a pull
        main.get().findViewById(R.id.act_main_tab0).performClick();
        // The list's parent takes the pull: DOWN near the top, then MOVEs to y 40 and y 300, then
        // UP.
        View refresh = (View) rv.getParent();
        touch(refresh, MotionEvent.ACTION_DOWN, 100, 10);
        touch(refresh, MotionEvent.ACTION_MOVE, 100, 40);
        touch(refresh, MotionEvent.ACTION_MOVE, 100, 300);
        touch(refresh, MotionEvent.ACTION_UP, 100, 300);
        assertEquals("工商银行", text(main.get(), R.id.frg_tab0_bank_name));
        String icbc = card("ICBC", "USD");
        assertTrue(waitFor(() -> rows(rv).get(0).equals(icbc)));

        // with the server out of reach the error shows, and a later pull loads the banks
        String port = System.getProperty("http.proxyPort");
        // Port 1 refuses connections, and evictAll drops pooled connections to the old port, so
        // the new screen's request fails.
        System.setProperty("http.proxyPort", "1");
        OkHttpUtil.getInstance().getOkHttpClient().connectionPool().evictAll();
        Activity offline = Robolectric.buildActivity(SelectBankActivity.class).setup().get();
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("发生错误")));
        // The port is restored before the pull, so the retry reaches the server.
        System.setProperty("http.proxyPort", port);
        RecyclerView banks = offline.findViewById(R.id.swipe_target);
        View pull = (View) banks.getParent();
        touch(pull, MotionEvent.ACTION_DOWN, 100, 10);
        touch(pull, MotionEvent.ACTION_MOVE, 100, 40);
        touch(pull, MotionEvent.ACTION_MOVE, 100, 300);
        touch(pull, MotionEvent.ACTION_UP, 100, 300);
        assertTrue(waitFor(() -> banks.getChildCount() == 6));
    }

    private static List<String> codes(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> t = texts(rv.getChildAt(i));
            // The second text of a card is its currency code; the add card has at most one text
            // and yields "".
            out.add(t.size() > 1 ? t.get(1) : "");
        }
        return out;
    }
}
