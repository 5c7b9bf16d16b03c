/*
 * Builds an app-wide currency catalogue from two embedded JSON arrays and answers code-based
 * lookups from it. A single instance, created lazily by getInstance, parses a flat list of 20
 * currencies that carry display colors, and a list of 28 groups that orders currencies for an
 * alphabetical picker. It then fills three maps keyed by currency code from those lists.
 * getBgColor and getCurrency answer from those maps with fixed fallbacks, two getters hand out the
 * flat list and its name map, and getAddCurrencyBeanList flattens the groups into one row list
 * with header rows the first time it is called. The constructor fills all the catalogue state, so
 * once getInstance returns, the methods can be called in any order.
 */
package com.android.providers.exchangrate.app;

import android.support.v4.util.ArrayMap;

import com.android.providers.exchangrate.model.bean.AddCurrencyBean;
import com.android.providers.exchangrate.model.bean.BankRateConfigBean;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.utils.GsonUtils;
import rabbit.mvvm.library.utils.LogUtils;

/**
 * Holds the parsed catalogue as public, mutable instance fields, plus a few static string
 * constants. getInstance keeps one stored instance, so the JSON strings are parsed only when that
 * instance is first built. The static final constants can be read without any instance.
 */
public class AppConstants {

    /**
     * Log tag passed to LogUtils.dd by the constructor and by getAddCurrencyBeanList. Although it
     * is an instance field, it is already set when the constructor body logs, because field
     * initializers run before the body.
     */
    public final String TAG = "AppConstants";
    /**
     * The shared instance, null until the first getInstance call completes. It is public and
     * non-final, so code that reads it directly before that call sees null; getInstance is the
     * route that returns a filled instance.
     */
    public static AppConstants mAppConstants;
    /**
     * Maps currency code to currency name, filled only from BANK_RATE_CONFIG, so it holds that
     * string's 20 codes. Its names can differ from getCurrency: "KRW" maps to "韩元" here, but to
     * "韩圆" in the STATE_CONFIG-based map. getBankRateConfigMap exposes it.
     */
    public ArrayMap<String,String> mBankRateConfigMap = new ArrayMap<>();
    /**
     * The 20 beans parsed from BANK_RATE_CONFIG, in JSON order, which runs alphabetically by code
     * from AUD to USD. getBankRateConfig returns this list itself.
     */
    public ArrayList<BankRateConfigBean> mBankRateConfiglist = new ArrayList<>();
    /**
     * Maps currency code to tint color string, filled only from BANK_RATE_CONFIG. getBgColor reads
     * it and falls back for any code outside those 20, such as "CNY", which appears only in
     * STATE_CONFIG.
     */
    public ArrayMap<String,String> mColorConfigMaps = new ArrayMap<>();
    /**
     * Section titles matched to the STATE_CONFIG groups by index: element 0 "☆常用" heads the common
     * group, elements 1 to 26 are "A" to "Z", and element 27 "#其它" heads the last group. The 28
     * entries must match the groups in number and order, because getAddCurrencyBeanList indexes
     * this array with the group index and would throw ArrayIndexOutOfBoundsException on a 29th
     * group.
     */
    public String[] mCurrencyTiles = {"☆常用","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#其它"};

    //按字母分组的货币列表数据
    public ArrayList<ArrayList<BankRateConfigBean>> mShortAndCurrencyList = new ArrayList<>();
    //货币代码和货币名称的对应表
    public ArrayMap<String,String> mShortAndCurrencyMaps = new ArrayMap<>();
    //添加货币页面的列表数据（含分组标题）
    public ArrayList<AddCurrencyBean> mAddCurrencyBeanList;

    /**
     * JSON array of 20 objects, each with currencyName, tintColor, shortName and countryName,
     * which the constructor parses into BankRateConfigBean. It is the only source of tint colors
     * and of the entries in mBankRateConfigMap and mBankRateConfiglist. One color may serve
     * several codes: HKD, NOK, SGD and THB all use "#ED5B5B". Both maps are keyed by shortName, so
     * a repeated code here would leave only its later entry in the maps while the list kept both.
     */
    public String BANK_RATE_CONFIG= "[\n" +
            "    {\n" +
            "        \"currencyName\": \"澳大利亚元\",\n" +
            "        \"tintColor\": \"#5B81D7\",\n" +
            "        \"shortName\": \"AUD\",\n" +
            "        \"countryName\": \"澳大利亚\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"加拿大元\",\n" +
            "        \"tintColor\": \"#E99E49\",\n" +
            "        \"shortName\": \"CAD\",\n" +
            "        \"countryName\": \"加拿大\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"瑞士法郎\",\n" +
            "        \"tintColor\": \"#DD4154\",\n" +
            "        \"shortName\": \"CHF\",\n" +
            "        \"countryName\": \"瑞士\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"丹麦克朗\",\n" +
            "        \"tintColor\": \"#E96E8C\",\n" +
            "        \"shortName\": \"DKK\",\n" +
            "        \"countryName\": \"丹麦\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"欧元\",\n" +
            "        \"tintColor\": \"#4A7DB3\",\n" +
            "        \"shortName\": \"EUR\",\n" +
            "        \"countryName\": \"欧盟\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"英镑\",\n" +
            "        \"tintColor\": \"#6AB3DE\",\n" +
            "        \"shortName\": \"GBP\",\n" +
            "        \"countryName\": \"英国\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"港币\",\n" +
            "        \"tintColor\": \"#ED5B5B\",\n" +
            "        \"shortName\": \"HKD\",\n" +
            "        \"countryName\": \"中国香港\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"日元\",\n" +
            "        \"tintColor\": \"#FF9595\",\n" +
            "        \"shortName\": \"JPY\",\n" +
            "        \"countryName\": \"日本\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"韩元\",\n" +
            "        \"tintColor\": \"#629ADA\",\n" +
            "        \"shortName\": \"KRW\",\n" +
            "        \"countryName\": \"韩国\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"澳门元\",\n" +
            "        \"tintColor\": \"#84BF56\",\n" +
            "        \"shortName\": \"MOP\",\n" +
            "        \"countryName\": \"中国澳门\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"林吉特\",\n" +
            "        \"tintColor\": \"#DD4154\",\n" +
            "        \"shortName\": \"MYR\",\n" +
            "        \"countryName\": \"马来西亚\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"挪威克朗\",\n" +
            "        \"tintColor\": \"#ED5B5B\",\n" +
            "        \"shortName\": \"NOK\",\n" +
            "        \"countryName\": \"挪威\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"新西兰元\",\n" +
            "        \"tintColor\": \"#6AB3DE\",\n" +
            "        \"shortName\": \"NZD\",\n" +
            "        \"countryName\": \"新西兰\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"菲律宾比索\",\n" +
            "        \"tintColor\": \"#88BAD0\",\n" +
            "        \"shortName\": \"PHP\",\n" +
            "        \"countryName\": \"菲律宾\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"卢布\",\n" +
            "        \"tintColor\": \"#88BAD0\",\n" +
            "        \"shortName\": \"RUB\",\n" +
            "        \"countryName\": \"俄罗斯\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"瑞典克朗\",\n" +
            "        \"tintColor\": \"#4A7DB3\",\n" +
            "        \"shortName\": \"SEK\",\n" +
            "        \"countryName\": \"瑞典\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"新加坡元\",\n" +
            "        \"tintColor\": \"#ED5B5B\",\n" +
            "        \"shortName\": \"SGD\",\n" +
            "        \"countryName\": \"新加坡\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"泰国铢\",\n" +
            "        \"tintColor\": \"#ED5B5B\",\n" +
            "        \"shortName\": \"THB\",\n" +
            "        \"countryName\": \"泰国\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"新台币\",\n" +
            "        \"tintColor\": \"#E94949\",\n" +
            "        \"shortName\": \"TWD\",\n" +
            "        \"countryName\": \"中国台湾\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"currencyName\": \"美元\",\n" +
            "        \"tintColor\": \"#E94949\",\n" +
            "        \"shortName\": \"USD\",\n" +
            "        \"countryName\": \"美国\"\n" +
            "    }\n" +
            "]";

    /**
     * JSON array of 28 inner arrays, one for each entry of mCurrencyTiles. There is a common group
     * of 8 codes, one group per initial letter A to Z, and a last group of six codes whose
     * countryName is empty. Entries have no tintColor key, and countryName may join several names
     * with "/". The 8 common codes each appear again in their letter group, so the 171 entries
     * give 163 distinct codes in mShortAndCurrencyMaps. Within a group, the array order is the row
     * order in getAddCurrencyBeanList.
     */
    public String STATE_CONFIG= "[\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"美元\",\n" +
            "            \"shortName\": \"USD\",\n" +
            "            \"countryName\": \"美国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"欧元\",\n" +
            "            \"shortName\": \"EUR\",\n" +
            "            \"countryName\": \"欧元区/欧盟/奥地利/比利时/芬兰/法国/德国/爱尔兰/意大利/卢森堡/荷兰/葡萄牙/西班牙/希腊/斯洛文尼亚/塞浦路斯/马耳他/斯洛伐克/爱沙尼亚/拉脱维亚/立陶宛/瑞典/英国/丹麦/波兰/匈牙利/保加利亚/罗马尼亚/克罗地亚/捷克\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"英镑\",\n" +
            "            \"shortName\": \"GBP\",\n" +
            "            \"countryName\": \"英国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"人民币\",\n" +
            "            \"shortName\": \"CNY\",\n" +
            "            \"countryName\": \"中国/中华人民共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"港元\",\n" +
            "            \"shortName\": \"HKD\",\n" +
            "            \"countryName\": \"中国香港\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"日元\",\n" +
            "            \"shortName\": \"JPY\",\n" +
            "            \"countryName\": \"日本\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"澳大利亚元\",\n" +
            "            \"shortName\": \"AUD\",\n" +
            "            \"countryName\": \"澳大利亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"加拿大元\",\n" +
            "            \"shortName\": \"CAD\",\n" +
            "            \"countryName\": \"加拿大\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"阿联酋迪拉姆\",\n" +
            "            \"shortName\": \"AED\",\n" +
            "            \"countryName\": \"阿拉伯联合酋长国迪拉姆\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"阿富汗尼\",\n" +
            "            \"shortName\": \"AFN\",\n" +
            "            \"countryName\": \"阿富汗\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"阿尔巴尼亚列克\",\n" +
            "            \"shortName\": \"ALL\",\n" +
            "            \"countryName\": \"阿尔巴尼亚共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"亚美尼亚德拉姆\",\n" +
            "            \"shortName\": \"AMD\",\n" +
            "            \"countryName\": \"亚美尼亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"荷兰盾\",\n" +
            "            \"shortName\": \"ANG\",\n" +
            "            \"countryName\": \"荷兰\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"安哥拉宽扎\",\n" +
            "            \"shortName\": \"AOA\",\n" +
            "            \"countryName\": \"安哥拉\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"阿根廷比索\",\n" +
            "            \"shortName\": \"ARS\",\n" +
            "            \"countryName\": \"阿根廷\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"澳大利亚元\",\n" +
            "            \"shortName\": \"AUD\",\n" +
            "            \"countryName\": \"澳大利亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"阿鲁巴弗罗林\",\n" +
            "            \"shortName\": \"AWG\",\n" +
            "            \"countryName\": \"阿鲁巴\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"阿塞拜疆马纳特\",\n" +
            "            \"shortName\": \"AZN\",\n" +
            "            \"countryName\": \"阿塞拜疆\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"黑马克\",\n" +
            "            \"shortName\": \"BAM\",\n" +
            "            \"countryName\": \"波斯尼亚和黑塞哥维那/波黑\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"巴巴多斯元\",\n" +
            "            \"shortName\": \"BBD\",\n" +
            "            \"countryName\": \"巴巴多斯\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"孟加拉塔卡\",\n" +
            "            \"shortName\": \"BDT\",\n" +
            "            \"countryName\": \"孟加拉国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"保加利亚列弗\",\n" +
            "            \"shortName\": \"BGN\",\n" +
            "            \"countryName\": \"保加利亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"巴林第纳尔\",\n" +
            "            \"shortName\": \"BHD\",\n" +
            "            \"countryName\": \"巴林\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"布隆迪法郎\",\n" +
            "            \"shortName\": \"BIF\",\n" +
            "            \"countryName\": \"布隆迪共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"百慕大元\",\n" +
            "            \"shortName\": \"BMD\",\n" +
            "            \"countryName\": \"百慕大群岛\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"文莱元\",\n" +
            "            \"shortName\": \"BND\",\n" +
            "            \"countryName\": \"文莱\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"玻利维亚诺\",\n" +
            "            \"shortName\": \"BOB\",\n" +
            "            \"countryName\": \"玻利维亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"巴西雷亚尔\",\n" +
            "            \"shortName\": \"BRL\",\n" +
            "            \"countryName\": \"巴西\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"巴哈马元\",\n" +
            "            \"shortName\": \"BSD\",\n" +
            "            \"countryName\": \"巴哈马\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"不丹努扎姆\",\n" +
            "            \"shortName\": \"BTN\",\n" +
            "            \"countryName\": \"不丹国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"博茨瓦纳普拉\",\n" +
            "            \"shortName\": \"BWP\",\n" +
            "            \"countryName\": \"博茨瓦纳共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"白俄罗斯卢布\",\n" +
            "            \"shortName\": \"BYR\",\n" +
            "            \"countryName\": \"白俄罗斯\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"伯利兹元\",\n" +
            "            \"shortName\": \"BZD\",\n" +
            "            \"countryName\": \"伯利兹\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"加拿大元\",\n" +
            "            \"shortName\": \"CAD\",\n" +
            "            \"countryName\": \"加拿大\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"刚果法郎\",\n" +
            "            \"shortName\": \"CDF\",\n" +
            "            \"countryName\": \"刚果民主共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"瑞士法郎\",\n" +
            "            \"shortName\": \"CHF\",\n" +
            "            \"countryName\": \"瑞士\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"智利比索\",\n" +
            "            \"shortName\": \"CLP\",\n" +
            "            \"countryName\": \"智利\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"人民币\",\n" +
            "            \"shortName\": \"CNY\",\n" +
            "            \"countryName\": \"中国/中华人民共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"哥伦比亚比索\",\n" +
            "            \"shortName\": \"COP\",\n" +
            "            \"countryName\": \"哥伦比亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"哥斯达黎加科朗\",\n" +
            "            \"shortName\": \"CRC\",\n" +
            "            \"countryName\": \"哥斯达黎加\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"古巴比索\",\n" +
            "            \"shortName\": \"CUP\",\n" +
            "            \"countryName\": \"古巴\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"佛得角埃斯库多\",\n" +
            "            \"shortName\": \"CVE\",\n" +
            "            \"countryName\": \"佛得角共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"捷克克朗\",\n" +
            "            \"shortName\": \"CZK\",\n" +
            "            \"countryName\": \"捷克\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"吉布提法郎\",\n" +
            "            \"shortName\": \"DJF\",\n" +
            "            \"countryName\": \"吉布提\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"丹麦克朗\",\n" +
            "            \"shortName\": \"DKK\",\n" +
            "            \"countryName\": \"丹麦\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"多米尼加比索\",\n" +
            "            \"shortName\": \"DOP\",\n" +
            "            \"countryName\": \"多米尼加\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"阿尔及利亚第纳尔\",\n" +
            "            \"shortName\": \"DZD\",\n" +
            "            \"countryName\": \"阿尔及利亚\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"埃及磅\",\n" +
            "            \"shortName\": \"EGP\",\n" +
            "            \"countryName\": \"埃及\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"厄立特里亚纳克法\",\n" +
            "            \"shortName\": \"ERN\",\n" +
            "            \"countryName\": \"厄立特里亚国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"埃塞俄比亚比尔\",\n" +
            "            \"shortName\": \"ETB\",\n" +
            "            \"countryName\": \"埃塞尔比亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"欧元\",\n" +
            "            \"shortName\": \"EUR\",\n" +
            "            \"countryName\": \"欧元区/欧盟/奥地利/比利时/芬兰/法国/德国/爱尔兰/意大利/卢森堡/荷兰/葡萄牙/西班牙/希腊/斯洛文尼亚/塞浦路斯/马耳他/斯洛伐克/爱沙尼亚/拉脱维亚/立陶宛/瑞典/英国/丹麦/波兰/匈牙利/保加利亚/罗马尼亚/克罗地亚/捷克\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"斐济元\",\n" +
            "            \"shortName\": \"FJD\",\n" +
            "            \"countryName\": \"斐济\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"福克兰群岛镑\",\n" +
            "            \"shortName\": \"FKP\",\n" +
            "            \"countryName\": \"福克兰群岛/马尔维纳斯群岛/福克兰镑\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"英镑\",\n" +
            "            \"shortName\": \"GBP\",\n" +
            "            \"countryName\": \"英国/大不列颠及北爱尔兰联合王国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"格鲁吉亚拉里\",\n" +
            "            \"shortName\": \"GEL\",\n" +
            "            \"countryName\": \"格鲁吉亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"加纳塞地\",\n" +
            "            \"shortName\": \"GHS\",\n" +
            "            \"countryName\": \"加纳\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"直布罗陀庞德\",\n" +
            "            \"shortName\": \"GIP\",\n" +
            "            \"countryName\": \"直布罗陀\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"冈比亚达拉西\",\n" +
            "            \"shortName\": \"GMD\",\n" +
            "            \"countryName\": \"冈比亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"几内亚法郎\",\n" +
            "            \"shortName\": \"GNF\",\n" +
            "            \"countryName\": \"几内亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"危地马拉格查尔\",\n" +
            "            \"shortName\": \"GTQ\",\n" +
            "            \"countryName\": \"危地马拉\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"圭亚那元\",\n" +
            "            \"shortName\": \"GYD\",\n" +
            "            \"countryName\": \"圭亚那\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"港元\",\n" +
            "            \"shortName\": \"HKD\",\n" +
            "            \"countryName\": \"中国香港\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"洪都拉斯伦皮拉\",\n" +
            "            \"shortName\": \"HNL\",\n" +
            "            \"countryName\": \"洪都拉斯\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"克罗地亚库纳\",\n" +
            "            \"shortName\": \"HRK\",\n" +
            "            \"countryName\": \"克罗地亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"海地古德\",\n" +
            "            \"shortName\": \"HTG\",\n" +
            "            \"countryName\": \"海地\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"匈牙利福林\",\n" +
            "            \"shortName\": \"HUF\",\n" +
            "            \"countryName\": \"匈牙利\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"印尼盾\",\n" +
            "            \"shortName\": \"IDR\",\n" +
            "            \"countryName\": \"印度尼西亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"以色列新谢克尔\",\n" +
            "            \"shortName\": \"ILS\",\n" +
            "            \"countryName\": \"以色列\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"印度卢比\",\n" +
            "            \"shortName\": \"INR\",\n" +
            "            \"countryName\": \"印度\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"伊拉克第纳尔\",\n" +
            "            \"shortName\": \"IQD\",\n" +
            "            \"countryName\": \"伊拉克\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"伊朗里亚尔\",\n" +
            "            \"shortName\": \"IRR\",\n" +
            "            \"countryName\": \"伊朗\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"冰岛克朗\",\n" +
            "            \"shortName\": \"ISK\",\n" +
            "            \"countryName\": \"冰岛\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"牙买加元\",\n" +
            "            \"shortName\": \"JMD\",\n" +
            "            \"countryName\": \"牙买加\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"约旦第纳尔\",\n" +
            "            \"shortName\": \"JOD\",\n" +
            "            \"countryName\": \"约旦\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"日元\",\n" +
            "            \"shortName\": \"JPY\",\n" +
            "            \"countryName\": \"日本\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"肯尼亚先令\",\n" +
            "            \"shortName\": \"KES\",\n" +
            "            \"countryName\": \"肯尼亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"吉尔吉斯斯坦索姆\",\n" +
            "            \"shortName\": \"KGS\",\n" +
            "            \"countryName\": \"吉尔吉斯斯坦\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"柬埔寨瑞尔\",\n" +
            "            \"shortName\": \"KHR\",\n" +
            "            \"countryName\": \"柬埔寨\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"科摩罗法郎\",\n" +
            "            \"shortName\": \"KMF\",\n" +
            "            \"countryName\": \"科摩罗\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"朝鲜圆\",\n" +
            "            \"shortName\": \"KPW\",\n" +
            "            \"countryName\": \"朝鲜/朝鲜元\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"韩圆\",\n" +
            "            \"shortName\": \"KRW\",\n" +
            "            \"countryName\": \"韩国/韩国元/韩币\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"科威特第纳尔\",\n" +
            "            \"shortName\": \"KWD\",\n" +
            "            \"countryName\": \"科威特\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"开曼元\",\n" +
            "            \"shortName\": \"KYD\",\n" +
            "            \"countryName\": \"开曼\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"哈萨克斯坦坚戈\",\n" +
            "            \"shortName\": \"KZT\",\n" +
            "            \"countryName\": \"哈萨克斯坦\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"老挝基普\",\n" +
            "            \"shortName\": \"LAK\",\n" +
            "            \"countryName\": \"老挝\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"黎巴嫩镑\",\n" +
            "            \"shortName\": \"LBP\",\n" +
            "            \"countryName\": \"黎巴嫩\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"斯里兰卡卢比\",\n" +
            "            \"shortName\": \"LKR\",\n" +
            "            \"countryName\": \"斯里兰卡\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"利比里亚元\",\n" +
            "            \"shortName\": \"LRD\",\n" +
            "            \"countryName\": \"利比里亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"莱索托洛蒂\",\n" +
            "            \"shortName\": \"LSL\",\n" +
            "            \"countryName\": \"莱索托\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"立陶宛立特\",\n" +
            "            \"shortName\": \"LTL\",\n" +
            "            \"countryName\": \"立陶宛\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"拉脱维亚拉特\",\n" +
            "            \"shortName\": \"LVL\",\n" +
            "            \"countryName\": \"拉脱维亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"利比亚第纳尔\",\n" +
            "            \"shortName\": \"LYD\",\n" +
            "            \"countryName\": \"利比亚\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"摩洛哥迪拉姆\",\n" +
            "            \"shortName\": \"MAD\",\n" +
            "            \"countryName\": \"摩洛哥\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"摩尔多瓦列伊\",\n" +
            "            \"shortName\": \"MDL\",\n" +
            "            \"countryName\": \"摩尔多瓦\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"马达加斯加阿里亚里\",\n" +
            "            \"shortName\": \"MGA\",\n" +
            "            \"countryName\": \"马达加斯加\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"马其顿代纳尔\",\n" +
            "            \"shortName\": \"MKD\",\n" +
            "            \"countryName\": \"马其顿\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"缅元\",\n" +
            "            \"shortName\": \"MMK\",\n" +
            "            \"countryName\": \"缅甸\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"蒙古图格里克\",\n" +
            "            \"shortName\": \"MNT\",\n" +
            "            \"countryName\": \"蒙古人民共和国/外蒙古\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"澳门币\",\n" +
            "            \"shortName\": \"MOP\",\n" +
            "            \"countryName\": \"中国澳门/澳元\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"毛里塔尼亚乌吉亚\",\n" +
            "            \"shortName\": \"MRO\",\n" +
            "            \"countryName\": \"毛里塔尼亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"毛里求斯卢比\",\n" +
            "            \"shortName\": \"MUR\",\n" +
            "            \"countryName\": \"毛里求斯\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"马尔代夫拉菲亚\",\n" +
            "            \"shortName\": \"MVR\",\n" +
            "            \"countryName\": \"马尔代夫\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"马拉维克瓦查\",\n" +
            "            \"shortName\": \"MWK\",\n" +
            "            \"countryName\": \"马拉维克\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"墨西哥比索\",\n" +
            "            \"shortName\": \"MXN\",\n" +
            "            \"countryName\": \"墨西哥\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"马来西亚林吉特\",\n" +
            "            \"shortName\": \"MYR\",\n" +
            "            \"countryName\": \"马来西亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"莫桑比克梅蒂卡尔\",\n" +
            "            \"shortName\": \"MZN\",\n" +
            "            \"countryName\": \"莫桑比克\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"纳米比亚元\",\n" +
            "            \"shortName\": \"NAD\",\n" +
            "            \"countryName\": \"纳米比亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"尼日利亚奈拉\",\n" +
            "            \"shortName\": \"NGN\",\n" +
            "            \"countryName\": \"尼日利亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"尼加拉瓜科多巴\",\n" +
            "            \"shortName\": \"NIO\",\n" +
            "            \"countryName\": \"尼加拉瓜\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"挪威克朗\",\n" +
            "            \"shortName\": \"NOK\",\n" +
            "            \"countryName\": \"挪威\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"尼泊尔卢比\",\n" +
            "            \"shortName\": \"NPR\",\n" +
            "            \"countryName\": \"尼泊尔\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"新西兰元\",\n" +
            "            \"shortName\": \"NZD\",\n" +
            "            \"countryName\": \"新西兰\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"阿曼里亚尔\",\n" +
            "            \"shortName\": \"OMR\",\n" +
            "            \"countryName\": \"阿曼里\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"巴拿马巴波亚\",\n" +
            "            \"shortName\": \"PAB\",\n" +
            "            \"countryName\": \"巴拿马\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"秘鲁新索尔\",\n" +
            "            \"shortName\": \"PEN\",\n" +
            "            \"countryName\": \"秘鲁\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"巴布亚新几内亚基那\",\n" +
            "            \"shortName\": \"PGK\",\n" +
            "            \"countryName\": \"巴布亚新几内亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"菲律宾比索\",\n" +
            "            \"shortName\": \"PHP\",\n" +
            "            \"countryName\": \"菲律宾\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"巴基斯坦卢比\",\n" +
            "            \"shortName\": \"PKR\",\n" +
            "            \"countryName\": \"巴基斯坦\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"波兰兹罗提\",\n" +
            "            \"shortName\": \"PLN\",\n" +
            "            \"countryName\": \"波兰\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"巴拉圭瓜拉尼\",\n" +
            "            \"shortName\": \"PYG\",\n" +
            "            \"countryName\": \"巴拉圭\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"卡塔尔里亚尔\",\n" +
            "            \"shortName\": \"QAR\",\n" +
            "            \"countryName\": \"卡塔尔\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"罗马尼亚列伊\",\n" +
            "            \"shortName\": \"RON\",\n" +
            "            \"countryName\": \"罗马尼亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"塞尔维亚第纳尔\",\n" +
            "            \"shortName\": \"RSD\",\n" +
            "            \"countryName\": \"塞尔维亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"俄罗斯卢布\",\n" +
            "            \"shortName\": \"RUB\",\n" +
            "            \"countryName\": \"俄罗斯\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"卢旺达法郎\",\n" +
            "            \"shortName\": \"RWF\",\n" +
            "            \"countryName\": \"卢旺达\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"沙特阿拉伯里亚尔\",\n" +
            "            \"shortName\": \"SAR\",\n" +
            "            \"countryName\": \"沙特阿拉伯\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"所罗门群岛元\",\n" +
            "            \"shortName\": \"SBD\",\n" +
            "            \"countryName\": \"所罗门群岛\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"塞舌尔卢比\",\n" +
            "            \"shortName\": \"SCR\",\n" +
            "            \"countryName\": \"塞舌尔\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"苏丹镑\",\n" +
            "            \"shortName\": \"SDG\",\n" +
            "            \"countryName\": \"苏丹\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"瑞典克朗\",\n" +
            "            \"shortName\": \"SEK\",\n" +
            "            \"countryName\": \"瑞典\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"新加坡币\",\n" +
            "            \"shortName\": \"SGD\",\n" +
            "            \"countryName\": \"新加坡\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"圣赫勒拿镑\",\n" +
            "            \"shortName\": \"SHP\",\n" +
            "            \"countryName\": \"圣赫勒拿岛\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"塞拉利昂利昂\",\n" +
            "            \"shortName\": \"SLL\",\n" +
            "            \"countryName\": \"塞拉利昂\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"索马里先令\",\n" +
            "            \"shortName\": \"SOS\",\n" +
            "            \"countryName\": \"索马里\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"苏里南元\",\n" +
            "            \"shortName\": \"SRD\",\n" +
            "            \"countryName\": \"苏里南\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"圣多美和普林西比多布拉\",\n" +
            "            \"shortName\": \"STD\",\n" +
            "            \"countryName\": \"圣多美和普林西比\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"萨尔瓦多科朗\",\n" +
            "            \"shortName\": \"SVC\",\n" +
            "            \"countryName\": \"萨尔瓦多共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"叙利亚镑\",\n" +
            "            \"shortName\": \"SYP\",\n" +
            "            \"countryName\": \"叙利亚\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"斯威士兰埃马兰吉尼\",\n" +
            "            \"shortName\": \"SZL\",\n" +
            "            \"countryName\": \"斯威士兰\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"泰铢\",\n" +
            "            \"shortName\": \"THB\",\n" +
            "            \"countryName\": \"泰国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"塔吉克斯坦索莫尼\",\n" +
            "            \"shortName\": \"TJS\",\n" +
            "            \"countryName\": \"塔吉克斯坦\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"土库曼斯坦马纳特\",\n" +
            "            \"shortName\": \"TMT\",\n" +
            "            \"countryName\": \"土库曼斯坦\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"突尼斯第纳尔\",\n" +
            "            \"shortName\": \"TND\",\n" +
            "            \"countryName\": \"突尼斯\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"汤加潘加\",\n" +
            "            \"shortName\": \"TOP\",\n" +
            "            \"countryName\": \"汤加王国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"土耳其里拉\",\n" +
            "            \"shortName\": \"TRY\",\n" +
            "            \"countryName\": \"土耳其\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"特立尼达和多巴哥元\",\n" +
            "            \"shortName\": \"TTD\",\n" +
            "            \"countryName\": \"特立尼达和多巴哥共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"新台币\",\n" +
            "            \"shortName\": \"TWD\",\n" +
            "            \"countryName\": \"中国台湾\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"坦桑尼亚先令\",\n" +
            "            \"shortName\": \"TZS\",\n" +
            "            \"countryName\": \"坦桑尼亚\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"乌克兰格里夫纳\",\n" +
            "            \"shortName\": \"UAH\",\n" +
            "            \"countryName\": \"乌克兰\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"乌干达先令\",\n" +
            "            \"shortName\": \"UGX\",\n" +
            "            \"countryName\": \"乌干达\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"美元\",\n" +
            "            \"shortName\": \"USD\",\n" +
            "            \"countryName\": \"美国/美利坚合众国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"乌拉圭比索\",\n" +
            "            \"shortName\": \"UYU\",\n" +
            "            \"countryName\": \"乌拉圭\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"乌兹别克斯坦索姆\",\n" +
            "            \"shortName\": \"UZS\",\n" +
            "            \"countryName\": \"乌兹别克斯坦\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"委内瑞拉玻利瓦尔\",\n" +
            "            \"shortName\": \"VEF\",\n" +
            "            \"countryName\": \"委内瑞拉\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"越南盾\",\n" +
            "            \"shortName\": \"VND\",\n" +
            "            \"countryName\": \"越南\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"瓦努阿图瓦图\",\n" +
            "            \"shortName\": \"VUV\",\n" +
            "            \"countryName\": \"瓦努阿图/万那杜\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"萨摩亚塔拉\",\n" +
            "            \"shortName\": \"WST\",\n" +
            "            \"countryName\": \"萨摩亚\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"中非法郎\",\n" +
            "            \"shortName\": \"XAF\",\n" +
            "            \"countryName\": \"中非金融合作法郎/中非经济共同体国家/赤道几内亚/刚果共和国/加蓬/喀麦隆/乍得/中非共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"东加勒比元\",\n" +
            "            \"shortName\": \"XCD\",\n" +
            "            \"countryName\": \"东加勒比\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"西非法郎\",\n" +
            "            \"shortName\": \"XOF\",\n" +
            "            \"countryName\": \"西非经货联盟/贝宁/布基纳法索/科特迪瓦/几内亚比绍/马里/尼日尔/塞内加尔及多哥\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"太平洋法郎\",\n" +
            "            \"shortName\": \"XPF\",\n" +
            "            \"countryName\": \"太平洋辖区/瓦利斯群岛和富图纳群岛/法属波利尼西亚/新喀里多尼亚组\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"也门里亚尔\",\n" +
            "            \"shortName\": \"YER\",\n" +
            "            \"countryName\": \"也门\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"南非兰特\",\n" +
            "            \"shortName\": \"ZAR\",\n" +
            "            \"countryName\": \"南非\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"赞比亚克瓦查\",\n" +
            "            \"shortName\": \"ZMW\",\n" +
            "            \"countryName\": \"赞比亚共和国\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"津巴布韦元\",\n" +
            "            \"shortName\": \"ZWL\",\n" +
            "            \"countryName\": \"津巴布韦\"\n" +
            "        }\n" +
            "    ],\n" +
            "    [\n" +
            "        {\n" +
            "            \"currencyName\": \"比特币\",\n" +
            "            \"shortName\": \"BTC\",\n" +
            "            \"countryName\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"黄金\",\n" +
            "            \"shortName\": \"XAU\",\n" +
            "            \"countryName\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"白银\",\n" +
            "            \"shortName\": \"XAG\",\n" +
            "            \"countryName\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"铜\",\n" +
            "            \"shortName\": \"XCP\",\n" +
            "            \"countryName\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"铂\",\n" +
            "            \"shortName\": \"XPT\",\n" +
            "            \"countryName\": \"\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"currencyName\": \"钯\",\n" +
            "            \"shortName\": \"XPD\",\n" +
            "            \"countryName\": \"\"\n" +
            "        }\n" +
            "    ]\n" +
            "]";


    /**
     * Parses both JSON strings and fills every list and map except the add-currency rows, which
     * are built later on demand. It reads BANK_RATE_CONFIG and STATE_CONFIG through this, which
     * works because instance field initializers run before the constructor body. Names from the
     * two sources go into separate maps, so one code can have two names, as MOP has "澳门元" in one
     * map and "澳门币" in the other.
     */
    public AppConstants(){

        // Flat parse: each JSON object becomes one BankRateConfigBean, giving 20 beans in source
        // order. This local list feeds the field list and both the color map and the name map
        // below.
        ArrayList<BankRateConfigBean> bankrateconfiglist = GsonUtils.jsonToArrayList(this.BANK_RATE_CONFIG, BankRateConfigBean.class);
        // Nested parse: jsonToArrayList2 keeps both levels of STATE_CONFIG and returns 28 inner
        // lists whose positions line up with mCurrencyTiles. The JSON supplies no tintColor for
        // these beans, because the key is absent.
        ArrayList<ArrayList<BankRateConfigBean>> datalist = GsonUtils.jsonToArrayList2(this.STATE_CONFIG, BankRateConfigBean.class);
        // Logs the group count, 28 for the embedded data. That is also the number of header rows
        // getAddCurrencyBeanList will emit.
        LogUtils.dd(TAG,"size:"+datalist.size());

        // Copies bean references into the field list, so the field and the local list share the
        // same bean objects. The maps built below store the strings read at this point, so editing
        // a bean later does not update mColorConfigMaps or mBankRateConfigMap.
        mBankRateConfiglist.addAll(bankrateconfiglist);
        // Adds the 28 inner lists themselves, not copies of them, so each element of
        // mShortAndCurrencyList is the list object the parser produced.
        mShortAndCurrencyList.addAll(datalist);

        // One pass over the 20 flat beans fills the color map and the name map from the same
        // entry, so after construction both maps hold the same 20 keys.
        for(BankRateConfigBean item : bankrateconfiglist){
            // ArrayMap.put replaces the value when the key is already present, so if a shortName
            // repeated, the last entry's color would be kept.
            mColorConfigMaps.put(item.getShortName(),item.getTintColor());
            // Stores only the currency name; countryName from BANK_RATE_CONFIG is kept in the
            // beans and nowhere in the maps.
            mBankRateConfigMap.put(item.getShortName(),item.getCurrencyName());
        }

        // Walks the groups in order and then the entries within each group, so when a code appears
        // twice, its later occurrence wins. For example, USD from the common group is overwritten
        // by USD from the U group. Both have the currencyName "美元", and their differing
        // countryName values do not matter here.
        for(ArrayList<BankRateConfigBean> itemList : mShortAndCurrencyList){
            for(BankRateConfigBean item : itemList){
                // Keeps only code and currency name. countryName is dropped from this map and
                // survives only in the beans and in the rows built by getAddCurrencyBeanList.
                mShortAndCurrencyMaps.put(item.getShortName(),item.getCurrencyName());
            }
        }

        for(BankRateConfigBean item : bankrateconfiglist){
            mColorConfigMaps.put(item.getShortName(),item.getTintColor());
            mBankRateConfigMap.put(item.getShortName(),item.getCurrencyName());
        }
    }

    /**
     * Lazy singleton: the first call runs the constructor, which parses both JSON strings, and
     * stores the result; later calls return the same object. Being static synchronized, it locks
     * on the AppConstants class, so two threads making the first call together cannot both see
     * null and build two instances through this method.
     */
    public static synchronized AppConstants getInstance(){
        // Null only before the first successful construction. If the constructor throws, the
        // assignment never happens, the field stays null, and the next call tries again.
        if (mAppConstants == null){
            mAppConstants = new AppConstants();
        }
        // Every caller gets the same object, so a change one caller makes to a public list or map
        // is seen by all others.
        return mAppConstants;
    }

    /**
     * Static constant, readable as AppConstants.PosID without creating the instance, so reading it
     * does not trigger any JSON parsing.
     */
    public static final String PosID = "YOUR_POS_ID";
    /**
     * A static final String set from a literal is a compile-time constant that the compiler copies
     * into the code reading it, so after a value change, that code must be recompiled too.
     */
    public static final String APPID = "YOUR_APP_ID";

    /**
     * Another pair of static string constants, separate from PosID and APPID; each is read by its
     * own name.
     */
    public static final String ADVERT_APP_ID = "YOUR_ADVERT_APP_ID";
    public static final String ADVERT_POS_ID = "YOUR_ADVERT_POS_ID";

    /**
     * Static final key string, like the constants above; it can be read before getInstance is ever
     * called.
     */
    public static final String UMENG_KEY = "YOUR_UMENG_KEY";

    /**
     * Returns the tint color for a code from mColorConfigMaps, or "#FF0000" when the code has no
     * entry. For example, "EUR" gives "#4A7DB3", while "CNY", which is only in STATE_CONFIG, and
     * an unknown code such as "XYZ" both get the fallback. Keys match exactly, so lower-case "usd"
     * also falls back.
     */
    public String getBgColor(String shortName){
        // Reads the map twice, once to test and once to return; a key stored with a null value is
        // handled the same as a missing key.
        if (mColorConfigMaps.get(shortName)!=null){
            return mColorConfigMaps.get(shortName);
        }
        // Fixed fallback for every code outside the 20 in BANK_RATE_CONFIG. Callers never receive
        // null, so they cannot tell a missing code from a code that really uses this color.
        return "#FF0000";
    }

    /**
     * Returns the currency name for a code from the 163-key map built from STATE_CONFIG, or "不存在"
     * when the code is absent. This lookup covers more codes than the color map: "CNY" gives "人民币"
     * here even though it has no color. "KRW" gives "韩圆" rather than the "韩元" in
     * getBankRateConfigMap, so callers that compare names from the two sources must expect such
     * differences.
     */
    public String getCurrency(String shortName){
        // As in getBgColor, a null lookup result covers both a missing key and a stored null.
        if (mShortAndCurrencyMaps.get(shortName)!=null){
            return mShortAndCurrencyMaps.get(shortName);
        }
        // The result is never null, so callers detect an unknown code only by comparing against
        // this exact text.
        return "不存在";
    }


    /**
     * Returns the field list itself, typed as List. Adding, removing or reordering through it
     * changes what every later caller sees, and it does not update mColorConfigMaps or
     * mBankRateConfigMap, which the constructor filled once.
     */
    public List<BankRateConfigBean> getBankRateConfig(){
            return mBankRateConfiglist;
    }

    /**
     * Returns the live 20-entry code-to-name map built from BANK_RATE_CONFIG. Changes made through
     * it are shared with all callers, but they do not reach mBankRateConfiglist or getCurrency,
     * which uses its own map.
     */
    public ArrayMap<String,String> getBankRateConfigMap(){
        return mBankRateConfigMap;
    }

    /**
     * Flattens mShortAndCurrencyList into one list of rows. For each group i, it adds a header row
     * titled mCurrencyTiles[i] with itemType 1, then one itemType 0 row for each currency in that
     * group. With the embedded data this gives 28 headers and 171 currency rows, 199 rows in all.
     * Counting from 0, header "A" sits at position 9, after the common header and its 8 rows, and
     * header "B" sits at position 20. The result is cached, and later calls return the same list
     * object.
     */
    public List<AddCurrencyBean> getAddCurrencyBeanList(){

        //只在第一次调用时生成列表
        if (mAddCurrencyBeanList==null){
            // Built only on the first call; later changes to mShortAndCurrencyList are never
            // reflected, because this list is not rebuilt.
            mAddCurrencyBeanList = new ArrayList<>();
            LogUtils.dd(TAG,"getAddCurrencyBeanList()--->size:"+mShortAndCurrencyList.size());
            // An index loop, because i also selects the header title from mCurrencyTiles, which
            // must have at least as many entries as there are groups.
            for (int i =0;i<mShortAndCurrencyList.size(); i ++){
                // Logs each group's index and size, for example i:0 size:8 for the common group
                // and i:2 size:15 for the B group.
                LogUtils.dd(TAG,"getAddCurrencyBeanList()--->i:"+i+"  size:"+mShortAndCurrencyList.get(i).size());

                // Header row: the section title goes in the shortName field and both names are
                // empty strings. Code that reads the list should check itemType before treating
                // shortName as a currency code.
                AddCurrencyBean titleBean = new AddCurrencyBean();
                // Titles come from the array at the same index, so for i = 27 the header is "#其它",
                // above BTC, XAU and the rest of the last group.
                titleBean.setShortName(mCurrencyTiles[i]);
                titleBean.setCountryName("");
                titleBean.setCurrencyName("");
                // itemType 1 marks a header and 0 marks a currency row; this method produces no
                // other values.
                titleBean.setItemType(1);
                mAddCurrencyBeanList.add(titleBean);

                // Copies each bean's code, country name and currency name into a new
                // AddCurrencyBean, so the rows are separate objects from the catalogue beans and
                // carry no tintColor. Rows in the last group get an empty countryName straight
                // from STATE_CONFIG.
                for (BankRateConfigBean temp : mShortAndCurrencyList.get(i)){
                    // Runs once per currency row, 171 times on the first build with the embedded
                    // data.
                    LogUtils.dd(TAG,"getAddCurrencyBeanList()--->getShortName:"+temp.getShortName());
                    AddCurrencyBean item = new AddCurrencyBean();
                    item.setShortName(temp.getShortName());
                    item.setCountryName(temp.getCountryName());
                    item.setCurrencyName(temp.getCurrencyName());
                    // Marks a currency row. A code that appears in two groups produces two rows:
                    // USD appears once under "☆常用" and once under "U".
                    item.setItemType(0);
                    mAddCurrencyBeanList.add(item);
                }
            }
        }
        // Returns the cached list itself, so a caller that modifies it changes the rows every
        // later caller receives.
        return mAddCurrencyBeanList;
    }
}
