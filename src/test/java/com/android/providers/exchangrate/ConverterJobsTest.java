/*
 * Drives the converter tab of MainActivity under Robolectric against the local API server that
 * JobTestSupport puts behind the JVM proxy. openConverter saves a currency order into the
 * ConversionOrderData singleton, opens the tab and waits until GBP's rate has arrived. The tests
 * then type amounts, tap and swipe rows with synthetic touch events, and read each row back as
 * joined text. The singleton is cleared before and after each test, so an order saved by one test
 * never reaches the next. All rate checks rest on GBP at 0.7907 and JPY at about 160.85 per USD.
 */
package com.android.providers.exchangrate;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.providers.exchangrate.data.ConversionOrderData;
import com.android.providers.exchangrate.ui.Fragment.FragmentTab1;
import com.android.providers.exchangrate.ui.activity.AddCurrencyActivity;
import com.android.providers.exchangrate.ui.activity.MainActivity;
import com.android.providers.exchangrate.ui.activity.UseToActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.valmevik.exchangrate.R;

import static com.android.providers.exchangrate.JobTestSupport.nextActivity;
import static com.android.providers.exchangrate.JobTestSupport.settle;
import static com.android.providers.exchangrate.JobTestSupport.texts;
import static com.android.providers.exchangrate.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The converter tab and add currency, from MainActivity's converter tab. */
@RunWith(RobolectricTestRunner.class)
public class ConverterJobsTest {
    /**
     * Set by openConverter. tab1 is the root view of the FragmentTab1 found among the activity's
     * fragments, where the amount field and the base labels live.
     */
    private MainActivity main;
    private View tab1;

    /**
     * Runs once per class, so every test shares one server and one proxy setting.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    /**
     * Dropping the singleton on both sides makes the next getInstance build a fresh one, so each
     * test starts from the order it saves itself.
     */
    @Before
    @After
    public void resetOrder() {
        ConversionOrderData.mConversionOrderData = null;
    }

    /** Saves the currency order, opens the converter tab and waits for the stand-in's rates. */
    private RecyclerView openConverter(String order) throws Exception {
        // Saved before the activity is built, so the tab reads this order when it first fills its
        // list.
        ConversionOrderData.getInstance().saveConversionData(order);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.act_main_tab1).performClick();
        settle(100);
        // The tab's view comes from whichever FragmentTab1 the manager holds. If none is found,
        // tab1 stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTab1) tab1 = f.getView();
        }
        final RecyclerView list = tab1.findViewById(R.id.swipe_target);
        // Rates arrive asynchronously, so row 1 showing GBP's converted value means they are in.
        // With the 0.7907 rate used below, 79.07 means an amount of 100.
        assertTrue(waitFor(() -> row(list, 1).contains("GBP 79.07 英镑")));
        return list;
    }

    private static View item(RecyclerView list, int position) {
        // Throws when the row at that position is not laid out, because the view holder is then
        // null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String row(RecyclerView list, int position) {
        // Joins the row's visible texts and strips the labels of its two swipe buttons, so a row
        // reads as code, amount and name.
        return String.join(" ", texts(item(list, position))).replace(" 曲线 删除", "");
    }

    private static void type(EditText edit, String text) {
        // Appends one char at a time, as a keyboard would, so the field's text watcher sees every
        // intermediate value.
        for (char c : text.toCharArray()) edit.getText().append(c);
    }

    private static void touch(View target, float x, float y, float... moveXs) {
        // All events share one timestamp. The moves update x, so the UP lands where the last move
        // ended; this is what turns the gesture into a swipe rather than a tap.
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float mx : moveXs) {
            x = mx;
            target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap (or a leftward swipe) on a row through the list, as a finger would. */
    private static void tap(RecyclerView list, int position, boolean swipe) {
        View v = item(list, position);
        // Touches at 80% of the row's width and half its height. The coordinates are relative to
        // the list, because the events go to the list.
        float x = v.getLeft() + v.getWidth() * 0.8f, y = v.getTop() + v.getHeight() / 2f;
        if (swipe) {
            // Moves left in growing steps, ending 260 px from the start, which is far enough to
            // slide the row open; the test checks this through the row's scroll offset.
            touch(list, x, y, x - 20, x - 60, x - 120, x - 200, x - 260);
        } else {
            touch(list, x, y);
        }
    }

    @Test
    public void converterConvertsTypedAmountSwitchesBaseAndEditsRows() throws Exception {
        RecyclerView list = openConverter("USD:GBP:JPY:XAU");
        EditText amount = tab1.findViewById(R.id.frg_tab1_base_money_sum);
        amount.setText("");
        type(amount, "1000.05"); // "1000.0" on the way keeps its zero
        settle(100);
        assertEquals("1,000.05", amount.getText().toString());
        amount.setText("");
        type(amount, "1234.5");
        settle(100);
        assertEquals("1,234.5", amount.getText().toString());
        // With USD as base, each row is 1234.5 times its rate: GBP 1234.5 × 0.7907 = 976.12 and
        // JPY 1234.5 × 160.85 ≈ 198,569.32. XAU has no rate and shows dashes.
        assertEquals("USD 1,234.50 美元", row(list, 0));
        assertEquals("GBP 976.12 英镑", row(list, 1));
        assertEquals("JPY 198,569.32 日元", row(list, 2));
        assertEquals("XAU=x --", row(list, 3));

        // a code the server lacks toasts and shakes instead of becoming the base
        tap(list, 3, false);
        assertEquals("该货币暂时没有数据", ShadowToast.getTextOfLatestToast());
        settle(100);
        // The shake shows up as exactly one animation on the XAU row.
        assertEquals(1, shadowOf(item(list, 3)).getAnimations().size());

        // GBP becomes the base: each row is amount / 0.7907 * its own rate
        tap(list, 1, false);
        settle(100);
        assertEquals("GBP", ((TextView) tab1.findViewById(R.id.frg_tab1_base_money_code)).getText().toString());
        assertEquals("英镑", ((TextView) tab1.findViewById(R.id.frg_tab1_base_money_name)).getText().toString());
        // 1234.5 / 0.7907 = 1,561.27 USD, and 1,561.27 × 160.85 ≈ 251,131.05 JPY.
        assertEquals("USD 1,561.27 美元", row(list, 0));
        assertEquals("GBP 1,234.50 英镑", row(list, 1));
        assertEquals("JPY 251,131.05 日元", row(list, 2));

        // swiped open, the curve button opens UseToActivity and the delete button removes the row
        tap(list, 2, true);
        // A positive scroll offset shows that the row has slid open to reveal its buttons.
        assertTrue(item(list, 2).getScrollX() > 0);
        item(list, 2).findViewById(R.id.frg_tab1_swipe_item_quxianbt).performClick();
        assertEquals(UseToActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(list, 0, true);
        item(list, 0).findViewById(R.id.frg_tab1_swipe_item_deletebt).performClick();
        settle(500);
        // Deleting row 0 (USD) rewrites the saved order. The list keeps four items: the three
        // currencies plus the trailing row that opens AddCurrencyActivity.
        assertEquals("GBP:JPY:XAU", ConversionOrderData.getInstance().getConversionData());
        assertEquals("GBP 1,234.50 英镑", row(list, 0));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void amountPastFourDecimalsElevenDigitsOrLeadingZeroIsCutAndToasts() throws Exception {
        RecyclerView list = openConverter("USD:GBP");
        EditText amount = tab1.findViewById(R.id.frg_tab1_base_money_sum);
        // Each case gives the typed input, what the field keeps, and GBP at 0.7907: 1.2345 gives
        // 0.98, the eleven kept digits 12,345,678,901 give 9,761,728,307.02, and a leading zero
        // cut back to 0 gives 0.00.
        String[][] cases = {{"1.23456", "1.2345", "GBP 0.98 英镑"}, {"123456789012", "12,345,678,901", "GBP 9,761,728,307.02 英镑"},
                {"05", "0", "GBP 0.00 英镑"}};
        for (String[] c : cases) {
            amount.setText("");
            // Reset so that each case's toast is checked on its own rather than left over from the
            // previous case.
            ShadowToast.reset();
            type(amount, c[0]);
            settle(100);
            assertEquals(c[1], amount.getText().toString());
            assertEquals("超出位数限制", ShadowToast.getTextOfLatestToast());
            assertEquals(c[2], row(list, 1));
        }
    }

    @Test
    public void addCurrencySearchesByCodeNameAndPinyinJumpsToLetterAndAddsToConverter() throws Exception {
        RecyclerView list = openConverter("USD:GBP");
        // Position 2 is the row after the two saved currencies, and tapping it opens
        // AddCurrencyActivity.
        tap(list, 2, false);
        AddCurrencyActivity add = nextActivity(main);
        RecyclerView groups = add.findViewById(R.id.act_add_currency_select_recyclerview);
        assertEquals("☆常用", row(groups, 0));

        // the side bar's "U" brings the U group's title to the top
        View bar = add.findViewById(R.id.act_add_currency_side_view);
        // 21.5/28 of the bar's height is the middle of the 22nd of 28 equal slots, which the test
        // expects to be U.
        touch(bar, bar.getWidth() / 2f, bar.getHeight() * 21.5f / 28);
        settle(100);
        int first = ((LinearLayoutManager) groups.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("U", row(groups, first));

        EditText search = add.findViewById(R.id.act_add_currency_search_edittext);
        shadowOf(add).setCurrentFocus(search);
        RecyclerView found = add.findViewById(R.id.act_add_currency_search_recyclerview);
        // Queries by code, by name and by pinyin. Codes already in the saved order carry the added
        // label.
        String[][] cases = {{"u", "USD 美元 已添加"}, {"美元", "USD 美元 已添加"}, {"巴布亚", "PGK 巴布亚新几内亚基那"}, {"taizhu", "THB 泰铢"}};
        for (String[] c : cases) {
            search.setText("");
            type(search, c[0]);
            settle(100);
            // While search results show, the grouped list's layout is hidden.
            assertEquals(View.GONE, add.findViewById(R.id.act_add_currency_select_layout).getVisibility());
            assertEquals(c[1], row(found, 0));
        }

        item(found, 0).performClick();
        assertTrue(add.isFinishing());
        // Clicking THB finishes the screen and appends THB to the saved order.
        assertEquals("USD:GBP:THB", ConversionOrderData.getInstance().getConversionData());
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        settle(100);
        // The new row lands after USD and GBP. Its name text differs from the one in the search
        // results.
        assertEquals("THB 3,672.00 泰国铢", row(list, 2));
    }
}
