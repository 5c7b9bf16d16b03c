/*
 * Binds the views of a load-more footer: a ClassicLoadMoreFooterView at the root, with a progress
 * bar, a success image and a text view inside it. Construction goes through the tag-checked bind
 * or through DataBindingUtil.inflate, and each path produces the binding with its four views
 * resolved by array index. The footer root is held privately, while the three children are public
 * fields. Nothing is data-bound, so rebinding only clears a single dirty bit.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.widget.refreshlayout.view.footerview.ClassicLoadMoreFooterView;

public class AppRefreshLayoutClassicFooterBinding extends ViewDataBinding {

    @Nullable
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The three child ids take slots 1 to 3; slot 0 is always the root, so the footer view itself
     * needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbar, 1);
        sViewsWithIds.put(R.id.ivSuccess, 2);
        sViewsWithIds.put(R.id.tvLoadMore, 3);
    }

    @NonNull
    public final ImageView ivSuccess;
    /**
     * Private, unlike the other fields, so callers reach the footer root only through the
     * binding's root view.
     */
    @NonNull
    private final ClassicLoadMoreFooterView footerView;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final TextView tvLoadMore;
    /**
     * Every bit starts set, so the binding reports pending bindings until executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public AppRefreshLayoutClassicFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 4, meaning the root plus three ids; a child missing from the tree leaves its
        // slot null, and the field is then null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivSuccess = (ImageView) bindings[2];
        // Slot 0 is the root that was passed in, so the cast requires the footer layout's root
        // element to be a ClassicLoadMoreFooterView.
        this.footerView = (ClassicLoadMoreFooterView) bindings[0];
        // Clears the layout marker tag that bind checked before the constructor ran.
        this.footerView.setTag(null);
        this.progressbar = (ProgressBar) bindings[1];
        this.tvLoadMore = (TextView) bindings[3];
        // Stores the binding on the root so that it can later be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for "rebind everything", because there are no variables to track
            // separately.
            mDirtyFlags = 0x1L;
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
                // No observable fields are registered (the super call passed 0), so no change is
                // ever handled.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id without storing anything, since the footer has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes concurrent calls to invalidateAll and
            // hasPendingBindings see a consistent value.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AppRefreshLayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppRefreshLayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppRefreshLayoutClassicFooterBinding>inflate(inflater, R.layout.app_refresh_layout_classic_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppRefreshLayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppRefreshLayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to verify the tag
        // and build the binding.
        return bind(inflater.inflate(R.layout.app_refresh_layout_classic_footer, null, false), bindingComponent);
    }
    @NonNull
    public static AppRefreshLayoutClassicFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
        public static AppRefreshLayoutClassicFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // A wrong or missing tag fails fast with a RuntimeException that names the tag that
            // was found.
            if (!"layout/app_refresh_layout_classic_footer_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new AppRefreshLayoutClassicFooterBinding(bindingComponent, view);
        }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
