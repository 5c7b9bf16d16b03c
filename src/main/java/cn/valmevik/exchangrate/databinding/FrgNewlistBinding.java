/*
 * Binds the frg_newlist layout: a swipe-refresh container holding a header view, a RecyclerView
 * target and an included classic-footer layout with its own binding, plus a tips area with
 * loading, error-message and network-error views. The constructor fills nine binding slots and
 * registers the footer binding as a contained child. After that, invalidation, the pending-binding
 * check, the lifecycle owner and each binding pass are all handed on to the footer once this
 * binding has handled its own dirty flags. A change reported by the footer arrives through
 * onFieldChange as local field 0 and sets dirty bit 1.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.widget.loading.LoadingIndicatorView;
import rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout;

public class FrgNewlistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change reported by the footer, and bit 4 marks a full invalidate. The -1 start
     * value is replaced by 4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OnClickListener mClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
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
    @NonNull
    public final ImageView tipsNetworkError;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"app_refresh_layout_classic_footer"}, new int[]{3}, new int[]{R.layout.app_refresh_layout_classic_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_header, 2);
        sViewsWithIds.put(R.id.swipe_target, 4);
        sViewsWithIds.put(R.id.tips_layout, 5);
        sViewsWithIds.put(R.id.tips_loading, 6);
        sViewsWithIds.put(R.id.tips_err_msg, 7);
        sViewsWithIds.put(R.id.tips_network_error, 8);
    }

    public FrgNewlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field is declared: the footer binding, watched as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout)bindings[1];
        // The refresh layout's tag is cleared because its slot came from the include mapping
        // rather than an id. Clearing it keeps the view's tag free for other uses.
        this.refreshLayout.setTag(null);
        this.swipeLoadMoreFooter = (AppRefreshLayoutClassicFooterBinding)bindings[3];
        // Makes the footer a child of this binding, so its changes are reported back through
        // onFieldChange.
        this.setContainedBinding(this.swipeLoadMoreFooter);
        // The header is mapped by id as a plain View, with no binding of its own.
        this.swipeRefreshHeader = (View)bindings[2];
        this.swipeTarget = (RecyclerView)bindings[4];
        this.tipsErrMsg = (TextView)bindings[7];
        this.tipsLayout = (RelativeLayout)bindings[5];
        this.tipsLoading = (LoadingIndicatorView)bindings[6];
        this.tipsNetworkError = (ImageView)bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Invalidates the footer as well, so a full rebind of this layout also rebinds the included
     * footer.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.swipeLoadMoreFooter.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true when this binding has dirty bits. Otherwise it asks the footer, so pending work
     * in the include alone still counts as pending here.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.swipeLoadMoreFooter.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the click-listener id is accepted; any other id returns false, and the footer's
        // variables cannot be set through this method.
        if (BR.clickListener == variableId) {
            this.setClickListener((OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Nullable
    public OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Forwards the owner so observers inside the footer follow the same lifecycle as this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.swipeLoadMoreFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the footer binding; any other id has no registered field and reports no
     * change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSwipeLoadMoreFooter((AppRefreshLayoutClassicFooterBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 from the footer sets bit 1 and returns true, which lets the framework
     * schedule a rebind. Other field ids are ignored.
     */
    private boolean onChangeSwipeLoadMoreFooter(AppRefreshLayoutClassicFooterBinding SwipeLoadMoreFooter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * The flags are taken and cleared under the lock first, and the footer's own pending bindings
     * run after that in the same pass.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.swipeLoadMoreFooter);
    }

    @NonNull
    public static FrgNewlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgNewlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.frg_newlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgNewlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgNewlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frg_newlist, null, false), bindingComponent);
    }

    @NonNull
    public static FrgNewlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgNewlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag layout/frg_newlist_0 passes; any other tag, or none, throws with the
        // tag in the message.
        if (!"layout/frg_newlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FrgNewlistBinding(bindingComponent, view);
        }
    }
}
