package com.evnetia.star.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.airpush.android.AdListener;
import com.airpush.android.AdView;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;

/**
 * Airpush banner.
 */
@SuppressLint(value = {"ViewConstructor"})
public class AirpushBannerView extends RelativeLayout implements Ad2, AdListener {
    private final AdView adView;
    private AdListener2 listener = null;

    public AirpushBannerView(Activity activity) {
        super(activity);
        this.adView = new AdView(activity);
        this.adView.setAdListener(this);
        addView(this.adView);
    }

    public void setAdListener(AdListener2 adListener) {
        this.listener = adListener;
    }

    public void load() {
        AdLog.log("AP_B_LO", "mediation:");
        this.adView.loadAd();
    }

    public void onAdCached() {
        AdLog.log("AP_B_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
    }

    public void onAdError(String message) {
        AdLog.log("AP_B_FD:" + message, "mediation:");
        if (this.listener != null) {
            this.listener.onFailedToReceiveAd(this);
        }
    }

    public void onAdClosed() {
        if (this.listener != null) {
            this.listener.onDismissScreen(this);
        }
    }
}
