/*
 * Holds the two views of the grid's add card: a square root layout and the image inside it. No
 * expressions are bound, so invalidateAll sets the dirty flag and executeBindings clears it
 * without touching any view. Code using the binding reaches the image through its public field.
 * Instances come from the static inflate and bind methods, and bind refuses a view lacking this
 * layout's tag.
 */
package cn.valmevik.exchangrate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valmevik.exchangrate.R;

/**
 * Binding for layout frg_tab0_item_addmore, the "add" card of the Tab0 grid: a square root plus
 * one image, and no variables.
 */
public class FrgTab0ItemAddmoreBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // The image is looked up by id into slot 1. The root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frg_tab0_item_addmore_img, 1);
    }
    @NonNull
    public final android.widget.ImageView frgTab0ItemAddmoreImg;
    @NonNull
    private final com.dabaitu.imgselect.widget.SquareRelativeLayout mboundView0;

    public FrgTab0ItemAddmoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the image at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frgTab0ItemAddmoreImg = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (com.dabaitu.imgselect.widget.SquareRelativeLayout) bindings[0];
        // Only the root is reached by its binding tag, so only its tag is cleared. The image,
        // found by id, keeps its own tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        // Called after both fields are set, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout binds nothing, so any rebind is a full
                // one.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and keeps nothing; no variable is read here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only consumes the pending flag. The views keep whatever the adapter sets on them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FrgTab0ItemAddmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab0ItemAddmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and returns
        // this binding.
        return DataBindingUtil.<FrgTab0ItemAddmoreBinding>inflate(inflater, R.layout.frg_tab0_item_addmore, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgTab0ItemAddmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab0ItemAddmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the new view.
        return bind(inflater.inflate(R.layout.frg_tab0_item_addmore, null, false), bindingComponent);
    }

    @NonNull
    public static FrgTab0ItemAddmoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab0ItemAddmoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A view from another layout makes
        // bind throw.
        if (!"layout/frg_tab0_item_addmore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgTab0ItemAddmoreBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
