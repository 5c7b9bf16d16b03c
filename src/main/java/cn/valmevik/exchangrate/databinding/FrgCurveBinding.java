/*
 * Connects one click listener to the four day-range TextViews of a curve screen, and exposes a
 * TabLayout and a TabViewPager as typed fields. A listener arrives through setClicklistener or
 * through setVariable with BR.clicklistener; it is stored, flag 0x1 is raised and a rebind is
 * requested. executeBindings then hands the same listener to all four TextViews. The root
 * LinearLayout is private, and the whole binding is reached through the same inflate and
 * tag-checked bind paths used for the other layouts.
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

import com.android.providers.exchangrate.ui.TabViewPager;

public class FrgCurveBinding extends ViewDataBinding {

    @Nullable
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the tab and the pager are found by id; slots 1 to 4 hold the four TextViews, which
        // mapBindings locates by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_curve_tab, 5);
        sViewsWithIds.put(R.id.frg_curve_viewpager, 6);
    }

    @Nullable
    private View.OnClickListener mClicklistener;
    @NonNull
    public final TextView frgCurve180Days;
    @NonNull
    public final TextView frgCurve30Days;
    @NonNull
    public final TextView frgCurve7Days;
    @NonNull
    public final TextView frgCurve90Days;
    @NonNull
    public final TabLayout frgCurveTab;
    @NonNull
    public final TabViewPager frgCurveViewpager;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set; bit 0x1 marks a listener change and bit 0x2 marks a full
     * invalidate.
     */
    private long mDirtyFlags = -1L;

    public FrgCurveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frgCurve180Days = (TextView) bindings[4];
        // Each TextView found through its binding tag has that tag cleared once it has been
        // mapped.
        this.frgCurve180Days.setTag(null);
        this.frgCurve30Days = (TextView) bindings[2];
        this.frgCurve30Days.setTag(null);
        this.frgCurve7Days = (TextView) bindings[1];
        this.frgCurve7Days.setTag(null);
        this.frgCurve90Days = (TextView) bindings[3];
        this.frgCurve90Days.setTag(null);
        this.frgCurveTab = (TabLayout) bindings[5];
        this.frgCurveViewpager = (TabViewPager) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1, because 0x1 is reserved for the listener; either bit makes
            // executeBindings apply the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell that the variable does not belong to
        // this layout.
        if (BR.clicklistener == variableId) {
                // The cast throws ClassCastException if the value is not a View.OnClickListener;
                // null passes the cast.
                setClicklistener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicklistener(@Nullable View.OnClickListener Clicklistener) {
        // Stored before the flag is raised, so a rebind that follows sees the new listener.
        this.mClicklistener = Clicklistener;
        synchronized(this) {
            // An OR keeps any pending 0x2, so a full invalidate is not lost when the listener
            // changes.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that the clicklistener property changed.
        notifyPropertyChanged(BR.clicklistener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClicklistener() {
        return mClicklistener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so it reflects whatever listener was stored most recently, even
        // one set after the flags were copied.
        View.OnClickListener clicklistener = this.mClicklistener;
        // Example: after setClicklistener the flags are 0x1, and 0x1 & 0x3 = 0x1, so the listener
        // is applied; a full invalidate gives 0x2 & 0x3 = 0x2, so it is applied as well. A null
        // listener is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frgCurve180Days.setOnClickListener(clicklistener);
            this.frgCurve30Days.setOnClickListener(clicklistener);
            this.frgCurve7Days.setOnClickListener(clicklistener);
            this.frgCurve90Days.setOnClickListener(clicklistener);
        }
    }

    @NonNull
    public static FrgCurveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgCurveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FrgCurveBinding>inflate(inflater, R.layout.frg_curve, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FrgCurveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgCurveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frg_curve, null, false), bindingComponent);
    }
    @NonNull
    public static FrgCurveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
        public static FrgCurveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // A view from another layout, or a view with no tag, makes this throw, so the casts in
            // the constructor are never reached for a mismatched tree.
            if (!"layout/frg_curve_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FrgCurveBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): clicklistener
        flag 1 (0x2L): null
    flag mapping end*/
}
