/*
 * Persists the card order as a colon-separated currency string in the "sort_crad_data" store,
 * defaulting to "USD:GBP:EUR:HKD:JPY"; getInstance creates one instance lazily and shares it.
 */
package com.android.providers.exchangrate.data;

import android.content.Context;

import rabbit.mvvm.library.utils.app.AppContextUtils;
import rabbit.mvvm.library.utils.data.ConfigManager;

public class SortCradData extends ConfigManager {

    public static SortCradData mSortCradData;

    /**
     * 获取SortCradData对象
     *
     * @param context
     * @return
     */
    public synchronized static SortCradData getInstance(Context context) {
        // The context argument is not used; the constructor always takes the application context.
        synchronized (SortCradData.class) {
            if (null == mSortCradData)
                mSortCradData = new SortCradData();
            return mSortCradData;
        }
    }

    public SortCradData() {
        super(AppContextUtils.getAppContext(), "sort_crad_data");
    }

    /**
     * 保存卡片排序
     *
     * @param sortData
     */
    public void saveSortData(String sortData) {
        saveString("sort_data", sortData);
    }

    /**
     * 获取卡片排序
     *
     * @return
     */
    public String getSortData() {
        return getString("sort_data", "USD:GBP:EUR:HKD:JPY");
    }


}
