/*
 * Binds a screen that combines a head layout, a refresh container holding a RecyclerView, an
 * amount EditText with icon, code and name views, and a load-more footer, exposing each as a
 * field. The two included layouts get their own binding objects. This binding forwards
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings to both, so one rebind
 * pass covers all three. The footer binding is also watched as an observable field: a change with
 * fieldId 0 sets dirty bit 0x1. A click listener can be set by variable id or setter and is only
 * stored.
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

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

public class FrgTab1Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Bit 0x1 marks a footer change and 0x4 a full invalidate. The flags start at all ones until
     * the constructor's invalidateAll sets them to 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the single observed slot that the super call reserves (third argument
        // 1), and the footer binding fills it.
        switch (localFieldId) {
            case 0 :
                return onChangeSwipeLoadMoreFooter((cn.valmevik.exchangrate.databinding.AppRefreshLayoutClassicFooterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSwipeLoadMoreFooter(cn.valmevik.exchangrate.databinding.AppRefreshLayoutClassicFooterBinding SwipeLoadMoreFooter, int fieldId) {
        // Only fieldId 0 counts. Any other id leaves the flags untouched and returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        // Ten slots match the count passed to mapBindings. setIncludes(0, ...) says the root in
        // slot 0 contains the head layout in slot 3, and setIncludes(1, ...) says the refresh
        // layout in slot 1 contains the footer in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"app_fragment_head_layout"},
            new int[] {3},
            new int[] {R.layout.app_fragment_head_layout});
        sIncludes.setIncludes(1, 
            new String[] {"app_refresh_layout_classic_footer"},
            new int[] {4},
            new int[] {R.layout.app_refresh_layout_classic_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1, 3 and 4 are absent here: the root and the refresh layout are found by tag,
        // and the two includes come from sIncludes.
        sViewsWithIds.put(R.id.swipe_refresh_header, 2);
        sViewsWithIds.put(R.id.frg_tab1_base_money_icon, 5);
        sViewsWithIds.put(R.id.frg_tab1_base_money_code, 6);
        sViewsWithIds.put(R.id.frg_tab1_base_money_sum, 7);
        sViewsWithIds.put(R.id.frg_tab1_base_money_name, 8);
        sViewsWithIds.put(R.id.swipe_target, 9);
    }
    @NonNull
    public final android.widget.TextView frgTab1BaseMoneyCode;
    @NonNull
    public final android.widget.ImageView frgTab1BaseMoneyIcon;
    @NonNull
    public final android.widget.TextView frgTab1BaseMoneyName;
    @NonNull
    public final android.widget.EditText frgTab1BaseMoneySum;
    @Nullable
    private final cn.valmevik.exchangrate.databinding.AppFragmentHeadLayoutBinding mboundView0;
    @NonNull
    public final rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout refreshLayout;
    @Nullable
    public final cn.valmevik.exchangrate.databinding.AppRefreshLayoutClassicFooterBinding swipeLoadMoreFooter;
    /**
     * The refresh header is held as a plain View, so no cast to a specific widget class is made.
     */
    @Nullable
    public final View swipeRefreshHeader;
    @NonNull
    public final android.support.v7.widget.RecyclerView swipeTarget;
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    public FrgTab1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.frgTab1BaseMoneyCode = (android.widget.TextView) bindings[6];
        this.frgTab1BaseMoneyIcon = (android.widget.ImageView) bindings[5];
        this.frgTab1BaseMoneyName = (android.widget.TextView) bindings[8];
        this.frgTab1BaseMoneySum = (android.widget.EditText) bindings[7];
        this.mboundView0 = (cn.valmevik.exchangrate.databinding.AppFragmentHeadLayoutBinding) bindings[3];
        // Attaches the head binding as a child so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.refreshLayout = (rabbit.mvvm.library.widget.refreshlayout.SwipeRefreshLayout) bindings[1];
        // Clears the plain tag that mapBindings used to locate the refresh layout.
        this.refreshLayout.setTag(null);
        this.swipeLoadMoreFooter = (cn.valmevik.exchangrate.databinding.AppRefreshLayoutClassicFooterBinding) bindings[4];
        // The footer is attached the same way, and it is also the binding observed in local field
        // slot 0.
        setContainedBinding(this.swipeLoadMoreFooter);
        this.swipeRefreshHeader = (android.view.View) bindings[2];
        this.swipeTarget = (android.support.v7.widget.RecyclerView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 differs from the footer bit 0x1. The included bindings are invalidated next
                // so their own flags are set as well.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        swipeLoadMoreFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included binding counts as pending here, even when this
        // binding's own flags are zero.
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
        // Only BR.clickListener is accepted and any other id returns false. A value that is not an
        // OnClickListener makes the cast throw ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener only. No dirty bit is set and executeBindings does not read it, so this
     * call updates no view.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so both included bindings follow the same lifecycle as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        swipeLoadMoreFooter.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included bindings' pending work in this same pass, head first, then footer.
        executeBindingsOn(mboundView0);
        executeBindingsOn(swipeLoadMoreFooter);
    }

    @NonNull
    public static FrgTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FrgTab1Binding>inflate(inflater, R.layout.frg_tab1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgTab1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then validates through bind.
        return bind(inflater.inflate(R.layout.frg_tab1, null, false), bindingComponent);
    }

    @NonNull
    public static FrgTab1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any layout other than frg_tab1 lacks this root tag, and a RuntimeException
        // reports the tag it has.
        if (!"layout/frg_tab1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgTab1Binding(bindingComponent, view);
    }
}
