/*
 * Binds the act_selectcard layout: a LinearLayout root holding a back RelativeLayout and a
 * RecyclerView, both exposed for the caller to set up. The only variable is a click listener,
 * which is stored and returned but applied to no view here. executeBindings just clears the dirty
 * flags. Construction maps the three views, ties the binding to the root and queues one pass.
 */
package cn.valmevik.exchangrate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

public class ActSelectcardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout actSelectcardBack;
    @NonNull
    public final RecyclerView actSelectcardRecyclerview;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mClickListener;

    static {
        // No includes; the back view goes to slot 1 and the list to slot 2, with the root in slot
        // 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActSelectcardBinding.sViewsWithIds.put(R.id.act_selectcard_back, 1);
        ActSelectcardBinding.sViewsWithIds.put(R.id.act_selectcard_recyclerview, 2);
    }

    public ActSelectcardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll below overwrites it with 2.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ActSelectcardBinding.sIncludes, ActSelectcardBinding.sViewsWithIds);
        this.actSelectcardBack = (RelativeLayout) bindings[1];
        this.actSelectcardRecyclerview = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag ties this binding to it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate, and no other bit is set anywhere in this class.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, as it has no included bindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the click-listener id is accepted; other ids return false and store nothing.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        // Plain assignment: no flag is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Clears the flags under the lock; no view takes a value from a variable, so there is
        // nothing else to do.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActSelectcardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectcardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_selectcard into root, attaching it when attachToRoot is
        // true, and returns the binding it builds.
        return DataBindingUtil.inflate(inflater, R.layout.act_selectcard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSelectcardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectcardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.act_selectcard, null, false), bindingComponent);
    }

    @NonNull
    public static ActSelectcardBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectcardBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view that was not inflated from act_selectcard lacks this tag and throws before a
        // binding is built.
        if (!"layout/act_selectcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSelectcardBinding(bindingComponent, view);
    }
}
