/*
 * Binds a list-item layout's views to typed fields so callers can reach them directly; no data
 * variables or expressions are bound. The static table maps each view id to a slot in the array
 * that mapBindings fills from the inflated tree, and the constructor casts each slot into its
 * field. The inflate overloads either inflate through DataBindingUtil or inflate with no parent
 * and pass the view to bind, which checks the root tag before constructing. Dirty flags exist only
 * so a rebind pass runs and clears them.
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

public class FrgTab0ItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout frgTab1ItemBottom;
    @NonNull
    public final android.widget.LinearLayout frgTab1ItemBottomLeft;
    @NonNull
    public final android.widget.LinearLayout frgTab1ItemBottomRight;
    @NonNull
    public final android.widget.TextView frgTab1ItemCategory;
    @NonNull
    public final android.widget.TextView frgTab1ItemCode;
    @NonNull
    public final android.widget.ImageView frgTab1ItemImg;
    @NonNull
    public final android.widget.RelativeLayout frgTab1ItemTop;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.LinearLayout llBg;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;

    /**
     * No observable fields are registered, because the super call passes 0, so every change report
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Slot numbers index the 14-element array from mapBindings. Slot 0 is the root, so ids run
        // from 1 to 13. For example, R.id.iv_delete maps to slot 13, which the constructor reads
        // as ivDelete.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.frg_tab1_item_top, 2);
        sViewsWithIds.put(R.id.frg_tab1_item_img, 3);
        sViewsWithIds.put(R.id.frg_tab1_item_category, 4);
        sViewsWithIds.put(R.id.frg_tab1_item_code, 5);
        sViewsWithIds.put(R.id.frg_tab1_item_bottom, 6);
        sViewsWithIds.put(R.id.frg_tab1_item_bottom_left, 7);
        sViewsWithIds.put(R.id.frg_tab1_item_bottom_right, 8);
        sViewsWithIds.put(R.id.tv_1, 9);
        sViewsWithIds.put(R.id.tv_2, 10);
        sViewsWithIds.put(R.id.tv_3, 11);
        sViewsWithIds.put(R.id.tv_4, 12);
        sViewsWithIds.put(R.id.iv_delete, 13);
    }
    @NonNull
    private final com.dabaitu.imgselect.widget.SquareRelativeLayout mboundView0;

    public FrgTab0ItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the largest slot (13) plus one. Each cast below assumes the layout declares that
        // view type, else a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.frgTab1ItemBottom = (android.widget.RelativeLayout) bindings[6];
        this.frgTab1ItemBottomLeft = (android.widget.LinearLayout) bindings[7];
        this.frgTab1ItemBottomRight = (android.widget.LinearLayout) bindings[8];
        this.frgTab1ItemCategory = (android.widget.TextView) bindings[4];
        this.frgTab1ItemCode = (android.widget.TextView) bindings[5];
        this.frgTab1ItemImg = (android.widget.ImageView) bindings[3];
        this.frgTab1ItemTop = (android.widget.RelativeLayout) bindings[2];
        this.ivDelete = (android.widget.ImageView) bindings[13];
        this.llBg = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (com.dabaitu.imgselect.widget.SquareRelativeLayout) bindings[0];
        // Clears the plain tag that marked the root for binding; setRootTag below stores this
        // binding under its own keyed tag instead.
        this.mboundView0.setTag(null);
        this.tv1 = (android.widget.TextView) bindings[9];
        this.tv2 = (android.widget.TextView) bindings[10];
        this.tv3 = (android.widget.TextView) bindings[11];
        this.tv4 = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only swaps the flags to zero under the lock, which makes hasPendingBindings report false
        // after a pass; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FrgTab0ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab0ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FrgTab0ItemBinding>inflate(inflater, R.layout.frg_tab0_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgTab0ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab0ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands off to bind, so the root's layout
        // params are not resolved against any container.
        return bind(inflater.inflate(R.layout.frg_tab0_item, null, false), bindingComponent);
    }

    @NonNull
    public static FrgTab0ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgTab0ItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from frg_tab0_item lacks this root tag and fails here with a
        // RuntimeException naming the tag it has.
        if (!"layout/frg_tab0_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgTab0ItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
