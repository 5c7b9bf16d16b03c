/*
 * Shows a tabbed news screen: a ViewPager whose tabs are news categories loaded by the ViewModel.
 * Each category code becomes one FragmentNewList page, and the adapter gets the pages together
 * with the category list. While loading, a tips layout covers the screen. On failure it shows
 * either a tappable network-error view that retries, or the error text from the ViewModel.
 */
package com.android.providers.exchangrate.ui.Fragment;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.FrgTab2Binding;

import com.android.providers.exchangrate.ViewModel.NewCagetoryViewModel;
import com.android.providers.exchangrate.model.bean.NewCagetoryBean;
import com.android.providers.exchangrate.ui.adapter.FragmentTab2Adapter;
import com.android.providers.exchangrate.ui.base.AppBaseFragment;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.apphead.AppHeadEventHandler;
import rabbit.mvvm.library.base.BaseView;

public class FragmentTab2 extends AppBaseFragment<NewCagetoryViewModel> implements BaseView<List<NewCagetoryBean>>, AppHeadEventHandler.HeadEventListener {

    FrgTab2Binding mBinding;

    private FragmentTab2Adapter mAdapter;
    /**
     * Pages passed to the adapter; onSuccess adds one per category it receives.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static FragmentTab2 getInstance() {
        return new FragmentTab2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tab2;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (FrgTab2Binding) viewDataBinding;

        initView();
    }

    @Override
    public void onStartLoadData() {

    }

    public void initView() {
        TextView mTitle = (TextView) mFragmentView.findViewById(R.id.head_title);
        mTitle.setTextColor(getResources().getColor(R.color.colorCommonYellow));
        mTitle.setText(getResources().getString(R.string.frg_tab2_title));


        // The adapter is given this fragment's child manager, so the pages belong to this fragment.
        mAdapter = new FragmentTab2Adapter(getChildFragmentManager());
        mBinding.frgTab2Viewpager.setAdapter(mAdapter);
        mBinding.frgTab2Tab.setupWithViewPager(mBinding.frgTab2Viewpager);

        // A tap on the network-error view swaps it for the loading view and requests the
        // categories again.
        mBinding.tipsNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tipsNetworkError.setVisibility(View.GONE);
                mBinding.tipsLoading.setVisibility(View.VISIBLE);
                mBaseViewModel.loadData();
            }
        });
    }

    @Override
    protected void initViewModel() {
        mBaseViewModel = new NewCagetoryViewModel();
        mBaseViewModel.attachView(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Leaves to the base class's readyloadData whether loadData runs for this visibility
        // change.
        readyloadData();
    }

    @Override
    protected void loadData() {
        mBaseViewModel.loadData();
    }

    @Override
    public void onSuccess(List<NewCagetoryBean> data) {
        // Hides the loading and error tips once categories arrive; pages follow the order of data.
        mBinding.tipsLayout.setVisibility(View.GONE);
        for (NewCagetoryBean bean : data) {
            mFragmentList.add(FragmentNewList.getInstance(bean.getCode()));
        }
        mAdapter.addFragment(mFragmentList, data);
    }

    @Override
    public void onFailure(String errorinfo) {
        // Only the exact message "网络不可用" shows the retry view; any other message is shown as plain
        // text with no retry.
        if (errorinfo.equals("网络不可用")) {
            mBinding.tipsLoading.setVisibility(View.GONE);
            mBinding.tipsNetworkError.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.tipsLoading.setVisibility(View.GONE);
        mBinding.tipsErrMsg.setVisibility(View.VISIBLE);
        mBinding.tipsErrMsg.setText(errorinfo);
    }

    @Override
    public void onClickLeftBt(View v) {

    }

    @Override
    public void onClickRightBt(View v) {

    }

}
