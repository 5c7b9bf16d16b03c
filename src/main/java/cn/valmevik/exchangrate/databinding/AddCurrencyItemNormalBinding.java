/*
 * Shows an AddCurrencyBean in a row of four views by passing the bean's short name and currency
 * name to view adapters. setItem stores the bean, marks bit 1 dirty and schedules a rebind.
 * executeBindings then reads and clears the flags under the instance lock and, when a bean is set,
 * fills the image, code, name and selection views. Instances come from inflate or bind, which
 * check the root tag and run the constructor. The constructor maps the views and invalidates so
 * that the first pass can run.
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
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.databinding.CustomViewBindUtils;
import com.android.providers.exchangrate.model.bean.AddCurrencyBean;

/**
 * Binding for one add-currency row: an image, code text, name text and a selection text inside a
 * LinearLayout root, showing variable 1, an AddCurrencyBean.
 */
public class AddCurrencyItemNormalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView actSelectcardItemStateName;
    @NonNull
    public final TextView addCurrencyItemNormalIsSelect;
    @NonNull
    public final TextView addCurrencyItemNormalStateCode;
    @NonNull
    public final ImageView addCurrencyItemNormalStateImg;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at all bits set; the constructor narrows it to bit 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private AddCurrencyBean mItem;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the image, code, name and selection views, found by id; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.add_currency_item_normal_state_img, 1);
        sViewsWithIds.put(R.id.add_currency_item_normal_state_code, 2);
        sViewsWithIds.put(R.id.act_selectcard_item_state_name, 3);
        sViewsWithIds.put(R.id.add_currency_item_normal_is_select, 4);
    }

    public AddCurrencyItemNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, the root plus the four id'd views, match the casts below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, AddCurrencyItemNormalBinding.sIncludes, AddCurrencyItemNormalBinding.sViewsWithIds);
        actSelectcardItemStateName = (TextView)bindings[3];
        addCurrencyItemNormalIsSelect = (TextView)bindings[4];
        addCurrencyItemNormalStateCode = (TextView)bindings[2];
        addCurrencyItemNormalStateImg = (ImageView)bindings[1];
        mboundView0 = (LinearLayout)bindings[0];
        // The root's binding tag is cleared before setRootTag records this binding on it.
        mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 2 is the full-invalidate bit; bit 1 marks a new item.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted and is cast to AddCurrencyBean; a value of another type throws
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            this.setItem((AddCurrencyBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable AddCurrencyBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps a pending bit 2, so a full invalidate made before this call is not lost.
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of property 1 before the rebind is requested.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddCurrencyBean item = this.mItem;
        // The mask 3 covers both bits. Right after construction the flags are 2, and 2 & 3 is
        // nonzero, but the item is null, so no view is touched. After setItem the flags are 1 or
        // 3, so all four views are refreshed from the bean. A later setItem(null) leaves the views
        // showing the previous bean.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            // The short name feeds the image, the code text and the selection view; only the name
            // view uses getCurrencyName.
            CustomViewBindUtils.state_img(this.addCurrencyItemNormalStateImg, item.getShortName());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addCurrencyItemNormalStateCode, item.getShortName());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actSelectcardItemStateName, item.getCurrencyName());
            CustomViewBindUtils.currency_is_select(this.addCurrencyItemNormalIsSelect, item.getShortName());
        }
    }

    @NonNull
    public static AddCurrencyItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AddCurrencyItemNormalBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCurrencyItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.add_currency_item_normal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddCurrencyItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return AddCurrencyItemNormalBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCurrencyItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return AddCurrencyItemNormalBinding.bind(inflater.inflate(R.layout.add_currency_item_normal, null, false), bindingComponent);
    }

    @NonNull
    public static AddCurrencyItemNormalBinding bind(@NonNull View view) {
        return AddCurrencyItemNormalBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCurrencyItemNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected here, before any slot cast in the
        // constructor.
        if (!"layout/add_currency_item_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddCurrencyItemNormalBinding(bindingComponent, view);
    }


}
