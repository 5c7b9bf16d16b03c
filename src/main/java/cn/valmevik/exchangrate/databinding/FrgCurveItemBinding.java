/*
 * Binds the frg_curve_item layout, which holds a LineChartView, five numbered text views, a
 * curve-name label and a tips area with loading, error-message and network-error views. The static
 * inflate and bind factories either let DataBindingUtil inflate the layout or check the given
 * root's tag and then construct the binding. The constructor resolves each id-bearing child
 * through mapBindings into a public field. Callers then reach the views through those fields, and
 * the single bindable variable is a click listener.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.ui.LineChartView;

import rabbit.mvvm.library.widget.loading.LoadingIndicatorView;

public class FrgCurveItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the array mapBindings returns. Slot 0 is the root, so
     * these eleven ids fill slots 1 to 11 and the constructor asks for 12 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LineChartView frgCurveItemChartview;
    @NonNull
    public final RelativeLayout frgCurveItemTipsLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 2
     * before any binding pass can read it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OnClickListener mClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tipsErrMsg;
    @NonNull
    public final LoadingIndicatorView tipsLoading;
    @NonNull
    public final ImageView tipsNetworkError;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvCurveName;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_curve_item_chartview, 1);
        sViewsWithIds.put(R.id.tv_1, 2);
        sViewsWithIds.put(R.id.tv_2, 3);
        sViewsWithIds.put(R.id.tv_3, 4);
        sViewsWithIds.put(R.id.tv_4, 5);
        sViewsWithIds.put(R.id.tv_5, 6);
        sViewsWithIds.put(R.id.tv_curve_name, 7);
        sViewsWithIds.put(R.id.frg_curve_item_tips_layout, 8);
        sViewsWithIds.put(R.id.tips_loading, 9);
        sViewsWithIds.put(R.id.tips_err_msg, 10);
        sViewsWithIds.put(R.id.tips_network_error, 11);
    }

    public FrgCurveItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable local fields. It is zero here, so
        // onFieldChange never has a change to route.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.frgCurveItemChartview = (LineChartView) bindings[1];
        this.frgCurveItemTipsLayout = (RelativeLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag has already been read by bind and mapBindings, so it is cleared
        // once the views are mapped.
        this.mboundView0.setTag(null);
        this.tipsErrMsg = (TextView) bindings[10];
        this.tipsLoading = (LoadingIndicatorView) bindings[9];
        this.tipsNetworkError = (ImageView) bindings[11];
        this.tv1 = (TextView) bindings[2];
        this.tv2 = (TextView) bindings[3];
        this.tv3 = (TextView) bindings[4];
        this.tv4 = (TextView) bindings[5];
        this.tv5 = (TextView) bindings[6];
        this.tvCurveName = (TextView) bindings[7];
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-invalidate bit, 2, under the lock, then asks the framework to schedule an
     * executeBindings pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Reports true until executeBindings resets the flags to 0, and true again after the next
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only the click-listener id is accepted; every other id returns false and changes nothing. A
     * non-null value of the wrong type for that id throws ClassCastException at the cast.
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
     * Stores the listener without setting a dirty bit or requesting a rebind.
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
     * Reads and clears the flags in one locked step, so an invalidation that arrives during the
     * pass sets bits for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FrgCurveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgCurveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.frg_curve_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgCurveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgCurveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against a
        // container. The result then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.frg_curve_item, null, false), bindingComponent);
    }

    @NonNull
    public static FrgCurveItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgCurveItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag layout/frg_curve_item_0 passes. A view from another layout or one
        // with no tag throws, and the message shows the tag or null.
        if (!"layout/frg_curve_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FrgCurveItemBinding(bindingComponent, view);
        }
    }
}
