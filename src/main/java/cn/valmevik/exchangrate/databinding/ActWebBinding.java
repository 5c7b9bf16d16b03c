/*
 * Binds the act_web layout, a RelativeLayout root around a LinearLayout that holds an included
 * app_head_layout header, plus a web view and a ProgressBar exposed as fields. Views reach this
 * class through bind, which checks the root tag before the constructor maps them into five slots.
 * The constructor makes the header a contained binding and then invalidates. Invalidation, pending
 * checks, rebinds and lifecycle owners are each passed on to the header, and mDirtyFlags is
 * guarded by the instance lock.
 */
package cn.valmevik.exchangrate.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

public class ActWebBinding extends ViewDataBinding {

    /**
     * The include belongs to slot 1, the inner LinearLayout rather than the root, and its binding
     * goes in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The web view and the progress bar are found by id and placed in slots 3 and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ProgressBar actWebProgressBar;
    @NonNull
    public final com.tencent.smtt.sdk.WebView actWebWebview;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final AppHeadLayoutBinding mboundView11;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * All bits set at first; the constructor's invalidateAll then sets this to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"app_head_layout"}, new int[]{2}, new int[]{R.layout.app_head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_web_webview, 3);
        sViewsWithIds.put(R.id.act_web_progress_bar, 4);
    }

    public ActWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 the root, 1 the LinearLayout, 2 the header binding, 3 the web view and 4
        // the progress bar.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActWebBinding.sIncludes, ActWebBinding.sViewsWithIds);
        actWebProgressBar = (ProgressBar)bindings[4];
        actWebWebview = (com.tencent.smtt.sdk.WebView)bindings[3];
        mboundView0 = (RelativeLayout)bindings[0];
        // Both the root and the LinearLayout carried binding tags; each is cleared once its view
        // is captured, and setRootTag then records this binding on the root.
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout)bindings[1];
        mboundView1.setTag(null);
        mboundView11 = (AppHeadLayoutBinding)bindings[2];
        // Registering the header lets this binding pass lifecycle and rebind calls down to it.
        this.setContainedBinding(this.mboundView11);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The header is invalidated only after this binding's lock is released.
        mboundView11.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending is true when either this binding's flags or the header's are set.
        return mboundView11.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the click-listener id returns true. A non-listener value fails the cast with
        // ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        mClickListener = ClickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared while still holding the lock, so a change during the rebind
            // sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        // The header's pending bindings run inside this binding's pass.
        ViewDataBinding.executeBindingsOn(mboundView11);
    }

    @NonNull
    public static ActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActWebBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.act_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
        return ActWebBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and then calling bind keeps the tag check on this path.
        return ActWebBinding.bind(inflater.inflate(R.layout.act_web, null, false), bindingComponent);
    }

    @NonNull
    public static ActWebBinding bind(@NonNull View view) {
        return ActWebBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that lacks the expected tag throws instead of being mapped.
        if (!"layout/act_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWebBinding(bindingComponent, view);
    }


}
