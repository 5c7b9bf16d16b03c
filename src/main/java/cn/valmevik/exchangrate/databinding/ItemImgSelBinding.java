/*
 * Binds the image selection item layout: a SquareRelativeLayout root holding two image views, both
 * found by resource id. It declares no variables and binds no values, so its dirty-flag cycle only
 * records and clears a single invalidation bit. The static inflate and bind methods create
 * instances after checking the root tag.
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

import cn.valmevik.exchangrate.R;

import com.dabaitu.imgselect.widget.SquareRelativeLayout;

public class ItemImgSelBinding extends ViewDataBinding {

    /**
     * There are no includes; the two child views have no binding tags and are mapped by id to
     * slots 1 and 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivPhotoCheaked;
    @NonNull
    private final SquareRelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.ivPhotoCheaked, 2);
    }

    public ItemImgSelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two image views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.ivPhotoCheaked = (ImageView) bindings[2];
        this.mboundView0 = (SquareRelativeLayout) bindings[0];
        // Only the root carries a binding tag, so its tag is the only one cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses.
                mDirtyFlags = 0x1L;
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never mark this binding dirty.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock is the whole pass; hasPendingBindings
            // turns false once it has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemImgSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImgSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemImgSelBinding>inflate(inflater, R.layout.item_img_sel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemImgSelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImgSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root stays detached and its layout_ attributes yield
        // no LayoutParams yet.
        return bind(inflater.inflate(R.layout.item_img_sel, null, false), bindingComponent);
    }
    @NonNull
    public static ItemImgSelBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImgSelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout fails here, with its actual tag in the message, before the
        // constructor casts anything.
        if (!"layout/item_img_sel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImgSelBinding(bindingComponent, view);
    }
}
