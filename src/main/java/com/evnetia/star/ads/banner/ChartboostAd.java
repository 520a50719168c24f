package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;

/**
 * Full-screen Chartboost ad; the chartboost ids are its app id and signature, so two are needed.
 */
public class ChartboostAd implements Ad2, ChartboostDelegate {
    private AdListener2 listener = null;

    public ChartboostAd(Activity activity) {
        Chartboost.startWithAppId(activity, AdConfig.chartboostIds[0], AdConfig.chartboostIds[1]);
        Chartboost.setDelegate(this);
    }

    public void setListener(AdListener2 adListener) {
        this.listener = adListener;
    }

    public void load() {
        AdLog.log("CB_I_LO", "mediation:");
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
        AdLog.log("CB_I_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
    }

    public void didFailToLoadInterstitial() {
        AdLog.log("CB_I_FD", "mediation:");
        if (this.listener != null) {
            this.listener.onFailedToReceiveAd(this);
        }
    }

    public void didDismissInterstitial() {
        AdLog.log("CB_I_DS", "mediation:");
        if (this.listener != null) {
            this.listener.onDismissScreen(this);
        }
    }
}
