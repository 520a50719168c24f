/*
 * Drives Chartboost's interstitial through static calls. The constructor starts Chartboost and
 * registers this object as its delegate, load caches an interstitial, and show displays one only
 * while it is cached. Cache, failure and dismissal are logged and relayed under "CB_I".
 */
package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;

/**
 * Full-screen Chartboost ad; the chartboost ids are its app id and signature, so two are needed.
 */
public class ChartboostAd implements Ad2, ChartboostDelegate {
    private final ListenerRelay relay = new ListenerRelay(this, "CB_I");

    public ChartboostAd(Activity activity) {
        // AdConfig.chartboostIds needs at least two entries, the app id first and the signature
        // second, or this line throws.
        Chartboost.startWithAppId(activity, AdConfig.chartboostIds[0], AdConfig.chartboostIds[1]);
        Chartboost.setDelegate(this);
    }

    public void setListener(AdListener2 adListener) {
        this.relay.listener = adListener;
    }

    public void load() {
        this.relay.loading();
        Chartboost.cacheInterstitial();
    }

    public boolean isReady() {
        return Chartboost.hasInterstitial();
    }

    public void show() {
        if (isReady()) {
            Chartboost.showInterstitial();
        }
    }

    public void didCacheInterstitial() {
        this.relay.received();
    }

    public void didFailToLoadInterstitial() {
        this.relay.failed();
    }

    public void didDismissInterstitial() {
        this.relay.dismissed();
    }
}
