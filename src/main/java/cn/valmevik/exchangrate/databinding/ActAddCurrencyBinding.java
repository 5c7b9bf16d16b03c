/*
 * Binds the add-currency screen layout and exposes its id-bearing views (the search input, two
 * RecyclerView panels, a side index bar and others) as public final fields. A view is accepted
 * only if it carries the act_add_currency layout tag. The constructor maps those views into a
 * nine-slot array and casts each slot to its field type. With no included layouts or observable
 * fields, dirty-flag handling touches only this binding's own mask. setVariable routes the
 * clickListener id into a stored listener with getter and setter.
 */
package cn.valmevik.exchangrate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.widget.wavesidebar.WaveSideBarView;

public class ActAddCurrencyBinding extends ViewDataBinding {
    /**
     * This layout has no includes, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is held by the root, so ids use
     * slots 1 through 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout actAddCurrencyBack;
    @NonNull
    public final EditText actAddCurrencySearchEdittext;
    @NonNull
    public final ImageView actAddCurrencySearchIcon;
    @NonNull
    public final RelativeLayout actAddCurrencySearchLayout;
    @NonNull
    public final RecyclerView actAddCurrencySearchRecyclerview;
    @NonNull
    public final RelativeLayout actAddCurrencySelectLayout;
    @NonNull
    public final RecyclerView actAddCurrencySelectRecyclerview;
    @NonNull
    public final WaveSideBarView actAddCurrencySideView;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private View.OnClickListener mClickListener;
    private long mDirtyFlags = -1;

    static {
        // Filled once at class load; each slot number must agree with the index read in the
        // constructor, e.g. search_edittext is put at 3 and read back from bindings[3].
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.act_add_currency_back, 1);
        ActAddCurrencyBinding.sViewsWithIds.put(R.id.act_add_currency_search_icon, 2);
        ActAddCurrencyBinding.sViewsWithIds.put(R.id.act_add_currency_search_edittext, 3);
        ActAddCurrencyBinding.sViewsWithIds.put(R.id.act_add_currency_select_layout, 4);
        ActAddCurrencyBinding.sViewsWithIds.put(R.id.act_add_currency_select_recyclerview, 5);
        ActAddCurrencyBinding.sViewsWithIds.put(R.id.act_add_currency_side_view, 6);
        ActAddCurrencyBinding.sViewsWithIds.put(R.id.act_add_currency_search_layout, 7);
        ActAddCurrencyBinding.sViewsWithIds.put(R.id.act_add_currency_search_recyclerview, 8);
    }

    public ActAddCurrencyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 9 is one more than the highest slot, 8, so the root and all eight id slots fit.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ActAddCurrencyBinding.sIncludes, ActAddCurrencyBinding.sViewsWithIds);
        this.actAddCurrencyBack = (RelativeLayout) bindings[1];
        // Each cast assumes the layout declares that view type; a mismatched type throws
        // ClassCastException during construction.
        this.actAddCurrencySearchEdittext = (EditText) bindings[3];
        this.actAddCurrencySearchIcon = (ImageView) bindings[2];
        this.actAddCurrencySearchLayout = (RelativeLayout) bindings[7];
        this.actAddCurrencySearchRecyclerview = (RecyclerView) bindings[8];
        this.actAddCurrencySelectLayout = (RelativeLayout) bindings[4];
        this.actAddCurrencySelectRecyclerview = (RecyclerView) bindings[5];
        this.actAddCurrencySideView = (WaveSideBarView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once every field is assigned.
        this.invalidateAll();
    }

    @NonNull
    public static ActAddCurrencyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddCurrencyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActAddCurrencyBinding>inflate(inflater, R.layout.act_add_currency, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAddCurrencyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddCurrencyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no container layout params before bind checks
        // its tag.
        return bind(inflater.inflate(R.layout.act_add_currency, null, false), bindingComponent);
    }

    @NonNull
    public static ActAddCurrencyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddCurrencyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects views from any other layout; the exception message includes the actual tag, or
        // null when the view has none.
        if ("layout/act_add_currency_0".equals(view.getTag())) {
            return new ActAddCurrencyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no included bindings there is no child to invalidate, so only this mask is set.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting value -1 also counts as pending, so this is true until the first
            // executeBindings clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Matches only id 2; other ids, including BR.clicklistener (3), return false so the caller
        // can tell the variable was not applied.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        // Stores the reference only; the dirty flags are left unchanged.
        this.mClickListener = ClickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because this binding registers no observable fields, so no change
        // notification can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the mask under the lock means an invalidateAll that lands
            // afterwards stays pending for the next pass; this pass updates no views.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
