/*
 * Binds the swipe list item layout: the constructor collects its seven views, and one nullable
 * click listener is fanned out to six of them. setClick stores the listener, sets the listener bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and, if either the listener bit or the full-invalidate bit is set, gives the same listener
 * to each of the six clickable views. The static inflate and bind methods create instances, and
 * bind refuses a root whose tag does not match this layout.
 */
package cn.valmevik.exchangrate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.widget.swipelayout.SwipeMenuLayout;

public class FrgTab1SwipeItemBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and its views are located only
     * through their binding tags, not by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView frgTab1BaseMoneyName;
    @NonNull
    public final TextView frgTab1BaseMoneySum;
    @NonNull
    public final LinearLayout frgTab1SwipeItemDeletebt;
    @NonNull
    public final TextView frgTab1SwipeItemMoneyCode;
    @NonNull
    public final ImageView frgTab1SwipeItemMoneyIcon;
    @NonNull
    public final LinearLayout frgTab1SwipeItemQuxianbt;
    @NonNull
    public final SwipeMenuLayout swipeLayout;
    @Nullable
    private View.OnClickListener mClick;
    /**
     * Bit 0x1 marks a changed click listener and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FrgTab1SwipeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the SwipeMenuLayout root, and 1 to 6 are the child views cast
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frgTab1BaseMoneyName = (TextView) bindings[4];
        // Clearing the binding tag once the view is captured leaves the tag free for other use.
        this.frgTab1BaseMoneyName.setTag(null);
        this.frgTab1BaseMoneySum = (TextView) bindings[3];
        this.frgTab1BaseMoneySum.setTag(null);
        this.frgTab1SwipeItemDeletebt = (LinearLayout) bindings[6];
        this.frgTab1SwipeItemDeletebt.setTag(null);
        this.frgTab1SwipeItemMoneyCode = (TextView) bindings[2];
        this.frgTab1SwipeItemMoneyCode.setTag(null);
        this.frgTab1SwipeItemMoneyIcon = (ImageView) bindings[1];
        this.frgTab1SwipeItemMoneyIcon.setTag(null);
        this.frgTab1SwipeItemQuxianbt = (LinearLayout) bindings[5];
        this.frgTab1SwipeItemQuxianbt.setTag(null);
        this.swipeLayout = (SwipeMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current listener, still
        // null at this point, to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending listener bit is not needed because
                // 0x2 alone already passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is accepted; any other id returns false, and a click value that
        // is not an OnClickListener throws ClassCastException.
        if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // The OR keeps a pending invalidation, so flags of 0x2 become 0x3, which still
            // triggers one pass over all six views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setClick that arrives during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // A null listener here removes the click listeners from all six views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frgTab1BaseMoneyName.setOnClickListener(click);
            this.frgTab1BaseMoneySum.setOnClickListener(click);
            this.frgTab1SwipeItemDeletebt.setOnClickListener(click);
            this.frgTab1SwipeItemMoneyCode.setOnClickListener(click);
            this.frgTab1SwipeItemMoneyIcon.setOnClickListener(click);
            this.frgTab1SwipeItemQuxianbt.setOnClickListener(click);
        }
    }
    @NonNull
    public static FrgTab1SwipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgTab1SwipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FrgTab1SwipeItemBinding>inflate(inflater, R.layout.frg_tab1_swipe_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FrgTab1SwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgTab1SwipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until it is
        // added to a parent.
        return bind(inflater.inflate(R.layout.frg_tab1_swipe_item, null, false), bindingComponent);
    }
    @NonNull
    public static FrgTab1SwipeItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgTab1SwipeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from another layout before any cast in the
        // constructor can fail.
        if (!"layout/frg_tab1_swipe_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgTab1SwipeItemBinding(bindingComponent, view);
    }
}
