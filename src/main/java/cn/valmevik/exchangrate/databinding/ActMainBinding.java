/*
 * Connects the act_main layout to a root container, four tab containers, each with an image and a
 * text view, and a content FrameLayout, all placed by mapBindings in a fourteen-slot array. The
 * single variable is a click listener: setClick stores it, sets dirty bit 1, notifies property
 * observers and requests a rebind. executeBindings then installs the listener on all four tab
 * containers whenever bit 1 (from setClick) or bit 2 (from invalidateAll) is set. Dirty state is
 * guarded by synchronizing on this.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

public class ActMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout actMainContainer;
    @NonNull
    public final LinearLayout actMainTab0;
    @NonNull
    public final ImageView actMainTab0Img;
    @NonNull
    public final TextView actMainTab0Text;

    @NonNull
    public final LinearLayout actMainTab1;

    @NonNull
    public final ImageView actMainTab1Img;

    @NonNull
    public final TextView actMainTab1Text;

    @NonNull
    public final LinearLayout actMainTab2;

    @NonNull
    public final ImageView actMainTab2Img;

    @NonNull
    public final TextView actMainTab2Text;

    @NonNull
    public final LinearLayout actMainTab3;

    @NonNull
    public final ImageView actMainTab3Img;

    @NonNull
    public final TextView actMainTab3Text;

    @NonNull
    public final FrameLayout content;

    /**
     * Starting at -1 sets every bit, so the binding is pending until the constructor's
     * invalidateAll stores 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mClick;

    public ActMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 5 to 13 come from the id table; slots 0 to 4, the root and the four tab
        // containers, are found through their layout tags, which is why exactly those fields have
        // their tags cleared below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actMainContainer = (LinearLayout)bindings[0];
        this.actMainContainer.setTag(null);
        this.actMainTab0 = (LinearLayout)bindings[1];
        this.actMainTab0.setTag(null);
        this.actMainTab0Img = (ImageView)bindings[6];
        this.actMainTab0Text = (TextView)bindings[7];
        this.actMainTab1 = (LinearLayout)bindings[2];
        this.actMainTab1.setTag(null);
        this.actMainTab1Img = (ImageView)bindings[8];
        this.actMainTab1Text = (TextView)bindings[9];
        this.actMainTab2 = (LinearLayout)bindings[3];
        this.actMainTab2.setTag(null);
        this.actMainTab2Img = (ImageView)bindings[10];
        this.actMainTab2Text = (TextView)bindings[11];
        this.actMainTab3 = (LinearLayout)bindings[4];
        this.actMainTab3.setTag(null);
        this.actMainTab3Img = (ImageView)bindings[12];
        this.actMainTab3Text = (TextView)bindings[13];
        this.content = (FrameLayout)bindings[5];
        // Stores this binding on the root view so that a later lookup on the same view returns
        // this instance.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the act_main tag is accepted; any other view gets a
        // RuntimeException that names the tag it found.
        if ("layout/act_main_0".equals(view.getTag())) {
            return new ActMainBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.act_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.act_main, parent, attachToParent, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-invalidation bit; the mask 3 in executeBindings includes it, so a
            // full rebind also sets the listeners.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.click is handled; other ids return false, and a value that is not a
        // View.OnClickListener fails the cast.
        if (BR.click == variableId) {
            this.setClick((View.OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 1 records that the listener changed, so the next executeBindings pass applies
            // it.
            this.mDirtyFlags |= 1L;
        }

        // Property callbacks registered on this binding hear of the change before the rebind is
        // scheduled.
        this.notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClick() {
        return this.mClick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setClick that arrives later
            // sets bit 1 again and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener click = this.mClick;
        // Example: after the constructor the flags are 2 and 2 & 3 = 2, so the listeners are set;
        // after setClick the flags are 1 and 1 & 3 = 1, so they are set again. A null listener is
        // installed as well.
        if ((dirtyFlags & 3L) != 0L) {
            this.actMainTab0.setOnClickListener(click);
            this.actMainTab1.setOnClickListener(click);
            this.actMainTab2.setOnClickListener(click);
            this.actMainTab3.setOnClickListener(click);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab images and texts and the content frame go to fixed slots 5 to 13, which the
        // constructor reads back by the same numbers.
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.act_main_tab0_img, 6);
        sViewsWithIds.put(R.id.act_main_tab0_text, 7);
        sViewsWithIds.put(R.id.act_main_tab1_img, 8);
        sViewsWithIds.put(R.id.act_main_tab1_text, 9);
        sViewsWithIds.put(R.id.act_main_tab2_img, 10);
        sViewsWithIds.put(R.id.act_main_tab2_text, 11);
        sViewsWithIds.put(R.id.act_main_tab3_img, 12);
        sViewsWithIds.put(R.id.act_main_tab3_text, 13);
    }
}
