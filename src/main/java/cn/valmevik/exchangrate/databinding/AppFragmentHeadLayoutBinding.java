/*
 * Wraps one inflated header view tree so that its root LinearLayout and six identified child views
 * can be used as typed fields without any lookups. Every static factory ends in one of two places:
 * DataBindingUtil.inflate, or bind, which checks the view's tag and then calls the constructor.
 * The constructor gathers the views into an index-keyed array, assigns the fields, attaches itself
 * to the root and schedules a first rebind. No variables are bound, so the dirty flags only record
 * whether a rebind is still pending.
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

public class AppFragmentHeadLayoutBinding extends ViewDataBinding {

    @Nullable
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so these indexes run from 1 to 6.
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
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows it to the single 0x1 flag.
     */
    private long mDirtyFlags = -1L;

    public AppFragmentHeadLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable fields are tracked, which is why onFieldChange
        // never matches a case.
        super(bindingComponent, root, 0);
        // Seven slots: the root at index 0 plus the six ids above; a slot whose id is absent stays
        // null, and the casts below accept null without failing.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headLeftBt = (TextView) bindings[2];
        this.headLeftLayout = (LinearLayout) bindings[1];
        this.headLeftTitle = (TextView) bindings[3];
        this.headRightBt = (TextView) bindings[6];
        this.headRightLayout = (RelativeLayout) bindings[5];
        this.headTitle = (TextView) bindings[4];
        this.llHeadBg = (LinearLayout) bindings[0];
        // Clears the plain layout tag on the root, which is the same tag that bind compared
        // against.
        this.llHeadBg.setTag(null);
        // Records this binding on the root view so that the binding can be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier state with the one full-invalidate bit before a rebind is
            // requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the same lock that invalidateAll uses; with no
            // expressions to apply, the copy goes no further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AppFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppFragmentHeadLayoutBinding>inflate(inflater, R.layout.app_fragment_head_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.app_fragment_head_layout, null, false), bindingComponent);
    }
    @NonNull
    public static AppFragmentHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
        public static AppFragmentHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Throws for a view from any other layout or with no tag; a view with no tag gives
            // "view tag isn't correct on view:null".
            if (!"layout/app_fragment_head_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new AppFragmentHeadLayoutBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
