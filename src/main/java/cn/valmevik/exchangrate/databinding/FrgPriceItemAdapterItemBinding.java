/*
 * Ties one price row's views to a CurrencyOneBean.DataBean. setData or invalidateAll raises a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock, writes the bean's name and price into the two text views, and hands price, max
 * and min to CustomViewBindUtils for the bar. The static inflate and bind methods create the
 * binding, and bind accepts only a view carrying this layout's tag. The bean's fields are read
 * only inside executeBindings, so edits to a bean already set show only after setData or
 * invalidateAll is called again.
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
 * Binding for layout frg_price_item_adapter_item, one bank's row of the price comparison: the
 * bank's name, its price, and a bar whose length sets the price between the list's min and max.
 */
public class FrgPriceItemAdapterItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both tables stay null, so no view here is found by id or through an include. All four
        // slots come from the views' binding tags, which the constructor then clears.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView frgPriceItemAdapterItemBank;
    @NonNull
    public final com.android.providers.exchangrate.ui.widget.RectChartView frgPriceItemAdapterItemChart;
    @NonNull
    public final android.widget.TextView frgPriceItemAdapterItemPrice;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Last bean passed to setData, and null until then. executeBindings treats null as blank text.
     */
    @Nullable
    private com.android.providers.exchangrate.model.bean.CurrencyOneBean.DataBean mData;

    public FrgPriceItemAdapterItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root LinearLayout, 1 the bank name, 2 the price and 3 the chart.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frgPriceItemAdapterItemBank = (android.widget.TextView) bindings[1];
        this.frgPriceItemAdapterItemBank.setTag(null);
        this.frgPriceItemAdapterItemChart = (com.android.providers.exchangrate.ui.widget.RectChartView) bindings[3];
        this.frgPriceItemAdapterItemChart.setTag(null);
        this.frgPriceItemAdapterItemPrice = (android.widget.TextView) bindings[2];
        this.frgPriceItemAdapterItemPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can hand it back for that view
        // later.
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first rebind has all views to write
        // to. The flag it sets makes that first pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind; 0x1 marks a new data bean.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the views change when it runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has consumed the flags, and again after
            // each setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the row's bean, as FragmentPriceItem's CommonAdapter passes it.
        if (3 == variableId) {
            // A variable of another type fails the cast with ClassCastException. Null is accepted
            // and blanks the row.
            setData((com.android.providers.exchangrate.model.bean.CurrencyOneBean.DataBean) variable);
        }
        else {
            // Any other id is ignored, and the false return reports it as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.android.providers.exchangrate.model.bean.CurrencyOneBean.DataBean Data) {
        // The field is written before the flag is raised, and executeBindings reads mData only
        // after clearing the flags, so the newest bean is the one shown.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.android.providers.exchangrate.model.bean.CurrencyOneBean.DataBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setData arriving during the
            // bind raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.providers.exchangrate.model.bean.CurrencyOneBean.DataBean data = mData;
        java.lang.String dataName = null;
        java.lang.String dataPrice = null;
        java.lang.String dataMaxPrice = null;
        java.lang.String dataMinPrice = null;

        // Mask 0x3 matches either bit, so a new bean and a full invalidate both rewrite all three
        // views. For example, after setData alone the flags are 0x1, and 0x1 & 0x3 = 1 passes the
        // test.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the four strings stay null, so both texts are cleared and the
                // chart receives null price, max and min.
                if (data != null) {
                    dataName = data.getName();
                    dataPrice = data.getPrice();
                    dataMaxPrice = data.getMax_price();
                    dataMinPrice = data.getMin_price();
                }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgPriceItemAdapterItemBank, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgPriceItemAdapterItemPrice, dataPrice);
            // The chart gets this row's price with the max and min taken from the same bean. How
            // it scales them is up to CustomViewBindUtils.
            com.android.providers.exchangrate.databinding.CustomViewBindUtils.setRectChartViewData(this.frgPriceItemAdapterItemChart, dataPrice, dataMaxPrice, dataMinPrice);
        }
    }

    @NonNull
    public static FrgPriceItemAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgPriceItemAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and returns
        // this binding for the new view.
        return DataBindingUtil.<FrgPriceItemAdapterItemBinding>inflate(inflater, R.layout.frg_price_item_adapter_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgPriceItemAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgPriceItemAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the new view.
        return bind(inflater.inflate(R.layout.frg_price_item_adapter_item, null, false), bindingComponent);
    }

    @NonNull
    public static FrgPriceItemAdapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgPriceItemAdapterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A view from any other layout
        // throws here.
        if (!"layout/frg_price_item_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgPriceItemAdapterItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
