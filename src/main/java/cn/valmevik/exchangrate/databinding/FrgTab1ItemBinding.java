/*
 * Binds a row layout showing an icon, a code, an amount and a name, exposing each as a public
 * field, with no variables or observable fields. It uses the same view ids as FrgTab1Binding, but
 * here the amount is cast to TextView rather than EditText. bind checks the root tag, the
 * constructor casts each mapped slot, and the dirty flags only drive a rebind pass that writes
 * nothing.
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

public class FrgTab1ItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold the four views and slot 0 the root, giving mapBindings a size of 5.
        // For example, frg_tab1_base_money_sum goes to slot 3 and becomes frgTab1BaseMoneySum.
        sViewsWithIds.put(R.id.frg_tab1_base_money_icon, 1);
        sViewsWithIds.put(R.id.frg_tab1_base_money_code, 2);
        sViewsWithIds.put(R.id.frg_tab1_base_money_sum, 3);
        sViewsWithIds.put(R.id.frg_tab1_base_money_name, 4);
    }
    @NonNull
    public final android.widget.TextView frgTab1BaseMoneyCode;
    @NonNull
    public final android.widget.ImageView frgTab1BaseMoneyIcon;
    @NonNull
    public final android.widget.TextView frgTab1BaseMoneyName;
    @NonNull
    public final android.widget.TextView frgTab1BaseMoneySum;

    public FrgTab1ItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frgTab1BaseMoneyCode = (android.widget.TextView) bindings[2];
        this.frgTab1BaseMoneyIcon = (android.widget.ImageView) bindings[1];
        this.frgTab1BaseMoneyName = (android.widget.TextView) bindings[4];
        // Any TextView subclass passes this cast, including an EditText. A view that is not a
        // TextView throws ClassCastException.
        this.frgTab1BaseMoneySum = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that marked the root; setRootTag below records this binding under
        // its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones initial value, so hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, keeps nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only swaps the flags to zero under the lock; nothing is written to the four views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FrgTab1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FrgTab1ItemBinding>inflate(inflater, R.layout.frg_tab1_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgTab1ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout params are not resolved against any container,
        // then validates through bind.
        return bind(inflater.inflate(R.layout.frg_tab1_item, null, false), bindingComponent);
    }

    @NonNull
    public static FrgTab1ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab1ItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from frg_tab1_item fail this tag check with a RuntimeException
        // showing the tag found.
        if (!"layout/frg_tab1_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgTab1ItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
