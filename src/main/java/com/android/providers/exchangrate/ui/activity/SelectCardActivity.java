/*
 * Lists the rate cards from AppConstants.getBankRateConfig. Tapping a card appends its short name
 * to the colon-separated string kept by SortCradData, posts the card as the sticky event
 * "addSortData", and closes the screen. If that name is already in the string, the tap changes
 * nothing and the screen stays open.
 */
package com.android.providers.exchangrate.ui.activity;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActSelectcardBinding;

import com.android.providers.exchangrate.app.AppConstants;
import com.android.providers.exchangrate.data.SortCradData;
import com.android.providers.exchangrate.model.bean.BankRateConfigBean;
import com.android.providers.exchangrate.ui.base.AppBaseActivity;

import java.util.ArrayList;

import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;
import rabbit.mvvm.library.widget.recyclerview.DividerItemDecoration;

public class SelectCardActivity extends AppBaseActivity {

    ActSelectcardBinding mBinding;
    CommonAdapter<BankRateConfigBean> commonAdapter;
    /**
     * A local copy of the config list that feeds the adapter once in initViewModel.
     */
    ArrayList<BankRateConfigBean> dataLists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_selectcard;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = ( ActSelectcardBinding) binding;
        changeStatusBarColor(R.color.colorPrimary);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.actSelectcardRecyclerview.setLayoutManager(llManager);
        mBinding.actSelectcardRecyclerview.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.new_list_divider)));
        // 18: data binding variable id of the item layout
        commonAdapter = new CommonAdapter<BankRateConfigBean>(this, R.layout.act_selectcard_item, 18);
        mBinding.actSelectcardRecyclerview.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new CommonAdapter.CommonItemOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                addSortData(commonAdapter.mDatas.get(position));
            }
        });
        mBinding.actSelectcardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void addSortData(final BankRateConfigBean data) {
        // The stored value is the short names joined by ":", for example "A:B".
        String sortData = SortCradData.getInstance(SelectCardActivity.this).getSortData();
        String shortName = data.getShortName();
        // The check looks for shortName anywhere in the stored string, so a name that appears
        // inside a saved entry also counts as present.
        if (!sortData.contains(shortName)) {
            LogUtils.dd("SortData", "addSortData()--->添加牌价前数据:" + sortData);
            // An empty store gets the bare name, which avoids a leading colon: "" becomes "A",
            // while "A" becomes "A:B".
            if (sortData.equals("")) {
                SortCradData.getInstance(SelectCardActivity.this).saveSortData(shortName);
            } else {
                SortCradData.getInstance(SelectCardActivity.this).saveSortData(sortData +":"+ shortName);
            }
            LogUtils.dd("SortData", "addSortData()--->添加牌价前数据:" + SortCradData.getInstance(SelectCardActivity.this).getSortData());
            // Posted only after the new list is saved, so a reader of SortCradData already sees
            // the added card.
            RxBusSticky.getInstance().postSticky("addSortData", data);
            finish();
        }
    }

    @Override
    protected void initViewModel() {
        dataLists.addAll(AppConstants.getInstance().getBankRateConfig());
        // Relies on initBinding having created commonAdapter before this method runs.
        commonAdapter.addData(dataLists);
    }
}
