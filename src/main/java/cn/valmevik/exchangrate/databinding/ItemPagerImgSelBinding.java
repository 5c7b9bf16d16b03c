/*
 * Binds the item_pager_img_sel layout, exposing its main image and its check-mark image as final
 * fields over a relative root layout. The constructor fills three slots using the static id table,
 * after bind has confirmed the root carries this layout's tag. No variables exist, so a rebind
 * just clears the dirty flags and setVariable stores nothing.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.valmevik.exchangrate.R;

public class ItemPagerImgSelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivPhotoCheaked;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * With -1 every dirty bit is on, so hasPendingBindings is true from creation; the constructor
     * resets the value to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemPagerImgSelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the tagged root, slot 1 is ivImage and slot 2 is ivPhotoCheaked, matching the
        // static block. The count 3 has to follow any new ids in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.ivPhotoCheaked = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the layout tag from the root makes any further bind() on this view fail its tag
        // comparison.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only the flag write is guarded by the lock; the rebind request follows after it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * This returns true when the flags are nonzero, for example 1 after construction, and false
     * after executeBindings writes 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Without bound expressions, a rebind consists only of clearing the flags under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPagerImgSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPagerImgSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pager_img_sel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPagerImgSelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPagerImgSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then routes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.item_pager_img_sel, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPagerImgSelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPagerImgSelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_pager_img_sel_0".equals(view.getTag())) {
            return new ItemPagerImgSelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // ivImage takes slot 1 and ivPhotoCheaked takes slot 2; slot 0 stays reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.ivPhotoCheaked, 2);
    }

    /**
     * No observable fields are registered, so changes never trigger a rebind here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every id is treated as accepted and the value discarded, because the layout declares no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
