package com.android.providers.exchangrate.ui.widget;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the header row of the section at the top of the list drawn over the rows while the list
 * scrolls; the next section's header pushes it up. A row is a header when its item type is
 * registered and the type's creator accepts its position.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {
    private final SparseArray<PinnedHeaderCreator> mCreators = new SparseArray<>();
    private RecyclerView.ViewHolder mHeader;
    private int mHeaderPosition = RecyclerView.NO_POSITION;

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator creator) {
        mCreators.put(itemType, creator);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // The section of the top row is the nearest header at or above it.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (position >= 0 && !isPinnedHeader(parent, adapter, position)) {
            position--;
        }
        // No header at or above the top row, so nothing is pinned.
        if (position < 0) {
            return;
        }
        // Rebuilt only when the section changes; otherwise the cached view is drawn again.
        if (mHeader == null || position != mHeaderPosition) {
            mHeader = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.bindViewHolder(mHeader, position);
            View view = mHeader.itemView;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // A fixed layout height is kept. Wrap or match heights get an unspecified spec, so the
            // header takes its content height.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            // Laid out by hand because this view is never added to the RecyclerView, so nothing
            // else lays it out.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            mHeaderPosition = position;
        }
        int height = mHeader.itemView.getHeight();
        int top = 0;
        // Starts below the top row. Only the next section's header can push the pinned one.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > position && isPinnedHeader(parent, adapter, childPosition)) {
                // Pushes the header up by the overlap. For example, height 60 with the next
                // header's top at 40 gives top -20; at 60 or more it stays 0.
                top = Math.min(0, child.getTop() - height);
                break;
            }
        }
        c.save();
        // Shifted by the left padding so it lines up with rows measured to the padded width.
        c.translate(parent.getPaddingLeft(), top);
        mHeader.itemView.draw(c);
        c.restore();
    }

    private boolean isPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        PinnedHeaderCreator creator = mCreators.get(adapter.getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }
}
