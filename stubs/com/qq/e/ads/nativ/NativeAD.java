package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the GDT (Tencent) native ad SDK. There is no ad network: loadAD answers, on the
 * main thread as the SDK does, with onNoAD as a network with no fill, unless ads were handed in
 * with setAds (tests only; the app never calls it).
 */
public class NativeAD {
    /**
     * This stand-in's error code for "no ad to fill".
     */
    private static final int NO_FILL = 1;

    private static List<NativeADDataRef> sAds;

    private final NativeAdListener mListener;

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);

        void onNoAD(AdError error);

        void onADStatusChanged(NativeADDataRef ad);

        void onADError(NativeADDataRef ad, AdError error);
    }

    /**
     * The context, appId and posId are ignored here, while the real SDK uses the ids to request
     * ads for that ad slot.
     */
    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        mListener = listener;
    }

    /**
     * The ads every later loadAD fills from; null or empty means no fill.
     */
    public static void setAds(List<NativeADDataRef> ads) {
        sAds = ads;
    }

    /**
     * Asks for up to count ads.
     */
    public void loadAD(final int count) {
        final List<NativeADDataRef> ads = sAds;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ads == null || ads.isEmpty()) {
                    mListener.onNoAD(new AdError(NO_FILL, "no ad fill"));
                } else {
                    mListener.onADLoaded(new ArrayList<>(ads.subList(0, Math.min(count, ads.size()))));
                }
            }
        });
    }
}
