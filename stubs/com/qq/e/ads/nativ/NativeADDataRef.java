package com.qq.e.ads.nativ;

import android.view.View;

/**
 * Stands in for the GDT ad SDK's native ad item. Built by a test and handed to NativeAD.setAds;
 * with no ad network behind it, exposures and clicks are reported nowhere.
 */
public class NativeADDataRef {
    private final String title;
    private final String imgUrl;
    private final String desc;
    private final boolean app;

    public NativeADDataRef(String title, String imgUrl, String desc, boolean app) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.desc = desc;
        this.app = app;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * True for an ad that installs an app, false for one that opens a page.
     */
    public boolean isAPP() {
        return app;
    }

    public void onExposured(View view) {
    }

    /**
     * Does nothing here, while the real SDK opens the ad's page or starts the app download on a
     * click.
     */
    public void onClicked(View view) {
    }
}
