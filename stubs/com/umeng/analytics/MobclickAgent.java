package com.umeng.analytics;

import android.content.Context;

/**
 * Stands in for the Umeng analytics SDK: records nothing and sends nothing.
 */
public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
