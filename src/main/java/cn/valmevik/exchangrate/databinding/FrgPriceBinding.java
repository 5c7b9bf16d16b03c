/*
 * Binds the frg_price layout, a vertical container holding a TabLayout and a TabViewPager. Callers
 * obtain it through the static inflate overloads or by passing an already inflated view to bind,
 * which checks the root's layout tag first. The constructor maps both children into public fields,
 * so callers can wire the tabs and pager directly. The only bindable variable is a click listener,
 * which is kept in a field and exposed through its getter.
 */
package cn.valmevik.exchangrate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.ui.TabViewPager;

public class FrgPriceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the tab strip in slot 1 and the pager in slot 2, after the root at slot 0. That makes
     * three slots in all for mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout frgPriceTab;
    @NonNull
    public final TabViewPager frgPriceViewpager;
    /**
     * The -1 start value is overwritten with 2, the full-invalidate bit, by the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OnClickListener mClickListener;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_price_tab, 1);
        sViewsWithIds.put(R.id.frg_price_viewpager, 2);
    }

    public FrgPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so onFieldChange always reports no change.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frgPriceTab = (TabLayout)bindings[1];
        this.frgPriceViewpager = (TabViewPager)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's layout tag has served its purpose in bind and mapBindings, so it is cleared
        // after mapping.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets bit 2 under the lock, then requests a binding pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only the click-listener id is accepted; any other id returns false. Passing null for that id
     * clears the stored listener.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            this.setClickListener((OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the listener only, with no dirty bit and no rebind request.
     */
    public void setClickListener(@Nullable OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Nullable
    public OnClickListener getClickListener() {
        return this.mClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so hasPendingBindings reports false afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FrgPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.frg_price, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind's tag check on the new root.
        return bind(inflater.inflate(R.layout.frg_price, null, false), bindingComponent);
    }

    @NonNull
    public static FrgPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag layout/frg_price_0 passes; any other tag, or none, throws with the
        // tag in the message.
        if (!"layout/frg_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FrgPriceBinding(bindingComponent, view);
        }
    }
}
