package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;
import com.google.ads.AdListener;
import com.google.ads.InterstitialAd;

/**
 * Full-screen AdMob ad on the admob_full id.
 */
public class AdmobAd implements Ad2, AdListener {
    private final InterstitialAd ad;
    private AdListener2 listener = null;

    public AdmobAd(Activity activity) {
        this.ad = new InterstitialAd(activity, AdConfig.admobFullId);
        this.ad.setAdListener(this);
    }

    public void setListener(AdListener2 adListener) {
        this.listener = adListener;
    }

    public void load() {
        AdLog.log("AM_I_LO", "mediation:");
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
        AdLog.log("AM_I_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
    }

    public void onFailedToReceiveAd() {
        AdLog.log("AM_I_FD", "mediation:");
        if (this.listener != null) {
            this.listener.onFailedToReceiveAd(this);
        }
    }

    public void onDismissScreen() {
        AdLog.log("AM_I_DS", "mediation:");
        if (this.listener != null) {
            this.listener.onDismissScreen(this);
        }
    }
}
