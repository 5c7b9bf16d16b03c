package rabbit.mvvm.library.widget.refreshlayout.view.footerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

/**
 * Load-more footer of SwipeRefreshLayout: a progress bar and a text (ids progressbar, tvLoadMore) that
 * follow the loading state.
 */
public class ClassicLoadMoreFooterView extends FrameLayout {

    public ClassicLoadMoreFooterView(Context context) {
        super(context);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pulled up by offset px; trigger is the distance that starts loading on release. */
    public void onMove(int offset, int trigger) {
        // The text changes once the pull reaches trigger, the same distance at which a release
        // starts loading.
        show(false, offset >= trigger ? "释放加载更多" : "上拉加载更多");
    }

    public void onLoadMore() {
        show(true, "正在加载...");
    }

    public void onReset() {
        show(false, "上拉加载更多");
    }

    private void show(boolean loading, String text) {
        // Both views are looked up on every call, so the footer's layout needs progressbar and
        // tvLoadMore or this throws.
        findViewById(R.id.progressbar).setVisibility(loading ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.tvLoadMore)).setText(text);
    }
}
