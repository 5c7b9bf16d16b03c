/*
 * Base fragment holding an optional typed view model and, when the fragment is destroyed, logging
 * and detaching that model's view.
 */
package com.android.providers.exchangrate.ui.base;

import android.util.Log;

import rabbit.mvvm.library.base.BaseViewModel;
import rabbit.mvvm.library.base.fragment.BaseFragment;

public abstract class AppBaseFragment<T extends BaseViewModel> extends BaseFragment {
    private final String TAG=AppBaseFragment.class.getSimpleName();
    protected T mBaseViewModel;
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"onDestroy()");
        // The model may never have been assigned, so detach only when present.
        if (mBaseViewModel != null) {
            mBaseViewModel.detachView();
        }
    }
}
