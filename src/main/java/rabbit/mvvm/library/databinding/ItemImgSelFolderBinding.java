/*
 * Binds the folder list item layout to a Folder variable. A constructor maps the inflated view
 * tree into typed view fields. Static inflate and bind methods are the entry points that build
 * instances. A Folder set through setVariable or setFolder is only stored. The dirty-flag word is
 * shared under the instance lock by invalidateAll, hasPendingBindings and executeBindings: nonzero
 * means a rebind is pending.
 */
package rabbit.mvvm.library.databinding;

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

import com.dabaitu.imgselect.bean.Folder;

public class ItemImgSelFolderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final ImageView ivFolder;
    @NonNull
    private final LinearLayout layoutRoot;
    private Folder mFolder;
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final TextView tvFolderName;
    @NonNull
    public final TextView tvImageNum;

    static {
        // View ids map to slots 1 to 4 of the bindings array, and slot 0 is left for the root,
        // which is why mapBindings is asked for 5 slots below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFolder, 1);
        sViewsWithIds.put(R.id.tvFolderName, 2);
        sViewsWithIds.put(R.id.tvImageNum, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }

    public ItemImgSelFolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's tree and places each view with a listed id into its slot,
        // so each cast below relies on the layout's view types matching.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.indicator = (ImageView) bindings[4];
        this.ivFolder = (ImageView) bindings[1];
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, then setRootTag links the root view to this
        // binding.
        this.layoutRoot.setTag(null);
        this.tvFolderName = (TextView) bindings[2];
        this.tvImageNum = (TextView) bindings[3];
        this.setRootTag(root);
        // Marks bindings pending and requests a rebind, so hasPendingBindings answers true until
        // executeBindings has run.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers true only for the folder id; any other id returns false so the caller knows this
     * layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // variable id of "folder"
            case 13:
                this.setFolder((Folder) variable);
                return true;
        }
        return false;
    }

    public void setFolder(@Nullable Folder folder) {
        this.mFolder = folder;
    }

    @Nullable
    public Folder getFolder() {
        return this.mFolder;
    }


    /**
     * No observable fields are bound here, so no field change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a concurrent invalidateAll lands either
            // before the clear, where it is consumed, or after it, where it stays pending.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemImgSelFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImgSelFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against root so layout params come from it, attaching only when
        // attachToRoot is true.
        return DataBindingUtil.<ItemImgSelFolderBinding>inflate(inflater, cn.valmevik.exchangrate.R.layout.item_img_sel_folder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemImgSelFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImgSelFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the layout tag.
        return bind(inflater.inflate(cn.valmevik.exchangrate.R.layout.item_img_sel_folder, null, false), bindingComponent);
    }

    @NonNull
    public static ItemImgSelFolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImgSelFolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout fails here; for example, a view from another
        // layout throws a RuntimeException naming the tag it carried.
        if (!"layout/item_img_sel_folder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImgSelFolderBinding(bindingComponent, view);
    }
}
