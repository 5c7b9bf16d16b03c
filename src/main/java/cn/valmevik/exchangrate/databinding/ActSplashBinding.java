/*
 * Binds the act_splash layout, whose root is a RelativeLayout holding a logo image, an ad
 * container with an image and a title, and a skip TextView. All of these are exposed as public
 * fields for the caller to fill, the root itself as layoutSplash. The click listener variable is
 * stored and returned but applied to no view here, and executeBindings only clears the dirty
 * flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valmevik.exchangrate.BR;
import cn.valmevik.exchangrate.R;

public class ActSplashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView actSplashLogo;
    @NonNull
    public final TextView adTitle;
    @NonNull
    public final LinearLayout layoutAd;
    @NonNull
    public final RelativeLayout layoutSplash;
    @NonNull
    public final TextView skipView;
    @NonNull
    public final ImageView splashAdImage;
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mClickListener;

    static {
        // No includes; five views are looked up by id into slots 1 to 5, with the root in slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActSplashBinding.sViewsWithIds.put(R.id.act_splash_logo, 1);
        ActSplashBinding.sViewsWithIds.put(R.id.layout_ad, 2);
        ActSplashBinding.sViewsWithIds.put(R.id.splash_ad_image, 3);
        ActSplashBinding.sViewsWithIds.put(R.id.ad_title, 4);
        ActSplashBinding.sViewsWithIds.put(R.id.skip_view, 5);
    }

    public ActSplashBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll below overwrites it with 2.
        this.mDirtyFlags = -1L;
        // Six slots, matching the id table above; the casts that follow depend on those slot
        // numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, ActSplashBinding.sIncludes, ActSplashBinding.sViewsWithIds);
        this.actSplashLogo = (ImageView) bindings[1];
        this.adTitle = (TextView) bindings[4];
        this.layoutAd = (LinearLayout) bindings[2];
        this.layoutSplash = (RelativeLayout) bindings[0];
        // The root is kept as a public field, and its mapping tag is cleared before setRootTag
        // ties this binding to it.
        this.layoutSplash.setTag(null);
        this.skipView = (TextView) bindings[5];
        this.splashAdImage = (ImageView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate, and no other bit is set anywhere in this class.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, as it has no included bindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the click-listener id is accepted; other ids return false and store nothing.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        // Plain assignment: no flag is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Clears the flags under the lock; no view takes a value from a variable, so there is
        // nothing else to do.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_splash into root, attaching it when attachToRoot is true,
        // and returns the binding it builds.
        return DataBindingUtil.inflate(inflater, R.layout.act_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSplashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.act_splash, null, false), bindingComponent);
    }

    @NonNull
    public static ActSplashBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSplashBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view that was not inflated from act_splash lacks this tag and throws before a binding
        // is built.
        if (!"layout/act_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSplashBinding(bindingComponent, view);
    }
}
