/*
 * Lets the user pick a currency to add to the conversion list, either from a grouped list with a
 * letter side bar or by typing a search. Typing switches from the grouped list to a result list,
 * and search ranks matches from tempCurrencyBeanList. Picking from either list calls
 * addConversionOrderData. It appends the short name to the colon-joined order kept by
 * ConversionOrderData, posts the bean as the sticky "addConversionData" event, and closes the
 * screen. initViewModel fills the grouped adapter, which initView creates, so the binding step
 * must come first.
 */
package com.android.providers.exchangrate.ui.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.valmevik.exchangrate.R;
import cn.valmevik.exchangrate.databinding.ActAddCurrencyBinding;

import com.android.providers.exchangrate.app.AppConstants;
import com.android.providers.exchangrate.data.ConversionOrderData;
import com.android.providers.exchangrate.model.bean.AddCurrencyBean;
import com.android.providers.exchangrate.ui.adapter.AddCurrencyAdapter;
import com.android.providers.exchangrate.ui.base.AppBaseActivity;
import com.android.providers.exchangrate.ui.widget.PinnedHeaderDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import rabbit.mvvm.library.event.RxBusSticky;
import rabbit.mvvm.library.utils.CharacterParser;
import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.widget.recyclerview.CommonAdapter;
import rabbit.mvvm.library.widget.recyclerview.DividerItemDecoration;
import rabbit.mvvm.library.widget.wavesidebar.WaveSideBarView;

/**
 * Description: 添加币种
 */

public class AddCurrencyActivity extends AppBaseActivity {

    ActAddCurrencyBinding mBinding;

    /**
     * Adapter for the search results list.
     */
    CommonAdapter<AddCurrencyBean> mCommonAdapter;

    /**
     * Copies the full currency list into tempCurrencyBeanList, which every search scans. It needs
     * mAdapter, which initView creates during initBinding.
     */
    @Override
    protected void initViewModel() {
        tempCurrencyBeanList.clear();
        tempCurrencyBeanList.addAll(AppConstants.getInstance().getAddCurrencyBeanList());

        mAdapter.addDatas(tempCurrencyBeanList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_currency;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActAddCurrencyBinding) binding;
        changeStatusBarColor(R.color.colorPrimary);
        initView();
    }

    /**
     * 搜索框监听者
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.dd("onTextChanged", "2:onTextChanged  s:" + s + "  length:" + s.length());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            LogUtils.dd("onTextChanged", "1:beforeTextChanged  s:" + s);
        }

        // Empty text shows the grouped list and hides the results; any other text does the
        // reverse. search still runs on empty text: with key "" every zero-length prefix equals
        // "", so each bean with a currency name is added to the hidden result list.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().equals("")) {
                mBinding.actAddCurrencySearchLayout.setVisibility(View.GONE);
                mBinding.actAddCurrencySelectLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.actAddCurrencySearchLayout.setVisibility(View.VISIBLE);
                mBinding.actAddCurrencySelectLayout.setVisibility(View.GONE);
            }
            search(s.toString());
            LogUtils.dd("onTextChanged", "3:afterTextChanged  s:" + s);
        }
    };
    AddCurrencyAdapter mAdapter;

    private void initView() {
        //初始化搜索列表
        mCommonAdapter = new CommonAdapter<AddCurrencyBean>(this, R.layout.add_currency_item_normal, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.actAddCurrencySearchRecyclerview.setLayoutManager(layoutManager);
        mBinding.actAddCurrencySearchRecyclerview.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.new_list_divider)));
        mBinding.actAddCurrencySearchRecyclerview.setAdapter(mCommonAdapter);
        // 设置点击监听事件
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.CommonItemOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Hides the keyboard before adding. This reads the focused view's window token, so
                // it assumes some view has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow((AddCurrencyActivity.this).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                addConversionOrderData(mCommonAdapter.mDatas.get(position));
            }
        });
        //取消搜索
        mBinding.actAddCurrencyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 初始化币种选择列表
         */
        RecyclerView mRecyclerView = mBinding.actAddCurrencySelectRecyclerview;
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加分组
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // Registers type 1 with a creator that returns true for every position it is asked about.
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        mRecyclerView.addItemDecoration(decoration);
        //右边字母点击事件
        mBinding.actAddCurrencySideView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                LogUtils.dd("onLetterChange", "onLetterChange--->letter:" + letter);
                // A value of -1 means no item for that letter, and the list is not moved.
                int position = mAdapter.getLetterPosition(letter);
                if (position != -1) {
                    mRecyclerView.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // With an offset of 0, the letter's first item lines up with the top of the
                    // list. scrollToPosition alone only brings it into view.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        //初始化适配器
        mAdapter = new AddCurrencyAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        //列表点击事件
        mAdapter.setOnItemClickListener(new CommonAdapter.CommonItemOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The grouped list adds currencies through the same path as the search results.
                addConversionOrderData(mAdapter.mDatas.get(position));
            }
        });

        //文字变化监听
        mBinding.actAddCurrencySearchEdittext.addTextChangedListener(mTextWatcher);
    }

    /**
     * 添加汇率币种
     */
    private void addConversionOrderData(AddCurrencyBean data) {
        // The stored order is the short names joined by ':', for example "USD:EUR".
        String oldOrder = ConversionOrderData.getInstance().getConversionData();
        String key = data.getShortName();
        // This is a substring test on the whole stored string. If the key is found, nothing is
        // saved or posted and the screen stays open.
        boolean isNewCurrency = !oldOrder.contains(key);
        if (isNewCurrency) {
            LogUtils.dd("ConversionOrderData", "addConversionData()--->添加货币前数据:" + oldOrder);
            // An empty order takes the key alone: "" plus "JPY" saves "JPY", while "USD:EUR" plus
            // "JPY" saves "USD:EUR:JPY".
            if (oldOrder.equals("")) {//本地数据为空
                ConversionOrderData.getInstance().saveConversionData(key);
            } else {
                ConversionOrderData.getInstance().saveConversionData(oldOrder + ":" + key);
            }
            LogUtils.dd("ConversionOrderData", "addConversionData()--->添加货币后数据:" + ConversionOrderData.getInstance().getConversionData());
            // Sticky post, so a listener that subscribes after this screen finishes still gets the
            // added bean.
            RxBusSticky.getInstance().postSticky("addConversionData", data);
            finish();
        }
    }


    /**
     * Ranked search results in the order the passes found them.
     */
    public ArrayList<AddCurrencyBean> searchCurrencyBeanList = new ArrayList<>();
    /**
     * Short names already in searchCurrencyBeanList. Every pass checks it, so each currency
     * appears once, at the rank of the first pass that matched it.
     */
    public Map<String, AddCurrencyBean> searchCurrencyBeanMap = new ArrayMap<>();//用于防止重复添加

    /**
     * 搜索
     */
    public void search(String key) {
        LogUtils.dd("search_Currency", "搜索的key:" + key);
        String lowerKey = key.toLowerCase();
        LogUtils.dd("search_Currency", "搜索的key转换为小写:" + lowerKey);
        // Both collections are cleared first, so each call rebuilds the results from scratch.
        searchCurrencyBeanMap.clear();
        searchCurrencyBeanList.clear();
        Gson gson = new Gson();
        /**
         * 首先筛选简称由关键字开头的币种
         */
        for (AddCurrencyBean currencyBean : tempCurrencyBeanList) {
            String currencyName = currencyBean.getCurrencyName();
            String shortName = currencyBean.getShortName().toLowerCase();
            // Beans without a currency name are skipped in this pass, even when their short name
            // would match.
            if (currencyName.equals("")) {
                continue;
            }
            // Each prefix pass compares the key with as many leading characters. Example: "u" and
            // "us" both match "USD".
            String shortNamePrefix = shortName.subSequence(0, Math.min(lowerKey.length(), shortName.length())).toString();
            if (shortNamePrefix.equals(lowerKey)) {
                if (!searchCurrencyBeanMap.containsKey(currencyBean.getShortName())) {
                    searchCurrencyBeanMap.put(currencyBean.getShortName(), currencyBean);
                    searchCurrencyBeanList.add(currencyBean);
                }
            }
        }

        /**
         * 然后筛选货币名由关键字开头的币种
         */
        for (AddCurrencyBean currencyBean : tempCurrencyBeanList) {
            String currencyName = currencyBean.getCurrencyName();
            if (currencyName.equals("")) {
                continue;
            }
            // Math.min keeps subSequence inside the name when the key is longer. For key "usdx"
            // and name "usd", the prefix is "usd", which does not equal "usdx", so there is no
            // match and no exception.
            String currencyNamePrefix = currencyName.subSequence(0, Math.min(lowerKey.length(), currencyName.length())).toString();
            if (currencyNamePrefix.equals(lowerKey)) {
                if (!searchCurrencyBeanMap.containsKey(currencyBean.getShortName())) {
                    searchCurrencyBeanMap.put(currencyBean.getShortName(), currencyBean);
                    searchCurrencyBeanList.add(currencyBean);
                }
            }
        }

        /**
         * 然后筛选货币名拼音由关键字开头的币种
         */
        for (AddCurrencyBean currencyBean : tempCurrencyBeanList) {
            String currencyName = currencyBean.getCurrencyName();
            // getSelling turns the Chinese name into pinyin, so Latin letters can match Chinese
            // names.
            String currencyNamePinyin = CharacterParser.getInstance().getSelling(currencyName);
            if (currencyName.equals("")) {
                continue;
            }
            String pinyinPrefix = currencyNamePinyin.subSequence(0, Math.min(lowerKey.length(), currencyNamePinyin.length())).toString();
            if (pinyinPrefix.equals(lowerKey)) {
                if (!searchCurrencyBeanMap.containsKey(currencyBean.getShortName())) {
                    searchCurrencyBeanMap.put(currencyBean.getShortName(), currencyBean);
                    searchCurrencyBeanList.add(currencyBean);
                }
            }
        }

        /**
         * 然后筛选国家名由关键字开头的币种
         */
        for (AddCurrencyBean currencyBean : tempCurrencyBeanList) {
            String countryName = currencyBean.getCountryName();
            // This pass skips on an empty country name, not on the currency name.
            if (countryName.equals("")) {
                continue;
            }
            String countryNamePrefix = countryName.subSequence(0, Math.min(lowerKey.length(), countryName.length())).toString();
            if (countryNamePrefix.equals(lowerKey)) {
                if (!searchCurrencyBeanMap.containsKey(currencyBean.getShortName())) {
                    searchCurrencyBeanMap.put(currencyBean.getShortName(), currencyBean);
                    searchCurrencyBeanList.add(currencyBean);
                }
            }
        }

        /**
         * 然后筛选国家名拼音由关键字开头的币种
         */
        for (AddCurrencyBean currencyBean : tempCurrencyBeanList) {
            String countryName = currencyBean.getCountryName();
            String countryNamePinyin = CharacterParser.getInstance().getSelling(countryName);
            if (countryName.equals("")) {
                continue;
            }
            String pinyinPrefix = countryNamePinyin.subSequence(0, Math.min(lowerKey.length(), countryNamePinyin.length())).toString();
            if (pinyinPrefix.equals(lowerKey)) {
                if (!searchCurrencyBeanMap.containsKey(currencyBean.getShortName())) {
                    searchCurrencyBeanMap.put(currencyBean.getShortName(), currencyBean);
                    searchCurrencyBeanList.add(currencyBean);
                }
            }
        }
        LogUtils.dd("search_Currency", "search_result3：" + gson.toJson(searchCurrencyBeanMap));
        /**
         * 然后筛选简称、货币名、国家名或货币名拼音包含关键字的币种
         */
        for (AddCurrencyBean currencyBean : tempCurrencyBeanList) {
            // The contains pass catches keys in the middle of a field, such as "sd" in "usd". It
            // skips only beans with an empty currency name.
            String currencyName = currencyBean.getCurrencyName();
            String shortName = currencyBean.getShortName().toLowerCase();
            String countryName = currencyBean.getCountryName();
            String currencyNamePinyin = CharacterParser.getInstance().getSelling(currencyBean.getCurrencyName());
            if (currencyName.equals("")) {
                continue;
            }
            if (shortName.contains(lowerKey)) {
                if (!searchCurrencyBeanMap.containsKey(currencyBean.getShortName())) {
                    searchCurrencyBeanMap.put(currencyBean.getShortName(), currencyBean);
                    searchCurrencyBeanList.add(currencyBean);
                }
            }
            if (currencyName.contains(lowerKey)) {
                if (!searchCurrencyBeanMap.containsKey(currencyBean.getShortName())) {
                    searchCurrencyBeanMap.put(currencyBean.getShortName(), currencyBean);
                    searchCurrencyBeanList.add(currencyBean);
                }
            }
            if (countryName.contains(lowerKey)) {
                if (!searchCurrencyBeanMap.containsKey(currencyBean.getShortName())) {
                    searchCurrencyBeanMap.put(currencyBean.getShortName(), currencyBean);
                    searchCurrencyBeanList.add(currencyBean);
                }
            }
            if (currencyNamePinyin.contains(lowerKey)) {
                if (!searchCurrencyBeanMap.containsKey(currencyBean.getShortName())) {
                    searchCurrencyBeanMap.put(currencyBean.getShortName(), currencyBean);
                    searchCurrencyBeanList.add(currencyBean);
                }
            }
        }
        LogUtils.dd("search_Currency", "search_result1：" + gson.toJson(searchCurrencyBeanMap));

        // Hands the ranked list to the search adapter.
        mCommonAdapter.addData(searchCurrencyBeanList);
    }

    //币种列表
    public ArrayList<AddCurrencyBean> tempCurrencyBeanList = new ArrayList<AddCurrencyBean>();
}
