/*
 * Shows the about screen. After the base activity binds act_about, initBinding sets the header
 * title and its colour and makes the header's left button close the screen.
 */
package com.android.providers.exchangrate.ui.activity;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActAboutBinding;

import com.android.providers.exchangrate.ui.base.AppBaseActivity;

import rabbit.mvvm.library.apphead.AppHeadEventHandler;

/**
 * Description:关于我们
 */

public class AboutActivity extends AppBaseActivity implements AppHeadEventHandler.HeadEventListener {

    ActAboutBinding mBinding;

    @Override
    protected void initViewModel() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActAboutBinding) binding;

        // The header views are found by id in the activity's layout, not through mBinding.
        TextView leftButton =  (TextView)findViewById(R.id.head_left_bt);
        TextView titleView =  (TextView)findViewById(R.id.head_title);
        // Finishes directly, so closing does not depend on onClickLeftBt being called.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setText("关于我们");
        titleView.setTextColor(getResources().getColor(R.color.colorCommonYellow));
        changeStatusBarColor(R.color.colorPrimary);
    }


    @Override
    public void onClickLeftBt(View v) {
        // Same effect as the click listener set in initBinding.
        finish();
    }

    @Override
    public void onClickRightBt(View view) {

    }
}
