/*
 * Stores the conversion screen's settings as strings in the "conversion_data" store: the order of
 * currencies, the base amount and the base exchange rate, each with a default returned while
 * nothing has been saved. getInstance lazily creates one shared instance.
 */
package com.android.providers.exchangrate.data;

import rabbit.mvvm.library.utils.app.AppContextUtils;
import rabbit.mvvm.library.utils.data.ConfigManager;

public class ConversionOrderData extends ConfigManager {

    public static ConversionOrderData mConversionOrderData;
    /**
     * 获取ConversionOrderData对象
     *
     * @return
     */
    public synchronized static ConversionOrderData getInstance() {
        synchronized (ConversionOrderData.class) {
            if (null == mConversionOrderData)
                mConversionOrderData = new ConversionOrderData();
            return mConversionOrderData;
        }
    }

    public ConversionOrderData() {
        super(AppContextUtils.getAppContext(), "conversion_data");
    }

    /**
     * 保存转换组合排序
     *
     * @param conversionData
     */
    public void saveConversionData(String conversionData) {
        saveString("conversion_data", conversionData);
    }

    /**
     * 获取转换组合排序
     *
     * @return
     */
    public String getConversionData() {
        // The order is a colon-separated list of currency codes; currency_is_select in the binding
        // adapters tests codes against this string.
        return getString("conversion_data", "USD:GBP:EUR:HKD:JPY");
    }

    /**
     * 保存基数
     *
     * @param baseMoney
     */
    public void saveBaseMoney(String baseMoney) {
        saveString("base_moneys", baseMoney);
    }

    /**
     * 获取基数
     *
     * @return
     */
    public String getBaseMoney() {
        // Amounts are kept as text, e.g. "100" and "1", so callers parse them before any
        // arithmetic.
        return getString("base_moneys", "100");
    }

    /**
     * 保存基准汇率
     *
     * @param baseRate
     */
    public void saveBaseExchangeRate(String baseRate) {
        saveString("base_exchangerate", baseRate);
    }

    /**
     * 基准汇率
     *
     * @return
     */
    public String getBaseExchangeRate() {
        return getString("base_exchangerate", "1");
    }
}
