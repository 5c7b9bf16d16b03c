package com.android.providers.exchangrate.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import rabbit.mvvm.library.base.BaseViewModel;

/**
 * Activity base: binds getLayoutId()'s layout, then calls initBinding and after it initViewModel.
 * The view model a subclass keeps in mBaseViewModel is detached when the activity is destroyed.
 */
public abstract class AppBaseActivity<T extends BaseViewModel> extends AppCompatActivity {

    protected T mBaseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initBinding and initViewModel, so a view model set up in
        // initViewModel can use the bound views.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        initBinding(binding);
        initViewModel();
    }

    protected abstract int getLayoutId();

    protected abstract void initBinding(ViewDataBinding binding);

    protected abstract void initViewModel();

    /**
     * 设置状态栏颜色
     */
    protected void changeStatusBarColor(int colorRes) {
        // setStatusBarColor exists only from API 21; older devices keep their colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBaseViewModel != null) {
            // For an RxViewModel this also drops its subscriptions, so no reply reaches a
            // destroyed activity.
            mBaseViewModel.detachView();
        }
    }
}
