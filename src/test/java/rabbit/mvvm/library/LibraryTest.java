/*
 * Robolectric checks of library pieces the app uses: CommonAdapter row binding and taps,
 * SwipeRefreshLayout callbacks, and the RxBusSticky and RxBusTag buses. They also cover the
 * AppConstants currency lists, CharacterParser pinyin, RxRetrofitCache's choice between cache and
 * network, SystemShareUtils intents, and a head bar bound from AppHeadConfig. Listeners append
 * what they receive to got, which JUnit recreates with each test instance, and each test compares
 * it with the expected sequence. The first helper reuses got to capture one emission or error.
 */
package rabbit.mvvm.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.exchangrate.JobTestSupport;
import com.android.providers.exchangrate.app.AppConstants;
import com.android.providers.exchangrate.http.AppApiService;
import com.android.providers.exchangrate.model.bean.AddCurrencyBean;
import com.android.providers.exchangrate.model.bean.BankRateConfigBean;
import com.android.providers.exchangrate.model.bean.CurrencyOneBean;
import com.android.providers.exchangrate.model.bean.GetBanksBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.valmevik.exchangrate.R;
import rabbit.mvvm.library.apphead.AppHeadConfig;
import rabbit.mvvm.library.apphead.AppHeadEventHandler;
import rabbit.mvvm.library.apphead.AppHeadStyle;
import rabbit.mvvm.library.base.BaseViewModel;
import rabbit.mvvm.library.base.fragment.BaseFragment;
import rabbit.mvvm.library.databinding.CommonViewHeadLayoutBinding;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.event.RxBusTag;
import rabbit.mvvm.library.http.RetrofitManager;
import rabbit.mvvm.library.http.RxRetrofitCache;
import rabbit.mvvm.library.utils.CharacterParser;
import rabbit.mvvm.library.utils.SystemShareUtils;
import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;
import rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout;
import rabbit.mvvm.library.widget.refreshlayout.base.OnLoadMoreListener;
import rabbit.mvvm.library.widget.refreshlayout.base.OnRefreshListener;
import rx.Observable;
import rx.functions.Action1;

import static com.android.providers.exchangrate.JobTestSupport.settle;
import static com.android.providers.exchangrate.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's rules the screens rest on, and the library calls no screen makes yet. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Layouts are inflated against an AppCompat theme through this wrapper, not the bare
     * application, so the theme attributes the support widgets read can resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_AppCompat_Light_NoActionBar);
    private final List<Object> got = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    /**
     * Max and min price equal the price, so rows differ only in name and price.
     */
    private static CurrencyOneBean.DataBean bank(String name, String price) {
        CurrencyOneBean.DataBean b = new CurrencyOneBean.DataBean();
        b.setName(name);
        b.setPrice(price);
        b.setMax_price(price);
        b.setMin_price(price);
        return b;
    }

    @Test
    public void commonAdapterBindsRowsAndReportsTapPosition() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        CommonAdapter<CurrencyOneBean.DataBean> adapter = new CommonAdapter<>(context, R.layout.frg_price_item_adapter_item, 3);
        adapter.setOnItemClickListener(new CommonAdapter.CommonItemOnClickListener() {
            public void onClick(View view, int position) {
                got.add(position);
            }
        });
        list.setAdapter(adapter);
        adapter.addData(Arrays.asList(bank("中国银行", "6.5"), bank("工商银行", "6.6")));
        // Measuring and laying out by hand at 800 by 1600 makes the RecyclerView bind its rows
        // without a window; both rows fit, giving two children.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        assertEquals(2, list.getChildCount());
        assertEquals(Arrays.asList("工商银行", "6.6"), JobTestSupport.texts(list.getChildAt(1)));
        list.getChildAt(1).performClick();
        // Tapping row 1 reports position 1, zero-based, the same row that getItem(1) returns.
        assertEquals(Arrays.asList((Object) 1), got);
        assertEquals("工商银行", adapter.getItem(1).getName());
    }

    @Test
    public void swipeRefreshLayoutCallsItsListeners() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.act_select_bank, null);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) root.getChildAt(1);
        layout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                got.add("refresh");
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore() {
                got.add("more");
            }
        });
        // Expected trace: setRefreshing(true) reports refresh once and setRefreshing(false)
        // reports nothing. setLoadingMore(true) shows the loading text and reports more once.
        // After setLoadMoreEnabled(false), another setLoadingMore(true) reports nothing, so got
        // ends as refresh, more.
        layout.setRefreshing(true);
        layout.setRefreshing(false);
        layout.setLoadingMore(true);
        assertEquals("正在加载...", ((TextView) layout.findViewById(R.id.tvLoadMore)).getText().toString());
        layout.setLoadingMore(false);
        layout.setLoadMoreEnabled(false);
        layout.setLoadingMore(true);
        assertEquals(Arrays.asList("refresh", "more"), got);
    }

    @Test
    public void busesDeliverByTagAndStickyToLateSubscribers() throws Exception {
        Action1<Object> record = new Action1<Object>() {
            public void call(Object o) {
                got.add(o);
            }
        };
        RxBusSticky sticky = RxBusSticky.getInstance();
        // Sticky trace: 6.5, posted before anyone subscribes, still reaches the later subscriber,
        // and the plain post of 6.6 reaches it too. After the rate sticky is removed, neither the
        // post of 6.7 nor a fresh subscription adds anything.
        sticky.postSticky("rate", "6.5");
        sticky.toObservableSticky("rate", String.class, record::call);
        settle(0);
        sticky.post("6.6");
        settle(0);
        sticky.removeStickyEvent("rate");
        sticky.post("6.7");
        sticky.toObservableSticky("rate", String.class, record::call);
        settle(0);
        sticky.removeStickyEvent("rate");
        assertEquals(Arrays.asList((Object) "6.5", "6.6"), got);

        got.clear();
        RxBusTag bus = RxBusTag.getInstance();
        bus.toObserverableOnMainThread("bank", record::call);
        bus.toObserverableOnMainThread("card", o -> got.add("card:" + o));
        sticky.removeAllStickyEvents();
        // Tagged trace: BC reaches only the bank subscriber, a null posted under card still
        // arrives as card:null, and once bank is removed, ICBC reaches nobody.
        bus.post("bank", "BC");
        settle(0);
        bus.post("card", null);
        settle(0);
        bus.removeObserverable("bank");
        bus.post("bank", "ICBC");
        settle(0);
        bus.removeObserverable("card");
        assertEquals(Arrays.asList((Object) "BC", "card:null"), got);

        List<String> child = new CopyOnWriteArrayList<>();
        // Only the child-thread subscriber of tag c records anything, prefixed with its thread
        // name. Since it runs off the main thread, waitFor polls a concurrent list. After removal,
        // the 200 ms sleep leaves child-2 time to arrive, so a size of 1 shows it did not.
        bus.toObserverableOnMainThread("c", o -> { });
        bus.toObserverableChildThread("c", o -> child.add(Thread.currentThread().getName() + ":" + o));
        bus.post("c", "child-1");
        assertTrue(waitFor(() -> !child.isEmpty()));
        bus.removeObserverable("c");
        bus.post("c", "child-2");
        Thread.sleep(200);
        assertEquals(1, child.size());
        // RxJava's io scheduler names its threads starting with RxIoScheduler.
        assertTrue(child.get(0), child.get(0).matches("RxIoScheduler.*:child-1"));
    }

    @Test
    public void gsonListsOfAppConstantsAndPinyin() {
        List<BankRateConfigBean> cards = AppConstants.getInstance().getBankRateConfig();
        // The card list starts with AUD; the add-currency list starts with a header row of item
        // type 1, followed by the US dollar row.
        assertEquals("AUD", cards.get(0).getShortName());
        assertEquals("澳大利亚元", cards.get(0).getCurrencyName());
        assertEquals("#E94949", AppConstants.getInstance().getBgColor("USD"));
        List<AddCurrencyBean> rows = AppConstants.getInstance().getAddCurrencyBeanList();
        assertEquals("☆常用", rows.get(0).getShortName());
        assertEquals(1, rows.get(0).getItemType());
        assertEquals("美元", rows.get(1).getCurrencyName());
        assertEquals("美国", rows.get(1).getCountryName());
        assertEquals("钯", AppConstants.getInstance().getCurrency("XPD"));
        // Adds getItemType over every row and expects 28, a total to which each header row like
        // row 0 adds 1.
        int titles = 0;
        for (AddCurrencyBean row : rows) {
            titles += row.getItemType();
        }
        assertEquals(28, titles);

        // Pinyin comes out lower-case without tones or separators, and Latin letters pass through
        // unchanged, as USD does.
        assertEquals("meiyuan", CharacterParser.getInstance().getSelling("美元"));
        assertEquals("ruishifalang", CharacterParser.getInstance().getSelling("瑞士法郎"));
        assertEquals("USDmeiyuan", CharacterParser.getInstance().getSelling("USD美元"));
    }

    /**
     * Subscribes to the cleared got with both onNext and onError appending, waits for the first
     * arrival and returns it. An error comes back as the Throwable itself through the unchecked
     * cast, so callers test it with instanceof. If nothing arrives before waitFor returns, get(0)
     * throws.
     */
    private <T> T first(Observable<T> source) throws Exception {
        got.clear();
        source.subscribe(got::add, e -> got.add(e));
        JobTestSupport.waitFor(() -> !got.isEmpty());
        return (T) got.get(0);
    }

    @Test
    public void retrofitCacheServesCacheFirstThenNetwork() throws Exception {
        AppApiService api = RetrofitManager.getInstance(1).createService(AppApiService.class);
        Context app = RuntimeEnvironment.getApplication();
        // Fails at once with an IOException; used as the source when the network must not answer.
        Observable<List<GetBanksBean>> down = Observable.error(new IOException("offline"));
        // Cache trace under key banks: the live call fills the cache. With 60000, the failing
        // source still yields the cached list, same size, first bank BC. With -1 the IOException
        // comes through instead, and with the last argument true it comes through despite the
        // 60000.
        List<GetBanksBean> banks = first(RxRetrofitCache.load(app, "banks", 60000, api.get_banks(), false));
        assertEquals("中国银行", banks.get(0).getName());
        List<GetBanksBean> cached = first(RxRetrofitCache.load(app, "banks", 60000, down, false));
        assertEquals(banks.size(), cached.size());
        assertEquals("BC", cached.get(0).getBank());
        assertTrue(first(RxRetrofitCache.load(app, "banks", -1, down, false)) instanceof IOException);
        assertTrue(first(RxRetrofitCache.load(app, "banks", 60000, down, true)) instanceof IOException);
    }

    @Test
    public void shareIntentsAndHeadBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The share text joins the three strings with newlines; the trailing 7 does not appear in
        // it.
        SystemShareUtils.openSystemShareBord(activity, "美元", "6.5", "http://x.example", 7);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("美元\n6.5\nhttp://x.example", share.getStringExtra(Intent.EXTRA_TEXT));
        // The image share targets a fixed component class, with the path as a file Uri in
        // EXTRA_STREAM and the text under the extra Kdescription.
        SystemShareUtils.shareImgWxQ(activity, "/sdcard/a.png", "rates");
        share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share.getComponent().getClassName());
        assertEquals(Uri.fromFile(new java.io.File("/sdcard/a.png")), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("rates", share.getStringExtra("Kdescription"));

        CommonViewHeadLayoutBinding head = CommonViewHeadLayoutBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.common_view_head_layout, null));
        // Runs before any config is set, so binding with a null config must not fail.
        head.executePendingBindings();
        AppHeadStyle style = new AppHeadStyle();
        style.setAppTitle("汇率");
        style.setAppRightLayoutVisible(View.GONE);
        style.setTextColor(R.color.colorCommonYellow);
        AppHeadConfig config = new AppHeadConfig();
        config.setAppHeadStyle(style);
        config.setAppHeadEventHandler(new AppHeadEventHandler(new AppHeadEventHandler.HeadEventListener() {
            public void onClickLeftBt(View view) {
                got.add("left");
            }

            public void onClickRightBt(View view) {
            }
        }));
        // After setHeadconfig, executePendingBindings applies the style at once: the title, the
        // colour resolved from its resource id, and the right layout gone. The left layout stays
        // visible though the style never sets it.
        head.setHeadconfig(config);
        head.executePendingBindings();
        assertEquals("汇率", head.headTitle.getText().toString());
        assertEquals(context.getColor(R.color.colorCommonYellow), head.headTitle.getCurrentTextColor());
        assertEquals(View.GONE, head.headRightLayout.getVisibility());
        assertEquals(View.VISIBLE, head.headLeftLayout.getVisibility());
        head.headLeftBt.performClick();
        assertEquals(Arrays.asList((Object) "left"), got);
        // Style changes made after binding are not seen until the main looper is idled, which is
        // the looper ViewDataBinding posts rebinds to, so the old title stays until idle().
        style.setAppTitle("历史汇率");
        style.setAppRightLayoutVisible(View.VISIBLE);
        style.setAppRightBtImg(R.mipmap.ic_edition);
        assertEquals("汇率", head.headTitle.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("历史汇率", head.headTitle.getText().toString());
        assertEquals(View.VISIBLE, head.headRightLayout.getVisibility());

        // onCreateView is called directly with no container or saved state, and no host activity
        // is attached.
        HeadFragment fragment = new HeadFragment();
        fragment.onCreateView(LayoutInflater.from(context), null, null);
        View bar = fragment.title("汇率", "返回");
        assertEquals(Arrays.asList("返回", "汇率"), JobTestSupport.texts(bar));
        assertEquals(context.getColor(R.color.colorCommonYellow), ((TextView) bar.findViewById(R.id.head_title)).getCurrentTextColor());
    }

    /**
     * A minimal BaseFragment with empty hooks and the head layout, so the protected
     * onActivityTitle can be called and its effect read from mFragmentView.
     */
    public static class HeadFragment extends BaseFragment<BaseViewModel> {
        protected int getLayoutId() {
            return R.layout.app_fragment_head_layout;
        }

        protected void initViewModel() { }

        protected void initBinding(ViewDataBinding binding) { }

        protected void loadData() { }

        protected void onFragmentVisibleChange(boolean isVisible) { }

        View title(String title, String left) {
            onActivityTitle(title, left, View.VISIBLE, R.color.colorCommonYellow, 0, View.VISIBLE, 0, View.VISIBLE);
            return mFragmentView;
        }
    }
}
