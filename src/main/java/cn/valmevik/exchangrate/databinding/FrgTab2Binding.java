/*
 * Binds the second tab's layout, whose root LinearLayout holds an included head layout plus a tab
 * strip, a pager and a tips area with a loading view, error text and an error image. The head
 * layout's binding is held as a child. Invalidation, pending checks, the lifecycle owner and each
 * executeBindings pass are forwarded to it, while this class pushes no values to its own views.
 * Instances come from the static inflate and bind methods, which check the root tag.
 */
package cn.valmevik.exchangrate.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.ui.TabViewPager;

import rabbit.mvvm.library.widget.loading.LoadingIndicatorView;

public class FrgTab2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout frgTab2Tab;
    @NonNull
    public final TabViewPager frgTab2Viewpager;
    @NonNull
    public final TextView tipsErrMsg;
    @NonNull
    public final RelativeLayout tipsLayout;
    @NonNull
    public final LoadingIndicatorView tipsLoading;
    @NonNull
    public final ImageView tipsNetworkError;
    @Nullable
    private final AppFragmentHeadLayoutBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    static {
        // Eight slots; the include entry says the root at index 0 contains
        // app_fragment_head_layout, whose binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"app_fragment_head_layout"},
            new int[] {1},
            new int[] {R.layout.app_fragment_head_layout});
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are looked up by resource id and stored at these indices, 2
        // to 7.
        sViewsWithIds.put(R.id.frg_tab2_tab, 2);
        sViewsWithIds.put(R.id.frg_tab2_viewpager, 3);
        sViewsWithIds.put(R.id.tips_layout, 4);
        sViewsWithIds.put(R.id.tips_loading, 5);
        sViewsWithIds.put(R.id.tips_err_msg, 6);
        sViewsWithIds.put(R.id.tips_network_error, 7);
    }

    public FrgTab2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.frgTab2Tab = (TabLayout) bindings[2];
        this.frgTab2Viewpager = (TabViewPager) bindings[3];
        this.mboundView0 = (AppFragmentHeadLayoutBinding) bindings[1];
        // Links the head binding to this one so that its rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag here; the views found by id have none to clear.
        this.mboundView01.setTag(null);
        this.tipsErrMsg = (TextView) bindings[6];
        this.tipsLayout = (RelativeLayout) bindings[4];
        this.tipsLoading = (LoadingIndicatorView) bindings[5];
        this.tipsNetworkError = (ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks this binding fully dirty, then does the same to the included head binding
                // so both refresh on the next pass.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty head layout still reports pending work.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only clickListener is recognised; other ids return false, and a value that is not an
        // OnClickListener throws ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is handed on so the included head binding shares it.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock lets hasPendingBindings report false once this
            // pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's bindings run within this pass, so the head layout refreshes in step with
        // this one.
        executeBindingsOn(mboundView0);
    }
    @NonNull
    public static FrgTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil inflates and binds in one step, and attaches to
        // the parent only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<FrgTab2Binding>inflate(inflater, R.layout.frg_tab2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FrgTab2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the result stays detached and its layout_
        // attributes yield no LayoutParams yet.
        return bind(inflater.inflate(R.layout.frg_tab2, null, false), bindingComponent);
    }
    @NonNull
    public static FrgTab2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgTab2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here, and the message shows the tag it actually has.
        if (!"layout/frg_tab2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgTab2Binding(bindingComponent, view);
    }
}
