/*
 * Custom ViewGroup that sizes itself to the target and places the header, target and footer in
 * onLayout from one vertical offset. That offset is the drag distance while a pull is tracked, the
 * header height while refreshing, minus the footer height while loading more, and zero otherwise.
 * Touches go through trackPull from both onInterceptTouchEvent and onTouchEvent. Once a pull is
 * recognised the layout takes the gesture, moves by half the finger distance and on release starts
 * a refresh or load-more or springs back. Callers end a refresh or load by passing false to
 * setRefreshing or setLoadingMore.
 */
package rabbit.mvvm.library.widget.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.widget.refreshlayout.base.OnLoadMoreListener;
import rabbit.mvvm.library.widget.refreshlayout.base.OnRefreshListener;
import rabbit.mvvm.library.widget.refreshlayout.view.footerview.ClassicLoadMoreFooterView;

/**
 * Hosts a header (id swipe_refresh_header), a scrolling target (swipe_target) and a load-more
 * footer (swipe_load_more_footer). Pulling the target down at its top past the header's height
 * refreshes; pulling it up at its end past the footer's height, or scrolling a RecyclerView target
 * to its end, loads more while load-more is enabled. While refreshing the header shows above the
 * target, while loading more the footer shows below it.
 */
public class SwipeRefreshLayout extends ViewGroup {
    /** Header and footer push the target (0); any other style slides them over a resting target. */
    public static final int STYLE_CLASSIC = 0;

    /**
     * The three children are looked up by id in onFinishInflate; any of them may be null, and
     * layout skips the null ones.
     */
    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnabled = true;
    private int mStyle = STYLE_CLASSIC;
    private final int mTouchSlop;
    /**
     * mDownY is where the finger went down; mDragOffset is the current pull distance, positive for
     * a pull down and negative for a pull up.
     */
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;
    private int mDragOffset;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findViewById(R.id.swipe_refresh_header);
        mTargetView = findViewById(R.id.swipe_target);
        mFooterView = findViewById(R.id.swipe_load_more_footer);
        if (mTargetView instanceof RecyclerView) {
            ((RecyclerView) mTargetView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 means the list scrolled toward its end, and canScrollVertically(1)
                    // false means it can go no further. setLoadingMore ignores the repeat calls
                    // that further scroll events make while a load is running.
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && !mRefreshing) {
                        // post runs the state change after the scroll callback returns, so
                        // requestLayout and the listener are not triggered from inside
                        // RecyclerView's scroll pass.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingMore(true);
                            }
                        });
                    }
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setSwipeStyle(int style) {
        mStyle = style;
        requestLayout();
    }

    /** true shows the header and calls the OnRefreshListener; false hides it. */
    public void setRefreshing(boolean refreshing) {
        // The early return makes repeated calls harmless, so onRefresh fires once per refresh
        // start.
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        requestLayout();
        if (refreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /** true shows the footer and calls the OnLoadMoreListener, unless load-more is disabled. */
    public void setLoadingMore(boolean loadingMore) {
        // Only turning loading on is blocked while load-more is disabled, so a running load can
        // still be stopped with false.
        if (loadingMore == mLoadingMore || (loadingMore && !mLoadMoreEnabled)) {
            return;
        }
        mLoadingMore = loadingMore;
        if (mFooterView instanceof ClassicLoadMoreFooterView) {
            if (loadingMore) {
                ((ClassicLoadMoreFooterView) mFooterView).onLoadMore();
            } else {
                ((ClassicLoadMoreFooterView) mFooterView).onReset();
            }
        }
        requestLayout();
        if (loadingMore && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is measured, but the layout takes its size from the target alone; the
            // header and footer never add to it.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == mTargetView) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Distance the content is moved: down by the header, up (negative) by the footer. */
    private int currentOffset() {
        if (mDragging) {
            return mDragOffset;
        }
        if (mRefreshing) {
            return height(mHeaderView);
        }
        if (mLoadingMore) {
            return -height(mFooterView);
        }
        return 0;
    }

    private static int height(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = currentOffset();
        int height = b - t;
        if (mTargetView != null) {
            int top = mStyle == STYLE_CLASSIC ? offset : 0;
            mTargetView.layout(0, top, mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            // The header's bottom edge sits at the offset: at 0 the header lies fully above the
            // top, out of view, and with a 120 px header it fills 0 to 120 while refreshing.
            int bottom = Math.max(offset, 0);
            mHeaderView.layout(0, bottom - height(mHeaderView), mHeaderView.getMeasuredWidth(), bottom);
        }
        if (mFooterView != null) {
            // The footer's top edge sits at the layout height plus the negative offset: with a
            // 1000 px layout and a 100 px footer it spans 1000 to 1100 at rest and 900 to 1000
            // while loading more.
            int top = height + Math.min(offset, 0);
            mFooterView.layout(0, top, mFooterView.getMeasuredWidth(), top + height(mFooterView));
        }
    }

    /** Follows a gesture and tells whether it has become a pull of the target. */
    private boolean trackPull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging
                && !mRefreshing && !mLoadingMore && mTargetView != null) {
            float dy = ev.getY() - mDownY;
            // A pull down needs the target unable to scroll up, and a pull up needs load-more
            // enabled and the target unable to scroll down. A move still within the touch slop
            // decides nothing yet.
            if (dy > mTouchSlop && !mTargetView.canScrollVertically(-1)) {
                mDragging = true;
                mPullDown = true;
            } else if (dy < -mTouchSlop && mLoadMoreEnabled && !mTargetView.canScrollVertically(1)) {
                mDragging = true;
                mPullDown = false;
            }
        }
        // mDragging is only cleared on a new ACTION_DOWN or in onTouchEvent's release branch, so
        // it is still true when ACTION_UP reaches the switch there.
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!trackPull(ev)) {
            // Returning true while no pull is active keeps this view receiving the gesture, so a
            // pull can still be recognised on a later move.
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content follows at half the finger distance, and the clamp keeps it on the
                // pull's side: a 260 px drag down gives an offset of 130, and moving back above
                // the start point gives 0.
                int dy = (int) ((ev.getY() - mDownY) / 2);
                mDragOffset = mPullDown ? Math.max(dy, 0) : Math.min(dy, 0);
                if (!mPullDown && mFooterView instanceof ClassicLoadMoreFooterView) {
                    ((ClassicLoadMoreFooterView) mFooterView).onMove(-mDragOffset, height(mFooterView));
                }
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                int offset = mDragOffset;
                mDragOffset = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                // Only a real release starts anything: with a 120 px header, the 130 offset above
                // meets the threshold and refreshes. ACTION_CANCEL always springs back.
                if (released && mPullDown && offset >= height(mHeaderView)) {
                    setRefreshing(true);
                } else if (released && !mPullDown && -offset >= height(mFooterView)) {
                    setLoadingMore(true);
                } else {
                    if (mFooterView instanceof ClassicLoadMoreFooterView) {
                        ((ClassicLoadMoreFooterView) mFooterView).onReset();
                    }
                    // With mDragging and mDragOffset already cleared, this relayout puts the views
                    // back at their resting offset.
                    requestLayout();
                }
                break;
        }
        return true;
    }
}
