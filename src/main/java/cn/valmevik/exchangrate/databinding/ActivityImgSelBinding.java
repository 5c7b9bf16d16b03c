/*
 * Binds the activity_img_sel layout and exposes its views as fields: a title bar with a back image
 * and a title, a confirm text and a FrameLayout for an image list. No variables or included
 * layouts exist, so a rebind only clears the dirty flag and sets no view content. Callers get an
 * instance through inflate or bind, which check the root tag before the constructor maps the views
 * into six slots.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

public class ActivityImgSelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final FrameLayout fmImageList;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvTitle;
    /**
     * All bits set until the constructor's invalidateAll sets a single bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
        sViewsWithIds.put(R.id.fmImageList, 5);
    }

    public ActivityImgSelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers the root plus the five id'd views; each cast below depends on the
        // slot given in the static table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityImgSelBinding.sIncludes, ActivityImgSelBinding.sViewsWithIds);
        btnConfirm = (TextView)bindings[4];
        fmImageList = (FrameLayout)bindings[5];
        ivBack = (ImageView)bindings[2];
        mboundView0 = (LinearLayout)bindings[0];
        // Only the root carried a binding tag, so it is the only view cleared before setRootTag
        // records this binding.
        mboundView0.setTag(null);
        rlTitleBar = (RelativeLayout)bindings[1];
        tvTitle = (TextView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variables can dirty other bits.
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No contained bindings exist, so only this binding's own flags decide the result.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked, and the super constructor was given 0 local fields, so a
     * field change never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; no views depend on them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImgSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityImgSelBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImgSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_img_sel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImgSelBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityImgSelBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImgSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check also guards this
        // path.
        return ActivityImgSelBinding.bind(inflater.inflate(R.layout.activity_img_sel, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImgSelBinding bind(@NonNull View view) {
        return ActivityImgSelBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImgSelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not match this layout, before the constructor casts any
        // slot.
        if (!"layout/activity_img_sel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImgSelBinding(bindingComponent, view);
    }


}
