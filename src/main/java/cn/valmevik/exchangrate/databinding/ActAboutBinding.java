/*
 * Binds the about screen's layout, a root LinearLayout that holds an included header layout whose
 * own binding is kept as a child. A view is accepted only if it carries the expected layout tag.
 * The constructor maps views into slots, registers the header binding, then marks everything
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then forward to the header binding, so the two stay in step. setVariable routes the
 * clickListener id to a stored listener.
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

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

public class ActAboutBinding extends ViewDataBinding {
    /**
     * Describes the single include: the view in slot 0 (the root) contains app_head_layout, whose
     * binding goes into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final AppHeadLayoutBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Bitmask of pending rebind work; -1 sets every bit, so hasPendingBindings reports true even
     * before invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"app_head_layout"}, new int[]{1}, new int[]{R.layout.app_head_layout});
    }

    public ActAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a two-slot array: slot 0 is the root LinearLayout and slot 1 is the included
        // header's binding.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (AppHeadLayoutBinding) bindings[1];
        // Registers the header binding as a child of this one.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapping is done; setRootTag then
        // attaches this binding to the root so it can be looked up from the view.
        this.mboundView01.setTag(null);
        this.setRootTag(root);
        // Must run last because invalidateAll dereferences mboundView0, which is only assigned
        // above.
        this.invalidateAll();
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActAboutBinding>inflate(inflater, R.layout.act_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_about, null, false), bindingComponent);
    }

    @NonNull
    public static ActAboutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAboutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view inflated from act_about carries this tag; a view from another layout throws,
        // and a view with no tag shows null in the message.
        if ("layout/act_about_0".equals(view.getTag())) {
            return new ActAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the one dirty bit this binding sets; the header is invalidated separately
            // because it keeps its own flags.
            this.mDirtyFlags = 2;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding too.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener (2) is accepted; BR.clicklistener (3) or BR.click (1) return
        // false. A non-null value of another type throws ClassCastException at the cast.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes the same lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked (the super constructor was given 0), so no field change
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is read and cleared inside the lock, so an invalidateAll arriving after
            // this point stays pending for the next pass.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass as this one.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }
}
