/*
 * Shows one currency row: setItem stores a BankRateConfigBean, sets bit 1 and asks for a rebind.
 * executeBindings then writes the short name and the currency name into two TextViews and hands
 * the short name to CustomViewBindUtils for the state image and the is-select TextView.
 * invalidateAll sets bit 2 instead, and either bit makes the next pass rebind from the current
 * item. With no observed fields, only these two calls mark the row dirty.
 */
package cn.valmevik.exchangrate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.databinding.CustomViewBindUtils;
import com.android.providers.exchangrate.model.bean.BankRateConfigBean;

/**
 * Binds one row of act_selectcard_item: a RelativeLayout root holding an image and three
 * TextViews, showing variable 18, a BankRateConfigBean.
 */
public class ActSelectcardItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView actSelectcardItemIsSelect;
    @NonNull
    public final TextView actSelectcardItemStateCode;
    @NonNull
    public final ImageView actSelectcardItemStateImg;
    @NonNull
    public final TextView actSelectcardItemStateName;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;
    @Nullable
    private BankRateConfigBean mItem;

    static {
        // No includes; four views are looked up by id into slots 1 to 4, with the root
        // RelativeLayout in slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActSelectcardItemBinding.sViewsWithIds.put(R.id.act_selectcard_item_state_img, 1);
        ActSelectcardItemBinding.sViewsWithIds.put(R.id.act_selectcard_item_state_code, 2);
        ActSelectcardItemBinding.sViewsWithIds.put(R.id.act_selectcard_item_state_name, 3);
        ActSelectcardItemBinding.sViewsWithIds.put(R.id.act_selectcard_item_is_select, 4);
    }

    public ActSelectcardItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll below overwrites it with 2.
        this.mDirtyFlags = -1L;
        // Five slots, matching the id table above; the casts that follow rely on those slot
        // numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, ActSelectcardItemBinding.sIncludes, ActSelectcardItemBinding.sViewsWithIds);
        this.actSelectcardItemIsSelect = (TextView) bindings[4];
        this.actSelectcardItemStateCode = (TextView) bindings[2];
        this.actSelectcardItemStateImg = (ImageView) bindings[1];
        this.actSelectcardItemStateName = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit; bit 1 marks a new item.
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
        // Variable id 18 is the item; a value of another type throws ClassCastException, while
        // null passes the cast.
        if (18 == variableId) {
            this.setItem((BankRateConfigBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BankRateConfigBean Item) {
        // The item is stored before the flag is set, so the pass it triggers reads this item. A
        // null item still sets the flag, but no view changes.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of property 18 on this binding before the rebind is requested.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BankRateConfigBean item = this.mItem;
        // Rebinds when bit 1 or bit 2 is set. For example, flags of 2 give 2 & 3 = 2, so the pass
        // runs. A null item skips all four views and leaves their old content.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            // getShortName() feeds three of the four views: the state image, the code text and the
            // is-select text. Only the name text uses getCurrencyName().
            CustomViewBindUtils.state_img(this.actSelectcardItemStateImg, item.getShortName());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actSelectcardItemStateCode, item.getShortName());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actSelectcardItemStateName, item.getCurrencyName());
            CustomViewBindUtils.rate_is_select(this.actSelectcardItemIsSelect, item.getShortName());
        }
    }

    @NonNull
    public static ActSelectcardItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectcardItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.act_selectcard_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSelectcardItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectcardItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.act_selectcard_item, null, false), bindingComponent);
    }

    @NonNull
    public static ActSelectcardItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectcardItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view that was not inflated from act_selectcard_item lacks this tag and throws before a
        // binding is built.
        if (!"layout/act_selectcard_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSelectcardItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
