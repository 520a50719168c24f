/*
 * Wraps the AppFlood full-screen ad as an Ad2 interstitial. load clears two flags, starts an
 * AppFlood preload answered by AppFloodPreloadCallback, and starts an AppFloodTimeout thread.
 * Whichever of those first sets responded under this object's lock decides whether the listener
 * hears success or failure. show displays the ad only once ready has been set.
 */
package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.appflood.AppFlood;
import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;

public class AppFloodInterstitial implements Ad2 {
    private Activity activity = null;
    /**
     * Both flags are written by the SDK callback and by the timeout thread, and read on the
     * caller's thread, hence volatile.
     */
    volatile boolean responded = false;
    volatile boolean ready = false;
    AdListener2 listener = null;

    public AppFloodInterstitial(Activity activity) {
        this.activity = activity;
        AppFlood.initialize(activity, AdConfig.appfloodIds[0], AdConfig.appfloodIds[1], 4);
    }

    public void setEventListener(AdListener2 adListener) {
        this.listener = adListener;
        AppFlood.setEventDelegate(new AppFloodEventListener(this));
    }

    public boolean isReady() {
        return this.ready;
    }

    public void load() {
        AdLog.log("AF_I_LO", "mediation:");
        this.responded = false;
        this.ready = false;
        AppFlood.preload(4, new AppFloodPreloadCallback(this));
        // Reports a failure if no response arrives in time
        new Thread(new AppFloodTimeout(this)).start();
    }

    public void show() {
        if (isReady()) {
            AppFlood.showFullScreen(this.activity);
        }
    }

    public void destroy() {
        AppFlood.destroy();
    }
}
