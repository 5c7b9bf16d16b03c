/*
 * Binds the item_img_sel_take_photo layout, whose square root layout holds one take-photo image
 * exposed as ivTakePhoto. Both bind paths check the root's layout tag before the constructor maps
 * the two slots through the static id table. Because the layout has no variables, rebinding only
 * resets the dirty flags, and setVariable ignores its arguments.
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

import cn.valmevik.exchangrate.R;

import com.dabaitu.imgselect.widget.SquareRelativeLayout;

public class ItemImgSelTakePhotoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivTakePhoto;
    @NonNull
    private final SquareRelativeLayout mboundView0;
    /**
     * All bits are set at the start, so pending bindings are reported at once; invalidateAll in
     * the constructor lowers the value to 1.
     */
    private long mDirtyFlags = -1;

    public ItemImgSelTakePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are used: slot 0 for the tagged root and slot 1 for ivTakePhoto, as listed in
        // the static block. The count must grow if the layout gains ids.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivTakePhoto = (ImageView) bindings[1];
        this.mboundView0 = (SquareRelativeLayout) bindings[0];
        // With the root tag cleared, calling bind() on this view a second time no longer matches
        // and raises an exception.
        this.mboundView0.setTag(null);
        // Records the binding on the root view for later lookup by the data binding library.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag write is locked, and requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Flags hold 1 after construction, so this is true until executeBindings sets them to 0.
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
     * No bound expressions exist, so this only clears the flags under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemImgSelTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImgSelTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_img_sel_take_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemImgSelTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImgSelTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, with a null parent, and then has to pass bind's tag
        // check.
        return bind(inflater.inflate(R.layout.item_img_sel_take_photo, null, false), bindingComponent);
    }

    @NonNull
    public static ItemImgSelTakePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImgSelTakePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_img_sel_take_photo_0".equals(view.getTag())) {
            return new ItemImgSelTakePhotoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Only ivTakePhoto gets a slot, number 1; the root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTakePhoto, 1);
    }

    /**
     * Nothing observable is watched, so this always reports that no rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no variables, so every id is reported as set and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
