package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

/**
 * Full-screen InMobi ad on the inmobi app id and the inmobi_full slot.
 */
public class InmobiAd implements Ad2, IMInterstitialListener {
    private final IMInterstitial interstitial;
    private AdListener2 listener = null;
    boolean ready = false;

    public InmobiAd(Activity activity) {
        AdControl.initialize(activity, AdConfig.inmobiId);
        this.interstitial = new IMInterstitial(activity, AdConfig.inmobiId, AdConfig.inmobiFullId);
        this.interstitial.setIMInterstitialListener(this);
    }

    public void setListener(AdListener2 adListener) {
        this.listener = adListener;
    }

    public void load() {
        AdLog.log("IM_I_LO", "mediation:");
        this.ready = false;
        this.interstitial.loadInterstitial();
    }

    public boolean isReady() {
        return this.ready;
    }

    public void show() {
        if (isReady()) {
            this.ready = false;
            this.interstitial.show();
        }
    }

    public void onInterstitialLoaded(IMInterstitial ad) {
        this.ready = true;
        AdLog.log("IM_I_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
    }

    public void onInterstitialFailed(IMInterstitial ad, IMErrorCode code) {
        AdLog.log("IM_I_FD", "mediation:");
        if (this.listener != null) {
            this.listener.onFailedToReceiveAd(this);
        }
    }

    public void onDismissInterstitialScreen(IMInterstitial ad) {
        AdLog.log("IM_I_DS", "mediation:");
        if (this.listener != null) {
            this.listener.onDismissScreen(this);
        }
    }
}
