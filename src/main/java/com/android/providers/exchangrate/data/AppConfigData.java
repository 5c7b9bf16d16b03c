/*
 * Keeps app-wide user choices as strings through the inherited saveString/getString in a store
 * named "app_config_data": the selected bank code and name, a cached JSON list of information
 * tabs, and a list of collected currencies. While a key is absent, each reader returns a default.
 * The literal text "null" marks an empty tab cache or collection list. The collection methods
 * share one path: read the stored JSON object, turn it into an ArrayMap with getCollectionMap,
 * then look up or remove a currency key and write the result back.
 */
package com.android.providers.exchangrate.data;

import android.support.v4.util.ArrayMap;

import com.android.providers.exchangrate.model.bean.NewCagetoryBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import rabbit.mvvm.library.utils.LogUtils;
import rabbit.mvvm.library.utils.app.AppContextUtils;
import rabbit.mvvm.library.utils.data.ConfigManager;

public class AppConfigData extends ConfigManager {
    /**
     * Created lazily by getInstance; the constructor is public, so any other instance made with it
     * uses the same store name.
     */
    public static AppConfigData mAppConfigData;

    /**
     * 获取AppConfigData对象
     *
     * @return
     */
    public synchronized static AppConfigData getInstance() {
        synchronized (AppConfigData.class) {
            if (null == mAppConfigData)
                mAppConfigData = new AppConfigData();
            return mAppConfigData;
        }
    }

    public AppConfigData() {
        super(AppContextUtils.getAppContext(), "app_config_data");
    }

    /**
     * 保存用户选择的银行代码
     *
     * @param bank_code
     */
    public void saveBankCode(String bank_code) {
        saveString("bank_code", bank_code);
    }

    /**
     * 获取用户选择的银行代码
     *
     * @return
     */
    public String getBankCode() {
        // Defaults to "BC" when no bank has been saved; the bank binding adapters compare this
        // exact value with each row's code.
        return getString("bank_code", "BC");
    }

    /**
     * 保存用户选择的银行名称
     *
     * @param bank_name
     */
    public void saveBankName(String bank_name) {
        saveString("bank_name", bank_name);
    }

    /**
     * 获取用户选择的银行名称
     *
     * @return
     */
    public String getBankName() {
        return getString("bank_name", "中国银行");
    }


    /**
     * 保存资讯Table
     *
     * @param informationTab
     */
    public void saveInformationTab(String informationTab) {
        saveString("information_tab_list", informationTab);
    }

    /**
     * 获取资讯Table
     *
     * @return
     */
    public String getInformationTab() {
        return getString("information_tab_list", "null");
    }


    /**
     * Deserializes the cached tab JSON into NewCagetoryBean objects; when the stored value is the
     * "null" marker, which is also the default before anything is saved, it returns a new empty
     * list without parsing.
     */
    public List<NewCagetoryBean> getInformationTabList() {
        Gson gson = new Gson();
        String informationTab = getInformationTab();
        List<NewCagetoryBean> cagetoryList = new ArrayList<>();
        //判断本地是否存在缓存数据
        if (!informationTab.equals("null")) {
            return gson.fromJson(informationTab, new TypeToken<List<NewCagetoryBean>>() {
            }.getType());
        }
        return cagetoryList;
    }


    /**
     * Example: with {"USD":"0","EUR":"1"} stored, removing "USD" saves {"EUR":"1"}, and removing
     * the last entry saves "null", so isCollection then answers false without parsing; nothing is
     * written when the list is already "null".
     */
    public void removeCollectionList(String currency) {
        Gson gson = new Gson();
        String collection_list = getString("collection_list", "null");
        LogUtils.dd("CollectionList", "原始数据:" + collection_list);
        //判断本地是否已经存在收藏数据
        if (!collection_list.equals("null")) {
            ArrayMap<String, String> arrayMap = getCollectionMap(collection_list);
            //删除收藏数据
            arrayMap.remove(currency);
            if (arrayMap.size() > 0) {
                LogUtils.dd("CollectionList", "删除后数据:" + gson.toJson(arrayMap));
                saveString("collection_list", gson.toJson(arrayMap));
            } else {
                LogUtils.dd("CollectionList", "删除后数据:null");
                saveString("collection_list", "null");
            }
        }
    }

    /**
     * Copies every key of a JSON object into an ArrayMap, reading each value as a string; on any
     * parse failure it prints the stack trace and returns null rather than an empty map.
     */
    public ArrayMap<String, String> getCollectionMap(String collection) {
        try {
            JSONObject json = new JSONObject(collection);
            Iterator it = json.keys();
            ArrayMap<String, String> collectionMap = new ArrayMap<>();
            while (it.hasNext()) {
                String currency = (String) it.next();
                String position = json.getString(currency);
                collectionMap.put(currency, position);
            }
            return collectionMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True only when the currency is an exact key of the stored collection map.
     */
    public Boolean isCollection(String currency) {
        String collection_list = getString("collection_list", "null");
        LogUtils.dd("CollectionList", "isCollection:" + collection_list);
        if (collection_list.equals("null")) {
            return false;
        } else {
            ArrayMap<String, String> arrayMap = getCollectionMap(collection_list);
            return arrayMap.containsKey(currency);
        }
    }

}
