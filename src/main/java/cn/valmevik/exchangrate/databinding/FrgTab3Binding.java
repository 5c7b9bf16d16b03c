/*
 * Binds the third tab's layout: a root LinearLayout with an included head layout, six
 * RelativeLayout rows and a bank name text view. One click listener, set through setVariable or
 * setClicklistener, is marked dirty. On the next executeBindings it is handed to five of the rows,
 * and then the included head binding runs its own pass. The head binding is also invalidated,
 * checked for pending work and given the lifecycle owner along with this one. The static inflate
 * and bind methods create instances after checking the root tag.
 */
package cn.valmevik.exchangrate.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

public class FrgTab3Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout frgTab3About;
    @NonNull
    public final RelativeLayout frgTab3AddGood;
    @NonNull
    public final RelativeLayout frgTab3Bank;
    @NonNull
    public final RelativeLayout frgTab3Collection;
    @NonNull
    public final RelativeLayout frgTab3Feedback;
    @NonNull
    public final RelativeLayout frgTab3Remind;
    @NonNull
    public final TextView tvBankName;
    @Nullable
    private final AppFragmentHeadLayoutBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private View.OnClickListener mClicklistener;
    private long mDirtyFlags = -1L;

    static {
        // Nine slots: the root at 0, five tagged rows at 1 to 5, the head layout binding at 6, and
        // the views found by id at 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"app_fragment_head_layout"},
            new int[] {6},
            new int[] {R.layout.app_fragment_head_layout});
        sViewsWithIds = new SparseIntArray();
        // These two views have no binding tags, so they are located by resource id, which is also
        // why their tags are not cleared in the constructor.
        sViewsWithIds.put(R.id.tv_bank_name, 7);
        sViewsWithIds.put(R.id.frg_tab3_remind, 8);
    }

    public FrgTab3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.frgTab3About = (RelativeLayout) bindings[3];
        this.frgTab3About.setTag(null);
        this.frgTab3AddGood = (RelativeLayout) bindings[4];
        this.frgTab3AddGood.setTag(null);
        this.frgTab3Bank = (RelativeLayout) bindings[1];
        this.frgTab3Bank.setTag(null);
        this.frgTab3Collection = (RelativeLayout) bindings[2];
        this.frgTab3Collection.setTag(null);
        this.frgTab3Feedback = (RelativeLayout) bindings[5];
        this.frgTab3Feedback.setTag(null);
        // The remind row is captured but, unlike the other five rows, receives no listener in
        // executeBindings.
        this.frgTab3Remind = (RelativeLayout) bindings[8];
        this.mboundView0 = (AppFragmentHeadLayoutBinding) bindings[6];
        // Links the head binding to this one so that its rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvBankName = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit, which passes the 0x3 mask, then marks the
                // head binding for a full refresh as well.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty head layout keeps this binding reporting pending work even when its own flags
        // are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id checked is BR.clicklistener, in lower case; any other id returns false, and a
        // value that is not an OnClickListener throws ClassCastException.
        if (BR.clicklistener == variableId) {
            setClicklistener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicklistener(@Nullable View.OnClickListener Clicklistener) {
        this.mClicklistener = Clicklistener;
        synchronized(this) {
            // The OR keeps a pending invalidation, so flags of 0x2 become 0x3 and still cause one
            // listener pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clicklistener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClicklistener() {
        return mClicklistener;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handed on so the included head binding observes with the same owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock means a setClicklistener call made during this
            // pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clicklistener = mClicklistener;

        // Either bit triggers the pass. For example, right after the constructor the flags are
        // 0x2, so the listener, still null until set, is applied, and a null value clears any
        // listener on the rows.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frgTab3About.setOnClickListener(clicklistener);
            this.frgTab3AddGood.setOnClickListener(clicklistener);
            this.frgTab3Bank.setOnClickListener(clicklistener);
            this.frgTab3Collection.setOnClickListener(clicklistener);
            this.frgTab3Feedback.setOnClickListener(clicklistener);
        }
        // Runs after the rows are wired, so the head layout refreshes within the same pass.
        executeBindingsOn(mboundView0);
    }
    @NonNull
    public static FrgTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FrgTab3Binding>inflate(inflater, R.layout.frg_tab3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FrgTab3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes give no LayoutParams until
        // it is added to a parent.
        return bind(inflater.inflate(R.layout.frg_tab3, null, false), bindingComponent);
    }
    @NonNull
    public static FrgTab3Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FrgTab3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Protects the constructor's casts by rejecting roots from other layouts and reporting the
        // tag found.
        if (!"layout/frg_tab3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgTab3Binding(bindingComponent, view);
    }
}
