/*
 * Wraps an InMobi interstitial on the inmobi app id and the inmobi_full slot and tracks readiness
 * itself. load clears the ready flag, the loaded callback sets it, and show clears it before
 * showing, so each load serves at most one show. Results are logged and relayed under "IM_I".
 */
package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

/**
 * Full-screen InMobi ad on the inmobi app id and the inmobi_full slot.
 */
public class InmobiAd implements Ad2, IMInterstitialListener {
    private final IMInterstitial interstitial;
    private final ListenerRelay relay = new ListenerRelay(this, "IM_I");
    /**
     * Package-visible; only load, show and the loaded callback here change it.
     */
    boolean ready = false;

    public InmobiAd(Activity activity) {
        // Building an InmobiAd marks the whole ad layer started through AdControl.
        AdControl.initialize(activity, AdConfig.inmobiId);
        this.interstitial = new IMInterstitial(activity, AdConfig.inmobiId, AdConfig.inmobiFullId);
        this.interstitial.setIMInterstitialListener(this);
    }

    public void setListener(AdListener2 adListener) {
        this.relay.listener = adListener;
    }

    public void load() {
        this.relay.loading();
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
        this.relay.received();
    }

    /**
     * ready stays false, because load already cleared it.
     */
    public void onInterstitialFailed(IMInterstitial ad, IMErrorCode code) {
        this.relay.failed();
    }

    public void onDismissInterstitialScreen(IMInterstitial ad) {
        this.relay.dismissed();
    }
}
