/*
 * ViewGroup that measures the menus to the content's height, lays them out beside the content and
 * reveals them by scrolling itself between 0 and the total menu width, which is negative for right
 * swipes. trackSwipe runs from both onInterceptTouchEvent and onTouchEvent. It records each
 * gesture, closes the row held in the static sOpened on a new touch, and marks a sideways move
 * past the touch slop as a swipe. onTouchEvent then follows the finger and settles the row open or
 * closed on release; open and close keep sOpened pointing at the open row.
 */
package rabbit.mvvm.library.widget.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and whose other children are menu buttons laid out
 * beside it (right of it for a left swipe, left of it otherwise). A sideways drag slides the
 * content to show the menu; on release the menu opens when more than half of it shows, else it
 * closes. One menu is open at a time: touching another row closes it, and in iOS mode that touch
 * does nothing else. A tap on the content of an open row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Shared by every instance, so all rows know which one is open; cleared when that row closes
     * or leaves the window.
     */
    private static SwipeMenuLayout sOpened;

    private boolean isIos = true;
    private boolean isLeftSwipe = true;
    private int mMenuWidth;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mSwiping;
    /**
     * Set when a touch closed another row's menu in iOS mode; onInterceptTouchEvent then takes
     * every event of that gesture so no child sees it.
     */
    private boolean mBlocked;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuLayout setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus keep their layout width but are forced to exactly the content's height; two
            // menus of 80 and 100 px give mMenuWidth 180.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        int left = isLeftSwipe ? content.getMeasuredWidth() : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int w = menu.getMeasuredWidth();
            if (isLeftSwipe) {
                menu.layout(left, 0, left + w, menu.getMeasuredHeight());
                left += w;
            } else {
                // For a right swipe the menus run leftward from x = 0 into negative space and come
                // into view when the scroll goes negative.
                menu.layout(left - w, 0, left, menu.getMeasuredHeight());
                left -= w;
            }
        }
    }

    private void open() {
        scrollTo(isLeftSwipe ? mMenuWidth : -mMenuWidth, 0);
        sOpened = this;
    }

    private void close() {
        scrollTo(0, 0);
        if (sOpened == this) {
            sOpened = null;
        }
    }

    /** Follows a gesture and tells whether it has become a sideways swipe. */
    private boolean trackSwipe(MotionEvent ev) {
        float x = ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = x;
            mDownY = ev.getY();
            mSwiping = false;
            mBlocked = false;
            if (sOpened != null && sOpened != this) {
                sOpened.close();
                mBlocked = isIos;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mSwiping && !mBlocked) {
            float dx = Math.abs(x - mDownX);
            // The move must pass the slop and be more sideways than vertical, so a vertical scroll
            // of the parent list wins otherwise. Once it is a swipe, the parent is told not to
            // intercept until release.
            if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                mSwiping = true;
                mLastX = x;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mSwiping;
    }

    private boolean onOpenContent(MotionEvent ev) {
        int scrollX = getScrollX();
        // Event x is in this view's coordinates without the scroll: a 400 px row open by 180 px
        // for a left swipe shows its content at x < 220, and a right-swipe row open by 180 shows
        // it at x > 180.
        return scrollX != 0 && (isLeftSwipe ? ev.getX() < getWidth() - scrollX : ev.getX() > -scrollX);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (trackSwipe(ev) || mBlocked) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && onOpenContent(ev)) {
            // Closing on the up event and returning true keeps the tap from also clicking the
            // content's child views.
            close();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!trackSwipe(ev)) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && onOpenContent(ev)) {
                close();
            }
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll: with a 180 px menu, scroll 100 and a
                // 30 px move left give 130, clamped to 0..180, or to -180..0 for right swipes.
                int x = getScrollX() + (int) (mLastX - ev.getX());
                int min = isLeftSwipe ? 0 : -mMenuWidth;
                int max = isLeftSwipe ? mMenuWidth : 0;
                scrollTo(Math.max(min, Math.min(max, x)), 0);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // More than half the menu must show: with a 180 px menu a scroll of 91 or more
                // opens it, and 90 or less closes it.
                if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                    open();
                } else {
                    close();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing on detach resets the scroll and drops this row from sOpened, so the static field
        // no longer points at it.
        close();
        super.onDetachedFromWindow();
    }

    public interface OnSwipeListener {
        void onSwipeLeft(int position);

        void onSwipeRight(int position);
    }
}
