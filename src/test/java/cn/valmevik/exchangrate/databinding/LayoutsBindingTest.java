/*
 * Builds a data binding for each XML file under src/main/res/layout, resolving the file name to a
 * layout id at run time, and checks each generated binding by reflection with checkFields. Where
 * rabbit.mvvm.library.databinding has a class of the same simple name, its static bind(View) is
 * called on a second, plainly inflated tree and checked the same way. The lookedUp map decides
 * which layouts also get their ids searched under the root. The run ends by binding a DataBean
 * into the price item binding and reading two TextViews back.
 */
package cn.valmevik.exchangrate.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.model.bean.CurrencyOneBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout of src/main/res/layout through DataBindingUtil (and through the
 * rabbit.mvvm.library binding of the same layout where there is one) and checks that every view
 * and included binding the binding class holds was found, of its declared class, and that the
 * ids the screens look up with findViewById are there; the price comparison row shows its bean.
 * The plain Application keeps the app's start-up request to the config server out of this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsBindingTest {
    /**
     * One array is stored under many keys of lookedUp, so it must not be changed; concat copies
     * it.
     */
    private static final String[] HEAD_IDS = {"ll_head_bg", "head_left_layout", "head_left_bt",
            "head_left_title", "head_title", "head_right_layout", "head_right_bt"};

    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        // The AppCompat theme lets layouts that use AppCompat widgets or theme attributes inflate;
        // the bare application context would not supply it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // This one parent is reused for every layout and only gives the root its layout params,
        // because each inflate passes attachToRoot false.
        FrameLayout parent = new FrameLayout(context);
        Map<String, String[]> lookedUp = new HashMap<>();
        for (String head : new String[]{"act_about", "act_collection", "act_select_bank", "act_useto",
                "act_web", "app_head_layout", "app_fragment_head_layout", "frg_tab0", "frg_tab1",
                "frg_tab2", "frg_tab3"}) {
            lookedUp.put(head, HEAD_IDS);
        }
        // frg_tab3 was already put by the loop above, so this longer list replaces it; it has to
        // come after the loop.
        lookedUp.put("frg_tab3", concat(HEAD_IDS, "tv_bank_name", "frg_tab3_bank", "frg_tab3_collection",
                "frg_tab3_about", "frg_tab3_add_good", "frg_tab3_feedback"));
        lookedUp.put("act_main", new String[]{"content", "act_main_tab0", "act_main_tab1", "act_main_tab2",
                "act_main_tab3"});
        lookedUp.put("act_splash", new String[]{"layout_splash"});
        lookedUp.put("act_historical_exchangerate", new String[]{"head_left_bt"});
        lookedUp.put("frg_curve", new String[]{"frg_curve_7_days", "frg_curve_30_days", "frg_curve_90_days",
                "frg_curve_180_days"});
        lookedUp.put("frg_curve_item", new String[]{"tv_curve_name", "tv_1", "tv_2", "tv_3", "tv_4", "tv_5"});
        lookedUp.put("frg_price_item", new String[]{"tv_price"});
        lookedUp.put("frg_tab1_swipe_item", new String[]{"frg_tab1_swipe_item_money_icon",
                "frg_tab1_swipe_item_money_code", "frg_tab1_base_money_sum", "frg_tab1_base_money_name",
                "frg_tab1_swipe_item_quxianbt", "frg_tab1_swipe_item_deletebt"});

        // The path is relative to the working directory, so the test must run from the module
        // directory; list returns null when the folder is missing, and the assert turns that into
        // a failure.
        String[] files = new File("src/main/res/layout").list();
        assertNotNull(files);
        // File.list has no defined order, so sorting keeps the visit order, and so the first
        // failing layout, the same on every run.
        Arrays.sort(files);
        int bound = 0;
        for (String file : files) {
            // Assumes every entry ends in .xml and cuts those four characters off, e.g.
            // frg_tab3.xml becomes frg_tab3.
            String name = file.substring(0, file.length() - ".xml".length());
            int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // DataBindingUtil gives null for a layout without a <layout> root, so the assert below
            // requires every file to be a data-binding layout.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            assertNotNull(name, binding);
            checkFields(name, binding);
            // Runs the binding expressions now, with all variables unset, so an expression that
            // throws on null values fails here.
            binding.executePendingBindings();
            String[] ids = lookedUp.get(name);
            // Layouts with no entry in lookedUp get ids null and skip the lookup.
            for (int i = 0; ids != null && i < ids.length; i++) {
                int id = context.getResources().getIdentifier(ids[i], "id", context.getPackageName());
                assertNotNull(name + " has no view " + ids[i], binding.getRoot().findViewById(id));
            }
            // The library module's binding of the same layout must bind it as well.
            Class<?> libraryBinding;
            try {
                // Both modules name a binding class after the same layout, so the library class is
                // looked up by this simple name; when there is none, the layout is checked once
                // only.
                libraryBinding = Class.forName("rabbit.mvvm.library.databinding." + binding.getClass().getSimpleName());
            } catch (ClassNotFoundException e) {
                libraryBinding = null;
            }
            if (libraryBinding != null) {
                // A second tree from the plain inflater is handed to bind, which is called by
                // reflection because the class is only known by name.
                View root = inflater.inflate(layoutId, parent, false);
                checkFields(name, (ViewDataBinding) libraryBinding.getMethod("bind", View.class).invoke(null, root));
            }
            bound++;
        }
        // Each file that passed counts once, so the layout folder must hold exactly 39 files, no
        // more and no fewer.
        assertEquals(39, bound);

        // The price comparison row shows its bean's bank name and price.
        CurrencyOneBean.DataBean bank = new CurrencyOneBean.DataBean();
        bank.setName("中国银行");
        bank.setPrice("6.5");
        bank.setMax_price("6.6");
        bank.setMin_price("6.4");
        FrgPriceItemAdapterItemBinding row = FrgPriceItemAdapterItemBinding.inflate(inflater, parent, false);
        // setVariable returns true only when the binding declares a variable with that id.
        assertTrue(row.setVariable(3, bank));
        row.executePendingBindings();
        assertEquals("中国银行", row.frgPriceItemAdapterItemBank.getText().toString());
        assertEquals("6.5", row.frgPriceItemAdapterItemPrice.getText().toString());
    }

    /**
     * Checks only the fields declared on the binding's own class that are instance fields of a
     * View or nested binding type. setAccessible reaches fields that are not public. A null value
     * means the view was never found; the isInstance check catches a view of another class placed
     * in the field.
     */
    private static void checkFields(String layout, ViewDataBinding binding) throws IllegalAccessException {
        for (Field field : binding.getClass().getDeclaredFields()) {
            Class<?> type = field.getType();
            if (Modifier.isStatic(field.getModifiers())
                    || !(View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type))) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(binding);
            String what = layout + ": " + binding.getClass().getName() + "." + field.getName();
            assertNotNull(what, value);
            assertTrue(what + " is " + value.getClass(), type.isInstance(value));
        }
    }

    /**
     * E.g. concat({a, b}, c, d) gives {a, b, c, d}: copyOf pads the tail with nulls, which
     * arraycopy then fills.
     */
    private static String[] concat(String[] first, String... more) {
        String[] all = Arrays.copyOf(first, first.length + more.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }
}
