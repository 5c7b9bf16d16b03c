/*
 * Binds the act_useto layout, a LinearLayout root that holds an included app_head_layout header, a
 * TabLayout and a ViewPager, and exposes the tab and pager views as fields. The inflate overloads
 * and bind check the root's tag, then run the constructor. The constructor maps views into slots,
 * registers the header as a contained binding and calls invalidateAll. mDirtyFlags is read and
 * written under the instance lock, and each invalidate, pending check, rebind and lifecycle change
 * is also passed on to the header.
 */
package cn.valmevik.exchangrate.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

public class ActUsetoBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, carries one include: the header layout, placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 and 3, so mapBindings can find the tab layout and the pager by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final TabLayout actUsetoTablayout;
    @NonNull
    public final ViewPager actUsetoViewpager;
    @Nullable
    private final AppHeadLayoutBinding mboundView0;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"app_head_layout"}, new int[]{1}, new int[]{R.layout.app_head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_useto_tablayout, 2);
        sViewsWithIds.put(R.id.act_useto_viewpager, 3);
    }

    public ActUsetoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers slot 0 the root, 1 the header, 2 the tab layout and 3 the pager; the
        // casts below rely on that order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActUsetoBinding.sIncludes, ActUsetoBinding.sViewsWithIds);
        actUsetoTablayout = (TabLayout)bindings[2];
        actUsetoViewpager = (ViewPager)bindings[3];
        mboundView0 = (AppHeadLayoutBinding)bindings[1];
        this.setContainedBinding(this.mboundView0);
        mboundView01 = (LinearLayout)bindings[0];
        // Clears the layout tag that bind checked, before setRootTag records this binding on the
        // root.
        mboundView01.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        // The header is invalidated only after this lock is released, so this lock is never held
        // while the header takes its own.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // With this binding's flags clear, pending work can only come from the header.
        return mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the click-listener id is accepted; any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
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
        // The header observes the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change made while bindings
            // run sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActUsetoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActUsetoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUsetoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.act_useto, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActUsetoBinding inflate(@NonNull LayoutInflater inflater) {
        return ActUsetoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUsetoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // still applies.
        return ActUsetoBinding.bind(inflater.inflate(R.layout.act_useto, null, false), bindingComponent);
    }

    @NonNull
    public static ActUsetoBinding bind(@NonNull View view) {
        return ActUsetoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUsetoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout has a different tag, or none, and is rejected here before any
        // cast in the constructor can fail.
        if (!"layout/act_useto_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActUsetoBinding(bindingComponent, view);
    }


}
