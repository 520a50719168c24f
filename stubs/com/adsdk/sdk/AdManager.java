// Stand-in for the MobFox SDK (com.adsdk.sdk), which can't be had here: its interstitial. It
// touches no network: a request answers no ad, unless a test sets fill to deliver a blank
// placeholder ad, which closes as soon as it is shown. Answers come on the main thread.
package com.adsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdManager {
    public static boolean fill = false;
    private AdListener listener;
    private Ad ad;

    /**
     * All four arguments are ignored in this stub; the real AdManager uses the request URL and
     * publisher id to ask its server for ads.
     */
    public AdManager(Activity activity, String requestUrl, String publisherId, boolean includeLocation) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        ad = fill ? new Ad() : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) listener.adLoadSucceeded(ad); else listener.noAdFound();
        });
    }

    public boolean isAdLoaded() {
        return ad != null;
    }

    public void showAd() {
        final Ad shown = ad;
        ad = null;
        new Handler(Looper.getMainLooper()).post(() -> listener.adClosed(shown, true));
    }
}
