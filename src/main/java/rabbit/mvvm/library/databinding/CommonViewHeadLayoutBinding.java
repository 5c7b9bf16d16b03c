/*
 * Binds the common head layout to an AppHeadConfig: it pushes the config's AppHeadStyle values
 * into the head views and forwards the two button clicks to the config's AppHeadEventHandler.
 * State lives in mDirtyFlags, guarded by synchronized(this): 0x1 means the style reported a
 * change, 0x2 means a new config was set, 0x4 means a full invalidation. Setters and observer
 * callbacks only raise flags and request a rebind; executeBindings later takes and clears the
 * flags, re-registers on the current style, and reapplies the values. Click handling reads
 * mHeadconfig at click time, so it needs no rebind.
 */
package rabbit.mvvm.library.databinding;

import android.annotation.SuppressLint;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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

import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.apphead.AppHeadConfig;
import rabbit.mvvm.library.apphead.AppHeadStyle;

/**
 * The two OnClickListener instances are built with this object and ids 1 and 2, which
 * _internalCallbackOnClick switches on.
 */
public class CommonViewHeadLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final RelativeLayout headLayout;
  @NonNull
  public final TextView headLeftBt;
  @NonNull
  public final LinearLayout headLeftLayout;
  @NonNull
  public final TextView headLeftTitle;
  @NonNull
  public final TextView headRightBt;
  @NonNull
  public final RelativeLayout headRightLayout;
  @NonNull
  public final TextView headTitle;
  // variables
  private AppHeadConfig mHeadconfig;

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;
  public CommonViewHeadLayoutBinding(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {
    // The 1 reserves one observed-field slot, index 0, which updateRegistration uses for the
    // current AppHeadStyle.
    super(bindingComponent, root, 1);
    // mapBindings collects the 7 views of the layout by index; the casts below must match the
    // layout's view order, for example index 6 is the right button text.
    Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.headLayout = (RelativeLayout) bindings[0];
    this.headLayout.setTag(null);
    this.headLeftBt = (TextView) bindings[2];
    this.headLeftBt.setTag(null);
    this.headLeftLayout = (LinearLayout) bindings[1];
    this.headLeftLayout.setTag(null);
    this.headLeftTitle = (TextView) bindings[3];
    this.headLeftTitle.setTag(null);
    this.headRightBt = (TextView) bindings[6];
    this.headRightBt.setTag(null);
    this.headRightLayout = (RelativeLayout) bindings[5];
    this.headRightLayout.setTag(null);
    this.headTitle = (TextView) bindings[4];
    this.headTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    // Schedules the first binding, which both applies the style values and attaches the click
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, but 0x4 alone still passes the 0x7 test in executeBindings, so
      // every value is reapplied along with the listeners.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any flag raise until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than the headconfig id 15, telling the caller this layout has
    // no such variable.
    boolean variableSet = true;
    // 15: headconfig
    if (15 == variableId) {
      setHeadconfig((AppHeadConfig) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeadconfig(@Nullable AppHeadConfig Headconfig) {
    // Only flag 0x2 is raised, so the next executeBindings reapplies all values but leaves the
    // click listeners as they are; they read mHeadconfig at click time anyway.
    this.mHeadconfig = Headconfig;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Nullable
  public AppHeadConfig getHeadconfig() {
    return mHeadconfig;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the AppHeadStyle registered in executeBindings; no other slot exists
    // because the constructor reserved one.
    switch (localFieldId) {
      case 0 :
        return onChangeHeadconfigAppHeadStyle((AppHeadStyle) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeadconfigAppHeadStyle(AppHeadStyle HeadconfigAppHeadStyle, int fieldId) {
    // 0: any property
    if (fieldId == 0) {
      // fieldId 0 is what AppHeadStyle.notifyChange() reports, so setAppRightBtImg marks 0x1 here;
      // a notification for a single named property id returns false and is ignored.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @SuppressLint("RestrictedApi")
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change raised during binding sets a
      // fresh flag for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int headconfigAppLeftLayoutVisibility = 0;
    java.lang.String headconfigAppLeftTitle = null;
    java.lang.String headconfigAppTitle = null;
    int headconfigBgColor = 0;
    int headconfigAppRightLayoutVisibility = 0;
    int headconfigTextColor = 0;
    rabbit.mvvm.library.apphead.AppHeadConfig headconfig = mHeadconfig;
    int headconfigAppHeadLayoutVisibility = 0;

    // Example: after setHeadconfig only 0x2 is set, 0x2 & 0x7 is nonzero so values are read and
    // applied, while 0x2 & 0x4 is zero so listeners are not reattached.
    if ((dirtyFlags & 0x7L) != 0) {

        rabbit.mvvm.library.apphead.AppHeadStyle headconfigAppHeadStyle = null;

        if (headconfig != null) {
          // read headconfig.appHeadStyle
          headconfigAppHeadStyle = headconfig.getAppHeadStyle();
        }

        // Moves the observer to the current style, or drops it when the config or its style is
        // null, so a replaced style stops triggering this binding and the new one starts.
        updateRegistration(0, headconfigAppHeadStyle);


        // With no config or style, the values stay 0 or null. The background then falls back to
        // common_bg, text colour 0 keeps the layout's colours, and visibility 0 equals View.VISIBLE.
        if (headconfigAppHeadStyle != null) {
          // read headconfig.appHeadStyle.appLeftLayoutVisible
          headconfigAppLeftLayoutVisibility = headconfigAppHeadStyle.getAppLeftLayoutVisible();
          // read headconfig.appHeadStyle.appTitle
          headconfigAppTitle = headconfigAppHeadStyle.getAppTitle();
          // read headconfig.appHeadStyle.textColor
          headconfigTextColor = headconfigAppHeadStyle.getTextColor();
          // read headconfig.appHeadStyle.appRightLayoutVisible
          headconfigAppRightLayoutVisibility = headconfigAppHeadStyle.getAppRightLayoutVisible();
          // read headconfig.appHeadStyle.appHeadLayoutVisible
          headconfigAppHeadLayoutVisibility = headconfigAppHeadStyle.getAppHeadLayoutVisible();
          // read headconfig.appHeadStyle.appLeftTitle
          headconfigAppLeftTitle = headconfigAppHeadStyle.getAppLeftTitle();
          // read headconfig.appHeadStyle.bgColor
          headconfigBgColor = headconfigAppHeadStyle.getBgColor();
        }
    }
    // The head root headLayout gets both the background and the head visibility; headLeftTitle,
    // headRightBt and headTitle share the one text colour.
    if ((dirtyFlags & 0x7L) != 0) {

        // api target 1

        rabbit.mvvm.library.databind.CustomImgViewBindUtils.view_background(this.headLayout, headconfigBgColor);
        rabbit.mvvm.library.databind.CustomImgViewBindUtils.view_visibility(this.headLayout, headconfigAppHeadLayoutVisibility);
        rabbit.mvvm.library.databind.CustomImgViewBindUtils.view_visibility(this.headLeftLayout, headconfigAppLeftLayoutVisibility);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.headLeftTitle, headconfigAppLeftTitle);
        rabbit.mvvm.library.databind.CustomImgViewBindUtils.view_text_color(this.headLeftTitle, headconfigTextColor);
        rabbit.mvvm.library.databind.CustomImgViewBindUtils.view_text_color(this.headRightBt, headconfigTextColor);
        rabbit.mvvm.library.databind.CustomImgViewBindUtils.view_visibility(this.headRightLayout, headconfigAppRightLayoutVisibility);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.headTitle, headconfigAppTitle);
        rabbit.mvvm.library.databind.CustomImgViewBindUtils.view_text_color(this.headTitle, headconfigTextColor);
    }
    // 0x4 is raised only by invalidateAll, including the constructor's call, so listeners are
    // attached on the first binding and again after each invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
        // api target 1

        this.headLeftBt.setOnClickListener(mCallback1);
        this.headRightBt.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback1;
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Looks up mHeadconfig and its handler on each click; if either is null the click is dropped.
    // Id 1 is the left button listener, id 2 the right.
    switch(sourceId) {
      case 1: {
        // headconfig
        rabbit.mvvm.library.apphead.AppHeadConfig headconfig = mHeadconfig;
        // test
        boolean headconfigJavaLangObjectNull = false;
        // headconfig != null

        headconfigJavaLangObjectNull = (headconfig) != (null);
        if (headconfigJavaLangObjectNull) {


          // headconfig.appHeadEventHandler
          rabbit.mvvm.library.apphead.AppHeadEventHandler headconfigAppHeadEventHandler = headconfig.getAppHeadEventHandler();
          // test
          boolean headconfigAppHeadEventHandlerJavaLangObjectNull = false;
          // headconfig.appHeadEventHandler != null
          headconfigAppHeadEventHandlerJavaLangObjectNull = (headconfigAppHeadEventHandler) != (null);
          if (headconfigAppHeadEventHandlerJavaLangObjectNull) {




            headconfigAppHeadEventHandler.onClickLeftBt(callbackArg_0);
          }
        }
        break;
      }
      case 2: {
        // headconfig
        rabbit.mvvm.library.apphead.AppHeadConfig headconfig = mHeadconfig;
        // test
        boolean headconfigJavaLangObjectNull = false;
        // headconfig != null

        headconfigJavaLangObjectNull = (headconfig) != (null);
        if (headconfigJavaLangObjectNull) {


          // headconfig.appHeadEventHandler
          rabbit.mvvm.library.apphead.AppHeadEventHandler headconfigAppHeadEventHandler = headconfig.getAppHeadEventHandler();
          // test
          boolean headconfigAppHeadEventHandlerJavaLangObjectNull = false;
          // headconfig.appHeadEventHandler != null
          headconfigAppHeadEventHandlerJavaLangObjectNull = (headconfigAppHeadEventHandler) != (null);
          if (headconfigAppHeadEventHandlerJavaLangObjectNull) {




            headconfigAppHeadEventHandler.onClickRightBt(callbackArg_0);
          }
        }
        break;
      }
    }
  }
  @NonNull
  public static CommonViewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommonViewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil, which creates this binding for
    // R.layout.common_view_head_layout and attaches the root to the parent when attachToRoot is
    // true.
    return DataBindingUtil.<CommonViewHeadLayoutBinding>inflate(inflater, R.layout.common_view_head_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CommonViewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommonViewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, then binds the result through bind(), which checks the root tag.
    return bind(inflater.inflate(R.layout.common_view_head_layout, null, false), bindingComponent);
  }
  @NonNull
  public static CommonViewHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommonViewHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's marker is accepted; any other view, including one with
    // no tag, throws RuntimeException naming the tag it found.
    if (!"layout/common_view_head_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CommonViewHeadLayoutBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): headconfig.appHeadStyle
      flag 1 (0x2L): headconfig
      flag 2 (0x4L): null
    flag mapping end*/
}
