package com.evnetia.star.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;
import com.google.ads.AdListener;
import com.google.ads.AdView;

/**
 * AdMob banner on the admob id.
 */
@SuppressLint(value = {"ViewConstructor"})
public class AdmobBannerView extends RelativeLayout implements Ad2, AdListener {
    private final AdView adView;
    private AdListener2 listener = null;

    public AdmobBannerView(Activity activity) {
        super(activity);
        this.adView = new AdView(activity, AdConfig.admobId);
        this.adView.setAdListener(this);
        addView(this.adView);
    }

    public void setAdListener(AdListener2 adListener) {
        this.listener = adListener;
    }

    public void load() {
        AdLog.log("AM_B_LO", "mediation:");
        this.adView.loadAd();
    }

    public void onReceiveAd() {
        AdLog.log("AM_B_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
    }

    public void onFailedToReceiveAd() {
        AdLog.log("AM_B_FD", "mediation:");
        if (this.listener != null) {
            this.listener.onFailedToReceiveAd(this);
        }
    }

    public void onDismissScreen() {
        if (this.listener != null) {
            this.listener.onDismissScreen(this);
        }
    }
}
