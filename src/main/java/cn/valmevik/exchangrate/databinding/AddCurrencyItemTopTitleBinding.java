/*
 * Shows one nullable string, variable 21, in a TextView inside a RelativeLayout root. setTitle
 * stores the string, sets bit 1 and requests a rebind. executeBindings reads and clears the flags
 * under the instance lock, then copies the title into the TextView when bit 1 or bit 2 is set.
 * Instances come from inflate or bind, which reject a root with the wrong tag and otherwise
 * construct and fully invalidate the binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

/**
 * Binding for the add-currency top title row: a RelativeLayout root whose TextView (slot 1) shows
 * variable 21, the group's letter.
 */
public class AddCurrencyItemTopTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the root, is kept so that its binding tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 1, the only view that receives data.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mTitle;

    static {
        // Both tables are null because the layout has neither includes nor id'd views; the title
        // TextView is found by its binding_1 tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AddCurrencyItemTopTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root and the title, so the count passed is 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, AddCurrencyItemTopTitleBinding.sIncludes, AddCurrencyItemTopTitleBinding.sViewsWithIds);
        mboundView0 = (RelativeLayout)bindings[0];
        // Both views carried binding tags used by mapBindings; clearing them leaves only the root
        // tag that setRootTag sets.
        mboundView0.setTag(null);
        mboundView1 = (TextView)bindings[1];
        mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 2 is the full-invalidate bit; bit 1 marks a new title.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 21 is handled. A non-String value throws ClassCastException at the cast, and
        // other ids return false.
        if (21 == variableId) {
            this.setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // The value is stored before the dirty bit is set, so the rebind that follows reads the
        // new title.
        this.mTitle = Title;
        synchronized (this) {
            // OR keeps bit 2 if a full invalidate is still pending.
            this.mDirtyFlags |= 1L;
        }
        // Listeners hear of property 21 before the rebind is scheduled.
        this.notifyPropertyChanged(21);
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
        // The mask 3 matches bit 1 (new title) or bit 2 (full invalidate). For example, the flags
        // are 2 after construction, so the first pass copies the title, even a null one, into the
        // TextView. When both bits are clear the text is left as it is.
        if ((dirtyFlags & 3L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, this.mTitle);
        }
    }

    @NonNull
    public static AddCurrencyItemTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AddCurrencyItemTopTitleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCurrencyItemTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.add_currency_item_top_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddCurrencyItemTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return AddCurrencyItemTopTitleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCurrencyItemTopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return AddCurrencyItemTopTitleBinding.bind(inflater.inflate(R.layout.add_currency_item_top_title, null, false), bindingComponent);
    }

    @NonNull
    public static AddCurrencyItemTopTitleBinding bind(@NonNull View view) {
        return AddCurrencyItemTopTitleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCurrencyItemTopTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root that was not inflated from add_currency_item_top_title, before the
        // constructor casts its slots.
        if (!"layout/add_currency_item_top_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddCurrencyItemTopTitleBinding(bindingComponent, view);
    }
}
