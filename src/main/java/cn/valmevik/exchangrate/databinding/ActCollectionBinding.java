/*
 * Connects the act_collection layout to typed view fields: the constructor has
 * ViewDataBinding.mapBindings fill a nine-slot array from the two tables built in the static
 * block, then casts each slot into a field. Two included layouts, a head layout and a refresh
 * footer, get their own child bindings. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all passed on to both children. Dirty state lives in mDirtyFlags and is
 * guarded by synchronizing on this; a footer change sets bit 1 and invalidateAll sets bit 4.
 * Instances come from bind, which checks the root tag, or from the inflate overloads.
 */
package cn.valmevik.exchangrate.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.TextView;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.apphead.AppHeadConfig;
import rabbit.mvvm.library.widget.loading.LoadingIndicatorView;
import rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout;

public class ActCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final AppHeadLayoutBinding mboundView0;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    public final AppRefreshLayoutClassicFooterBinding swipeLoadMoreFooter;
    @Nullable
    public final View swipeRefreshHeader;

    @NonNull
    public final RecyclerView swipeTarget;
    @NonNull
    public final TextView tipsErrMsg;

    @NonNull
    public final RelativeLayout tipsLayout;

    @NonNull
    public final LoadingIndicatorView tipsLoading;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private AppHeadConfig mHeadconfig;
    @NonNull
    private final LinearLayout mboundView01;

    public ActCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument declares one observed local field, the footer, which onFieldChange
        // later receives as local id 0.
        super(bindingComponent, root, 1);
        // The array has nine slots: 2 and 5 to 8 come from the id table, 3 and 4 from the include
        // table, and 0 and 1 are found through their layout tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (AppHeadLayoutBinding) bindings[3];
        // Registering the included binding as a child makes it share this binding's component and
        // rebind cycle.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Slots 0 and 1 were located through their tags, so the tags are cleared once the views
        // are stored in fields.
        this.mboundView01.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.swipeLoadMoreFooter = (AppRefreshLayoutClassicFooterBinding) bindings[4];
        this.setContainedBinding(this.swipeLoadMoreFooter);
        this.swipeRefreshHeader = (View) bindings[2];
        this.swipeTarget = (RecyclerView) bindings[5];
        this.tipsErrMsg = (TextView) bindings[8];
        this.tipsLayout = (RelativeLayout) bindings[6];
        this.tipsLoading = (LoadingIndicatorView) bindings[7];
        // Stores this binding on the root view so that a later lookup on the same view returns
        // this instance.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the act_collection tag is accepted; any other view, or a view with
        // no tag, gets a RuntimeException that names the tag it found.
        if ("layout/act_collection_0".equals(view.getTag())) {
            return new ActCollectionBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root receives no layout params from a container and must
        // be attached by the caller.
        return bind(inflater.inflate(R.layout.act_collection, null, false), bindingComponent);
    }

    @NonNull
    public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.act_collection, parent, attachToParent, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR: any bits set earlier are replaced by the
            // full-invalidation bit 4.
            this.mDirtyFlags = 4L;
        }

        // Children are invalidated as well, so one call marks the whole tree, including the
        // included head and footer layouts.
        this.mboundView0.invalidateAll();
        this.swipeLoadMoreFooter.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's own flags first, under the lock, and then asks the head and the footer
     * in turn; the first pending one ends the check.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else if (this.swipeLoadMoreFooter.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only BR.headconfig is handled here; any other id returns false, which tells the caller that
     * this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.headconfig == variableId) {
            // A value that is not an AppHeadConfig fails this cast with a ClassCastException.
            this.setHeadconfig((AppHeadConfig)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeadconfig(@Nullable AppHeadConfig Headconfig) {
        this.mHeadconfig = Headconfig;
    }

    @Nullable
    public AppHeadConfig getHeadconfig() {
        return this.mHeadconfig;
    }

    /**
     * The owner is passed on to both included bindings so that their observers follow the same
     * lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.swipeLoadMoreFooter.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the footer observer declared in the constructor; any other id is reported
        // as unhandled.
        switch(localFieldId) {
            case 0:
                return this.onChangeSwipeLoadMoreFooter((AppRefreshLayoutClassicFooterBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSwipeLoadMoreFooter(AppRefreshLayoutClassicFooterBinding SwipeLoadMoreFooter, int fieldId) {
        switch(fieldId) {
            // Field id 0 marks bit 1 and returns true, which tells the base class that the change
            // requires a rebind.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the rebind sets fresh bits and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs any pending bindings of the head and then the footer, in that order.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
        ViewDataBinding.executeBindingsOn(this.swipeLoadMoreFooter);
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // Include rule: an app_refresh_layout_classic_footer inside the view in slot 1
        // (refreshLayout) goes to slot 4; the next line puts app_head_layout inside the root into
        // slot 3.
        sIncludes.setIncludes(1, new String[]{"app_refresh_layout_classic_footer"}, new int[]{4}, new int[]{R.layout.app_refresh_layout_classic_footer});
        sIncludes.setIncludes(0, new String[]{"app_head_layout"}, new int[]{3}, new int[]{R.layout.app_head_layout});
        sViewsWithIds = new SparseIntArray();
        // The views with ids go to fixed slots, which the constructor reads back by the same
        // numbers.
        sViewsWithIds.put(R.id.swipe_refresh_header, 2);
        sViewsWithIds.put(R.id.swipe_target, 5);
        sViewsWithIds.put(R.id.tips_layout, 6);
        sViewsWithIds.put(R.id.tips_loading, 7);
        sViewsWithIds.put(R.id.tips_err_msg, 8);
    }
}
