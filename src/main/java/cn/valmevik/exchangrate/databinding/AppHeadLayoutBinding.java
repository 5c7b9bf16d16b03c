/*
 * Gives typed access to the views of a header layout: a root LinearLayout plus six views listed by
 * id, covering left and right areas, their buttons and the titles. The inflate overloads and bind
 * all lead either to DataBindingUtil or to the tag-checked bind, and bind then builds the binding.
 * The constructor resolves each view from the array returned by mapBindings and starts with a
 * pending rebind. No variables or observable fields exist, so the rebind cycle only sets and
 * clears one dirty bit.
 */
package cn.valmevik.exchangrate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

public class AppHeadLayoutBinding extends ViewDataBinding {

    @Nullable
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table that mapBindings reads; index 0 is not listed because the root always takes
     * it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_left_layout, 1);
        sViewsWithIds.put(R.id.head_left_bt, 2);
        sViewsWithIds.put(R.id.head_left_title, 3);
        sViewsWithIds.put(R.id.head_title, 4);
        sViewsWithIds.put(R.id.head_right_layout, 5);
        sViewsWithIds.put(R.id.head_right_bt, 6);
    }

    @NonNull
    public final TextView headLeftBt;
    @NonNull
    public final LinearLayout headLeftLayout;
    @NonNull
    public final TextView headLeftTitle;
    @NonNull
    public final TextView headRightBt;
    @NonNull
    public final RelativeLayout headRightLayout;
    @NonNull
    public final TextView headTitle;
    @NonNull
    public final LinearLayout llHeadBg;
    /**
     * All bits are set at first, so the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public AppHeadLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills seven slots; llHeadBg comes from slot 0 because it
        // is the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headLeftBt = (TextView) bindings[2];
        this.headLeftLayout = (LinearLayout) bindings[1];
        this.headLeftTitle = (TextView) bindings[3];
        this.headRightBt = (TextView) bindings[6];
        this.headRightLayout = (RelativeLayout) bindings[5];
        this.headTitle = (TextView) bindings[4];
        this.llHeadBg = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root after the mapping step has read it.
        this.llHeadBg.setTag(null);
        // Attaches this binding to the root view; this must happen after the fields are set,
        // because lookups from the view return this object.
        setRootTag(root);
        // Queues the first rebind so that hasPendingBindings stays true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; it runs after the lock has been
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and 0x1 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored, because the flag table lists no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resets the flags to zero, so hasPendingBindings turns false once this has run.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AppHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which honours root and attachToRoot; the overloads without
        // a parent inflate with null and false instead.
        return DataBindingUtil.<AppHeadLayoutBinding>inflate(inflater, R.layout.app_head_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.app_head_layout, null, false), bindingComponent);
    }
    @NonNull
    public static AppHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
        public static AppHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Accepts only views whose tag equals this layout's marker string, so a view inflated
            // from another layout makes this throw a RuntimeException.
            if (!"layout/app_head_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new AppHeadLayoutBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
