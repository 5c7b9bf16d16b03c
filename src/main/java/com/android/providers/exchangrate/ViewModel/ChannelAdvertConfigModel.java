package com.android.providers.exchangrate.ViewModel;

/**
 * Reply of the channel advert config (getChannelAdvConfig): {"showAdvert":true} when the app's
 * channel shows ads.
 */
public class ChannelAdvertConfigModel {
    /**
     * If the reply leaves this field out, it stays false.
     */
    private boolean showAdvert;

    public boolean isShowAdvert() {
        return showAdvert;
    }

    public void setShowAdvert(boolean showAdvert) {
        this.showAdvert = showAdvert;
    }
}
