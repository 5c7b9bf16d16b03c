/*
 * Holds typed references to a header whose root is a RelativeLayout, with six child views that
 * mapBindings finds by id. Callers either inflate the layout through one of the static overloads
 * or wrap an existing view with bind, which first checks the layout tag. The constructor assigns
 * each field from a fixed array slot, detaches the marker tag from the root and requests a first
 * rebind. Because no variables are declared, executeBindings has nothing to apply beyond clearing
 * the pending flag.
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

public class CommonViewHeadLayoutBinding extends ViewDataBinding {

    @Nullable
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns slots 1 to 6 to the child ids; the root RelativeLayout is slot 0 and needs no id.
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
    /**
     * Only this field is the root, so it is the view that the tag check in bind inspects.
     */
    @NonNull
    public final RelativeLayout headLayout;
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
    /**
     * Initialised to all ones, so a freshly created binding is pending even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CommonViewHeadLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots match the root plus six ids; a child id that is missing from the tree leaves
        // null in its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has used it.
        this.headLayout.setTag(null);
        this.headLeftBt = (TextView) bindings[2];
        this.headLeftLayout = (LinearLayout) bindings[1];
        this.headLeftTitle = (TextView) bindings[3];
        this.headRightBt = (TextView) bindings[6];
        this.headRightLayout = (RelativeLayout) bindings[5];
        this.headTitle = (TextView) bindings[4];
        // Ties this binding to the root view so that the view can be mapped back to it.
        setRootTag(root);
        // Schedules the initial rebind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit, which is the single flag this layout has.
            mDirtyFlags = 0x1L;
        }
        // Requests the rebind outside the synchronized block, so the lock is not held while
        // scheduling.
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
                // Always false, because no observable field slots were allocated in the super
                // call.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, as there are no variables to receive.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CommonViewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonViewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles the parent and attach choice; the parent-less overloads below
        // skip it and call bind directly.
        return DataBindingUtil.<CommonViewHeadLayoutBinding>inflate(inflater, R.layout.common_view_head_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonViewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonViewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_view_head_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CommonViewHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
        public static CommonViewHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Only the marker string of this exact layout is accepted; any other tag, including
            // null, throws a RuntimeException.
            if (!"layout/common_view_head_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new CommonViewHeadLayoutBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
