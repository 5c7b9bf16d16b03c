/*
 * Shows one bank row: setItem stores a GetBanksBean, sets bit 1 and requests a rebind.
 * executeBindings later writes the bean's name into tv1 and passes its getBank() value to
 * CustomViewBindUtils for the check image and the mask layout. invalidateAll sets bit 2 instead,
 * so either flag makes the next pass rebind all three views from the current item. With no
 * observed fields, only setItem and invalidateAll mark this binding dirty.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.databinding.CustomViewBindUtils;
import com.android.providers.exchangrate.model.bean.GetBanksBean;

/**
 * Binds one row of act_select_bank_item: a RelativeLayout root holding an image, a content
 * LinearLayout, three TextViews and a mask RelativeLayout, showing variable 14, a GetBanksBean:
 * its name, the check on the chosen bank and the mask on the others.
 */
public class ActSelectBankItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout actSelectBankItemContent;
    @NonNull
    public final ImageView ivSelectBank;
    @NonNull
    public final RelativeLayout rlBankBg;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;
    @Nullable
    private GetBanksBean mItem;

    static {
        // No included layouts; six views are looked up by id into slots 1 to 6, with the root
        // RelativeLayout in slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActSelectBankItemBinding.sViewsWithIds.put(R.id.iv_select_bank, 1);
        ActSelectBankItemBinding.sViewsWithIds.put(R.id.act_select_bank_item_content, 2);
        ActSelectBankItemBinding.sViewsWithIds.put(R.id.tv_1, 3);
        ActSelectBankItemBinding.sViewsWithIds.put(R.id.tv_2, 4);
        ActSelectBankItemBinding.sViewsWithIds.put(R.id.tv_3, 5);
        ActSelectBankItemBinding.sViewsWithIds.put(R.id.rl_bank_bg, 6);
    }

    public ActSelectBankItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable fields, which is why onFieldChange at the end never reports a change.
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll below overwrites it with 2.
        this.mDirtyFlags = -1L;
        // Seven slots: slot 0 is the root, and slots 1 to 6 follow the id table above; the casts
        // that follow depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, ActSelectBankItemBinding.sIncludes, ActSelectBankItemBinding.sViewsWithIds);
        this.actSelectBankItemContent = (LinearLayout) bindings[2];
        this.ivSelectBank = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.rlBankBg = (RelativeLayout) bindings[6];
        this.tv1 = (TextView) bindings[3];
        this.tv2 = (TextView) bindings[4];
        this.tv3 = (TextView) bindings[5];
        this.setRootTag(root);
        // Queues the first pass; if no item has been set by the time it runs, it writes nothing.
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
        // Variable id 14 is the item; a value that is not a GetBanksBean throws
        // ClassCastException, while null passes the cast.
        if (14 == variableId) {
            this.setItem((GetBanksBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable GetBanksBean Item) {
        // The item is stored before the flag is set, so the pass it triggers reads this item. A
        // null item still sets the flag, but executeBindings then leaves the views as they were.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of property 14 on this binding before the rebind is requested.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GetBanksBean item = this.mItem;
        // Rebinds when bit 1 or bit 2 is set. After construction the flags are 2, and 2 & 3 = 2,
        // so the pass runs; after setItem bit 1 is set. A null item skips all three views and
        // leaves what they showed before.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, item.getName());
            // The same getBank() value drives both the check image and the mask, so the two change
            // together.
            CustomViewBindUtils.is_select_bank(this.ivSelectBank, item.getBank());
            CustomViewBindUtils.is_show_bank_mask(this.rlBankBg, item.getBank());
        }
    }

    @NonNull
    public static ActSelectBankItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectBankItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.act_select_bank_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSelectBankItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectBankItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.act_select_bank_item, null, false), bindingComponent);
    }

    @NonNull
    public static ActSelectBankItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSelectBankItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root inflated from act_select_bank_item carries this tag; any other view throws
        // before a binding is built.
        if (!"layout/act_select_bank_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSelectBankItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
