/*
 * Binds the act_select_bank layout: a LinearLayout root that includes a head layout, and a
 * SwipeRefreshLayout that includes a classic footer layout and holds a header view and a
 * RecyclerView. The constructor maps the inflated tree into a six-slot array, keeps both included
 * bindings as children, then invalidates everything. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to both children, so one pass on this
 * object also refreshes the head and the footer. The click listener is only stored and returned
 * here.
 */
package cn.valmevik.exchangrate.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout;

public class ActSelectBankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    public final AppRefreshLayoutClassicFooterBinding swipeLoadMoreFooter;
    @Nullable
    public final View swipeRefreshHeader;
    @NonNull
    public final RecyclerView swipeTarget;
    @Nullable
    private final AppHeadLayoutBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mClickListener;

    static {
        // Six slots: 0 root LinearLayout, 1 SwipeRefreshLayout, 2 header, 3 head include, 4 footer
        // include, 5 RecyclerView. The include inside the view at slot 1 puts the footer binding
        // into slot 4, and the include inside the root puts the head binding into slot 3.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"app_refresh_layout_classic_footer"}, new int[]{4}, new int[]{R.layout.app_refresh_layout_classic_footer});
        sIncludes.setIncludes(0, new String[]{"app_head_layout"}, new int[]{3}, new int[]{R.layout.app_head_layout});
        // These views are found by id rather than by binding tag: the header into slot 2 and the
        // RecyclerView into slot 5. The casts in the constructor depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        ActSelectBankBinding.sViewsWithIds.put(R.id.swipe_refresh_header, 2);
        ActSelectBankBinding.sViewsWithIds.put(R.id.swipe_target, 5);
    }

    public ActSelectBankBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observable local field; field 0 is the footer, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // -1 sets every bit until invalidateAll at the end of the constructor replaces it with the
        // full-invalidate bit.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, ActSelectBankBinding.sViewsWithIds);
        this.mboundView0 = (AppHeadLayoutBinding) bindings[3];
        // Records this object as the head binding's container; the footer gets the same treatment
        // below.
        this.setContainedBinding(this.mboundView0);
        (this.mboundView01 = (LinearLayout) bindings[0]).setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        // Clears the mapping tag on the refresh layout, as was done for the root LinearLayout
        // above.
        this.refreshLayout.setTag(null);
        this.swipeLoadMoreFooter = (AppRefreshLayoutClassicFooterBinding) bindings[4];
        this.setContainedBinding(this.swipeLoadMoreFooter);
        this.swipeRefreshHeader = (View) bindings[2];
        this.swipeTarget = (RecyclerView) bindings[5];
        this.setRootTag(root);
        // Must come after every field is assigned, since invalidateAll calls into both included
        // bindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidate bit; bit 1 marks a footer change from
            // onChangeSwipeLoadMoreFooter.
            this.mDirtyFlags = 4L;
        }
        // Both children are invalidated too, so the next pass rebinds them as well.
        this.mboundView0.invalidateAll();
        this.swipeLoadMoreFooter.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the children are checked after it is released,
            // and any one of the three being dirty gives true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        if (this.swipeLoadMoreFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; any other id returns false and stores nothing.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        // Plain assignment: no flag is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so they observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.swipeLoadMoreFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the footer binding, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeSwipeLoadMoreFooter((AppRefreshLayoutClassicFooterBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeSwipeLoadMoreFooter(final AppRefreshLayoutClassicFooterBinding swipeLoadMoreFooter, final int fieldId) {
        // Field id 0 counts as a change of the whole footer and sets bit 1; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are taken and cleared under the lock, so a change flagged during this pass
        // starts a new one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the pending bindings of the head and then the footer; no view of this layout takes
        // a value itself.
        this.executeBindingsOn(this.mboundView0);
        this.executeBindingsOn(this.swipeLoadMoreFooter);
    }

    @NonNull
    public static ActSelectBankBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectBankBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_select_bank into root, attaching it when attachToRoot is
        // true, and returns the binding it builds.
        return DataBindingUtil.inflate(inflater, R.layout.act_select_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSelectBankBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectBankBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.act_select_bank, null, false), bindingComponent);
    }

    @NonNull
    public static ActSelectBankBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectBankBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries the tag layout/act_select_bank_0; any other
        // view, or one with no tag, throws before a binding is built.
        if (!"layout/act_select_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSelectBankBinding(bindingComponent, view);
    }
}
