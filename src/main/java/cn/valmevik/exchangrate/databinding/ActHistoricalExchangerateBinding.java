/*
 * Connects the act_historical_exchangerate layout to typed fields: a text view, a TabLayout, a
 * SmartTabLayout and a FatherViewPager, all of which mapBindings places in a five-slot array using
 * the id table from the static block. There are no included layouts and no observed fields. The
 * one variable, a click listener, is set through setClickListener or through setVariable with
 * BR.clickListener. Dirty state lives in mDirtyFlags, guarded by synchronizing on this, and
 * executeBindings only takes and clears it.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.ui.FatherViewPager;

import rabbit.mvvm.library.widget.smarttab.SmartTabLayout;

public class ActHistoricalExchangerateBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SmartTabLayout actHistoricalHeadSmarttablayout;

    @NonNull
    public final TabLayout actHistoricalHeadTablayout;

    @NonNull
    public final FatherViewPager actHistoricalViewPager;

    @NonNull
    public final TextView headLeftBt;

    /**
     * Starting at -1 sets every bit, so the binding reports pending until the constructor's
     * invalidateAll stores 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mClickListener;
    @NonNull
    private final LinearLayout mboundView0;

    public ActHistoricalExchangerateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no ids to handle.
        super(bindingComponent, root, 0);
        // Slots 1 to 4 come from the id table; slot 0, the root LinearLayout, is found through its
        // layout tag, which the constructor clears afterwards.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actHistoricalHeadSmarttablayout = (SmartTabLayout)bindings[3];
        this.actHistoricalHeadTablayout = (TabLayout)bindings[2];
        this.actHistoricalViewPager = (FatherViewPager)bindings[4];
        this.headLeftBt = (TextView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view returns
        // this instance.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActHistoricalExchangerateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActHistoricalExchangerateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the act_historical_exchangerate tag is accepted; any other view
        // gets a RuntimeException that quotes the tag it found.
        if ("layout/act_historical_exchangerate_0".equals(view.getTag())) {
            return new ActHistoricalExchangerateBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActHistoricalExchangerateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActHistoricalExchangerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.act_historical_exchangerate, null, false), bindingComponent);
    }

    @NonNull
    public static ActHistoricalExchangerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActHistoricalExchangerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.act_historical_exchangerate, parent, attachToParent, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with the full-invalidation bit 2 and then schedules a
            // rebind.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending simply means any bit is set; this layout has no child bindings to consult.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is handled; other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Only stores the listener; unlike setClick in the main tab binding, it sets no dirty bit
        // and requests no rebind.
        this.mClickListener = clickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are read and reset inside the lock, so hasPendingBindings returns false
            // after this runs.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // A null include table tells mapBindings that this layout embeds no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_left_bt, 1);
        sViewsWithIds.put(R.id.act_historical_head_tablayout, 2);
        sViewsWithIds.put(R.id.act_historical_head_smarttablayout, 3);
        sViewsWithIds.put(R.id.act_historical_ViewPager, 4);
    }
}
