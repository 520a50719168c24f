// Stand-in for the AdMob SDK (com.google.ads), which can't be had here. It touches no network: a
// request answers no ad, unless a test sets fill to deliver a blank placeholder ad, which closes
// as soon as it is shown. Answers come on the main thread.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static boolean fill = false;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Takes no AdRequest, unlike the AdMob SDK's loadAd.
     */
    public void loadAd() {
        ready = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) listener.onReceiveAd(); else listener.onFailedToReceiveAd();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onDismissScreen());
    }
}
