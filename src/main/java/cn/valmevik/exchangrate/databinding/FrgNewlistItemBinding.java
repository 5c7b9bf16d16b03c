/*
 * Binds one row of the frg_newlist_item layout to a CollectNews item. A caller sets the item
 * through setItem or setVariable, which marks a dirty bit and requests a rebind. When the
 * framework later calls executeBindings, the item's thumbnail, title, short content and creation
 * time are pushed into the four mapped views. Image loading and date formatting go through
 * CustomViewBindUtils, and the two plain texts go through the library's TextViewBindingAdapter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import com.android.providers.exchangrate.databinding.CustomViewBindUtils;
import com.android.providers.exchangrate.model.greedao.CollectNews;

/**
 * Binding for the frg_newlist_item row: a thumbnail and three text views showing variable 16, a
 * CollectNews.
 */
public class FrgNewlistItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the four child ids slots 1 to 4 after the root at slot 0, which is why the constructor
     * asks mapBindings for 5 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView newlistItemThumbnail;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    /**
     * Written only by setItem and read once per binding pass. It stays null until an item is set.
     */
    @Nullable
    private CollectNews mItem;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newlist_item_thumbnail, 1);
        sViewsWithIds.put(R.id.tv_1, 2);
        sViewsWithIds.put(R.id.tv_2, 3);
        sViewsWithIds.put(R.id.tv_3, 4);
    }

    public FrgNewlistItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are declared, so changes inside a CollectNews are not
        // tracked. Only calling setItem again refreshes the row.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.newlistItemThumbnail = (ImageView)bindings[1];
        this.tv1 = (TextView)bindings[2];
        this.tv2 = (TextView)bindings[3];
        this.tv3 = (TextView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-invalidate bit; bit 1 marks a new item.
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
     * Accepts only variable id 16, routing it to setItem; every other id returns false. A value
     * that is not a CollectNews throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.setItem((CollectNews)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The field is written before the dirty bit is set under the lock. A pass that sees bit 1
     * therefore also sees the new item when it takes the same lock. notifyPropertyChanged then
     * tells listeners of this binding that id 16 changed, and requestRebind schedules the pass.
     */
    public void setItem(@Nullable CollectNews Item) {
        this.mItem = Item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CollectNews item = this.mItem;
        // Mask 3 covers the new-item bit and the full-invalidate bit. For example, flags 2 after
        // construction or 1 after setItem pass the mask, while 0 does not. With a null item
        // nothing is written, so the views keep whatever they last showed.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            // The thumbnails value and the create_at value are handed to CustomViewBindUtils
            // unchanged. Any loading or formatting happens there.
            CustomViewBindUtils.loadImage(this.newlistItemThumbnail, item.getThumbnails());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, item.getTitle());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, item.getShort_content());
            CustomViewBindUtils.dateFormat(this.tv3, item.getCreate_at());
        }
    }

    @NonNull
    public static FrgNewlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgNewlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.frg_newlist_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgNewlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgNewlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frg_newlist_item, null, false), bindingComponent);
    }

    @NonNull
    public static FrgNewlistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgNewlistItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag layout/frg_newlist_item_0 passes; any other tag, or none, throws with
        // the tag in the message.
        if (!"layout/frg_newlist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FrgNewlistItemBinding(bindingComponent, view);
        }
    }
}
