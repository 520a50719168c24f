// Stand-in for the Chartboost SDK (com.chartboost.sdk), which can't be had here. It touches no
// network: caching answers no ad, unless a test sets fill to deliver a blank placeholder ad, which
// closes as soon as it is shown. Answers come on the main thread.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Chartboost {
    public static boolean fill = false;
    private static ChartboostDelegate delegate;
    private static boolean cached;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        cached = false;
    }

    public static void setDelegate(ChartboostDelegate listener) {
        delegate = listener;
    }

    public static void cacheInterstitial() {
        cached = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cached) delegate.didCacheInterstitial(); else delegate.didFailToLoadInterstitial();
        });
    }

    public static boolean hasInterstitial() {
        return cached;
    }

    public static void showInterstitial() {
        cached = false;
        new Handler(Looper.getMainLooper()).post(() -> delegate.didDismissInterstitial());
    }
}
