/*
 * Builds the profile tab: the base fragment inflates frg_tab3, and initBinding styles the header
 * title and hands one shared click listener to the binding. Each clickable row goes to the about,
 * collection or bank-selection screen, the app store, or a QQ group. The bank label is read from
 * AppConfigData both in loadData and on every onResume, so a bank saved elsewhere shows when the
 * user returns. initBinding must run before loadData or onResume, because both write to the
 * TextView it looks up.
 */
package com.android.providers.exchangrate.ui.Fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.FrgTab3Binding;

import com.android.providers.exchangrate.data.AppConfigData;
import com.android.providers.exchangrate.model.bean.GetBanksBean;
import com.android.providers.exchangrate.ui.activity.AboutActivity;
import com.android.providers.exchangrate.ui.activity.CollectionActivity;
import com.android.providers.exchangrate.ui.activity.SelectBankActivity;
import com.android.providers.exchangrate.ui.base.AppBaseFragment;

import rabbit.mvvm.library.apphead.AppHeadEventHandler;
import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.utils.QQUtils;
import rabbit.mvvm.library.utils.SystemShareUtils;

/**
 * 个人信息板块
 */

public class FragmentTab3 extends AppBaseFragment implements AppHeadEventHandler.HeadEventListener {

    /**
     * Typed binding cast from the generic one the base class passes to initBinding.
     */
    FrgTab3Binding mBinding;

    /**
     * Bank name label; it stays null until initView has run.
     */
    private TextView tv_bank_name;


    @Override
    protected void initViewModel() {

    }

    /***
     * 实例化
     */
    public static FragmentTab3 getInstance() {
        return new FragmentTab3();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tab3;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (FrgTab3Binding) viewDataBinding;

        initView();
    }

    public void initView() {
        // Needs mFragmentView to already hold the inflated layout when initBinding is called.
        tv_bank_name = (TextView) mFragmentView.findViewById(R.id.tv_bank_name);
        TextView headTitle = (TextView) mFragmentView.findViewById(R.id.head_title);
        headTitle.setTextColor(getResources().getColor(R.color.colorCommonYellow));
        headTitle.setText(getResources().getString(R.string.frg_tab3_title));

        // The layout wires each row's click to this listener, so new rows only need a case in the
        // switch below.
        mBinding.setClicklistener(mOnClickListener);
    }

    /**
     * 按钮点击
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        // Chooses the action by the clicked view's id; ids that match no case are ignored.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.frg_tab3_about://关于我们
                    Intent toAbout = new Intent(getActivity(), AboutActivity.class);
                    startActivity(toAbout);
                    break;
                case R.id.frg_tab3_add_good://添加好评
                    SystemShareUtils.openAppStore(getActivity(), 200);
                    break;
                case R.id.frg_tab3_feedback://反馈
                    QQUtils util = new QQUtils(getActivity());
                    util.joinQQGroup("YOUR_QQ_GROUP_KEY");
                    break;
                case R.id.frg_tab3_collection://收藏
                    Intent toCollection = new Intent(getActivity(), CollectionActivity.class);
                    startActivity(toCollection);
                    break;
                // Opens bank selection, then subscribes to the sticky "get_bank" event.
                case R.id.frg_tab3_bank:
                    Intent toBank = new Intent(getActivity(), SelectBankActivity.class);
                    startActivity(toBank);

                    RxBusSticky.getInstance().
                            toObservableSticky("get_bank", GetBanksBean.class,
                                    new RxBusSticky.RxBusTagResult<GetBanksBean>() {
                                        @Override
                                        public void onRxBusResult(GetBanksBean data) {
                                            // Once a non-null bean arrives, the sticky event is
                                            // removed, so a later subscription does not get the
                                            // same bean again.
                                            if (data != null) {
                                                RxBusSticky.getInstance().removeStickyEvent("get_bank");
                                            }
                                        }
                                    });
                    break;
            }
        }
    };


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Delegates to the base class each time visibility changes, whether the fragment is shown
        // or hidden.
        readyloadData();
    }

    @Override
    protected void loadData() {
        tv_bank_name.setText(AppConfigData.getInstance().getBankName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored bank name, so a choice made in SelectBankActivity appears once this
        // fragment resumes.
        tv_bank_name.setText(AppConfigData.getInstance().getBankName());
    }

    @Override
    public void onClickLeftBt(View v) {

    }

    @Override
    public void onClickRightBt(View view) {

    }
}
