/*
 * Holds the views of the price list screen so outside code can reach them through fields: the
 * title text, the RecyclerView of bank prices, and the tips layout with its loading indicator and
 * error text. No expressions are bound, so the dirty-flag cycle only sets and clears one bit and
 * never writes to a view. Instances come from the static inflate and bind methods, and bind
 * rejects a view without this layout's tag.
 */
package cn.valmevik.exchangrate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valmevik.exchangrate.R;

/**
 * Binding for layout frg_price_item: the currency title, the list of bank prices and the tips
 * overlay with its loading indicator and error text; no variables.
 */
public class FrgPriceItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: 1 title, 2 list, 3 tips layout, 4
        // loading indicator, 5 error text. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.frg_price_item_recyclerview, 2);
        sViewsWithIds.put(R.id.frg_price_item_tips_layout, 3);
        sViewsWithIds.put(R.id.tips_loading, 4);
        sViewsWithIds.put(R.id.tips_err_msg, 5);
    }
    @NonNull
    public final android.support.v7.widget.RecyclerView frgPriceItemRecyclerview;
    @NonNull
    public final android.widget.RelativeLayout frgPriceItemTipsLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tipsErrMsg;
    @NonNull
    public final rabbit.mvvm.library.widget.loading.LoadingIndicatorView tipsLoading;
    @NonNull
    public final android.widget.TextView tvPrice;

    public FrgPriceItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.frgPriceItemRecyclerview = (android.support.v7.widget.RecyclerView) bindings[2];
        this.frgPriceItemTipsLayout = (android.widget.RelativeLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared. The other five views are reached through sViewsWithIds,
        // so the constructor leaves their tags alone.
        this.mboundView0.setTag(null);
        this.tipsErrMsg = (android.widget.TextView) bindings[5];
        this.tipsLoading = (rabbit.mvvm.library.widget.loading.LoadingIndicatorView) bindings[4];
        this.tvPrice = (android.widget.TextView) bindings[1];
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        // Marks the binding pending so the first executeBindings pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no variable, so every rebind is a full
                // one.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the executeBindings pass that consumes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and keeps nothing. No variable is read anywhere in this binding.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only consumes the pending flag. The views keep whatever the code holding this binding
        // sets on them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FrgPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and returns
        // this binding.
        return DataBindingUtil.<FrgPriceItemBinding>inflate(inflater, R.layout.frg_price_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the result.
        return bind(inflater.inflate(R.layout.frg_price_item, null, false), bindingComponent);
    }

    @NonNull
    public static FrgPriceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgPriceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this tag and makes bind throw.
        if (!"layout/frg_price_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgPriceItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
