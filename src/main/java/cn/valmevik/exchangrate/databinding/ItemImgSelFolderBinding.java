/*
 * Binds the item_img_sel_folder layout by finding its folder image, folder name, image count and
 * indicator views once and keeping them as final fields. The bind factories check the root's
 * layout tag and then call the constructor, which places the views through the id-to-slot table
 * built in the static block. The layout declares no variables, so a rebind only clears the dirty
 * flags, and setVariable accepts any id without storing anything.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

public class ItemImgSelFolderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final ImageView ivFolder;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFolderName;
    @NonNull
    public final TextView tvImageNum;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work from the moment it
     * exists; the constructor then narrows this to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemImgSelFolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 5-slot array: slot 0 is the tagged root, and slots 1 to 4 come from
        // the static id table. Adding a view id to the layout means changing both that table and
        // this count.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.indicator = (ImageView) bindings[4];
        this.ivFolder = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind() on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.tvFolderName = (TextView) bindings[2];
        this.tvImageNum = (TextView) bindings[3];
        // Stores this binding on the root view so the data binding library can look it up for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requests the rebind outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * This is true right after construction, when the flags are 1. It is false once
     * executeBindings has stored 0.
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
     * There are no expressions to apply, so resetting the flags under the lock is the whole effect
     * of a rebind.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemImgSelFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImgSelFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_img_sel_folder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemImgSelFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImgSelFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_img_sel_folder, null, false), bindingComponent);
    }

    @NonNull
    public static ItemImgSelFolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag equals this layout's root tag is accepted. Any other view throws
     * RuntimeException with the found tag in the message, and so does a view already bound,
     * because its tag was cleared.
     */
    @NonNull
    public static ItemImgSelFolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_img_sel_folder_0".equals(view.getTag())) {
            return new ItemImgSelFolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Maps each named view id to its slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFolder, 1);
        sViewsWithIds.put(R.id.tvFolderName, 2);
        sViewsWithIds.put(R.id.tvImageNum, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }


    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Reports every variable id as handled and keeps nothing, since the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
