/*
 * Wraps an AdMob InterstitialAd on the admob_full id and sends its receive, fail and dismiss
 * callbacks through a ListenerRelay tagged "AM_I". The relay logs each event, for example
 * "AM_I_RC", and passes it to the AdListener2. Call load before show, because show does nothing
 * until AdMob reports the ad ready.
 */
package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.google.ads.AdListener;
import com.google.ads.InterstitialAd;

/**
 * Full-screen AdMob ad on the admob_full id.
 */
public class AdmobAd implements Ad2, AdListener {
    private final InterstitialAd ad;
    private final ListenerRelay relay = new ListenerRelay(this, "AM_I");

    public AdmobAd(Activity activity) {
        this.ad = new InterstitialAd(activity, AdConfig.admobFullId);
        this.ad.setAdListener(this);
    }

    public void setListener(AdListener2 adListener) {
        this.relay.listener = adListener;
    }

    public void load() {
        this.relay.loading();
        this.ad.loadAd();
    }

    public boolean isReady() {
        return this.ad.isReady();
    }

    public void show() {
        if (isReady()) {
            this.ad.show();
        }
    }

    public void onReceiveAd() {
        this.relay.received();
    }

    public void onFailedToReceiveAd() {
        this.relay.failed();
    }

    public void onDismissScreen() {
        this.relay.dismissed();
    }
}
