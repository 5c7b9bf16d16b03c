/*
 * Wraps the Tab0 screen layout, which embeds two other layouts, the fragment head and the refresh
 * footer, each with its own binding. This binding has no variables of its own. Its work is keeping
 * the two included bindings in step with it: invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each handle the local flag and then pass through to both children. The
 * public fields expose the bank name text, the SwipeRefreshLayout and its RecyclerView, while the
 * two included bindings stay private.
 */
package cn.valmevik.exchangrate.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valmevik.exchangrate.R;

/**
 * Binding for layout frg_tab0: the fragment head, the chosen bank's name and the refreshable card
 * grid with its load-more footer; no variables.
 */
public class FrgTab0Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) includes the head into slot 2; slot 1 (refreshLayout) the footer
        // into slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"app_fragment_head_layout"},
            new int[] {2},
            new int[] {R.layout.app_fragment_head_layout});
        sIncludes.setIncludes(1,
            new String[] {"app_refresh_layout_classic_footer"},
            new int[] {3},
            new int[] {R.layout.app_refresh_layout_classic_footer});
        // Views found by id rather than by tag: the bank name goes to slot 4 and the list to slot
        // 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frg_tab0_bank_name, 4);
        sViewsWithIds.put(R.id.swipe_target, 5);
    }
    @NonNull
    public final android.widget.TextView frgTab0BankName;
    @Nullable
    private final cn.valmevik.exchangrate.databinding.AppFragmentHeadLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    public final rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout refreshLayout;
    @Nullable
    private final cn.valmevik.exchangrate.databinding.AppRefreshLayoutClassicFooterBinding swipeLoadMoreFooter;
    @NonNull
    public final android.support.v7.widget.RecyclerView swipeTarget;

    public FrgTab0Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0, refresh layout 1, head 2, footer 3, bank name 4, list 5. Slots 2 and
        // 3 hold the included bindings, not views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.frgTab0BankName = (android.widget.TextView) bindings[4];
        this.mboundView0 = (cn.valmevik.exchangrate.databinding.AppFragmentHeadLayoutBinding) bindings[2];
        // Registers the head binding as a child of this one, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.refreshLayout = (rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout) bindings[1];
        // The refresh layout hosts the footer include and is reached by its binding tag, so that
        // tag is cleared like the root's.
        this.refreshLayout.setTag(null);
        this.swipeLoadMoreFooter = (cn.valmevik.exchangrate.databinding.AppRefreshLayoutClassicFooterBinding) bindings[3];
        // Registers the footer binding as the second child.
        setContainedBinding(this.swipeLoadMoreFooter);
        this.swipeTarget = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // Called last because it touches both included bindings, which must already be assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the local flag. The children raise their own flags in the next two
                // calls.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        swipeLoadMoreFooter.invalidateAll();
        // Schedules one pass that also runs both children, through executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local work, a pending change in either included layout counts as pending
        // here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (swipeLoadMoreFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports true for any id and stores nothing, since this layout has no variables.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both children so the head and footer bind against the same owner as this
        // binding. A child skipped here would not get the owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        swipeLoadMoreFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the local flag only. The children keep and clear their own flags.
            mDirtyFlags = 0;
        }
        // Runs the head's bindings first, then the footer's, inside this binding's pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(swipeLoadMoreFooter);
    }

    @NonNull
    public static FrgTab0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and returns
        // this binding.
        return DataBindingUtil.<FrgTab0Binding>inflate(inflater, R.layout.frg_tab0, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgTab0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab0Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds, which also builds both included bindings.
        return bind(inflater.inflate(R.layout.frg_tab0, null, false), bindingComponent);
    }

    @NonNull
    public static FrgTab0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab0Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from frg_tab0 carries this tag. Any other view throws.
        if (!"layout/frg_tab0_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgTab0Binding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
