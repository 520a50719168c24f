/*
 * Layout that hosts an AdMob AdView on the admob id, so the banner can be placed like any view,
 * with callbacks logged and relayed under "AM_B". There is no show, because the banner appears
 * once the layout is attached and loaded. The lint suppression allows a view built only from an
 * Activity.
 */
package com.evnetia.star.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.google.ads.AdListener;
import com.google.ads.AdView;

/**
 * AdMob banner on the admob id.
 */
@SuppressLint(value = {"ViewConstructor"})
public class AdmobBannerView extends RelativeLayout implements Ad2, AdListener {
    private final AdView adView;
    private final ListenerRelay relay = new ListenerRelay(this, "AM_B");

    public AdmobBannerView(Activity activity) {
        super(activity);
        this.adView = new AdView(activity, AdConfig.admobId);
        this.adView.setAdListener(this);
        addView(this.adView);
    }

    // Named setAdListener, unlike the interstitial wrappers' setListener.
    public void setAdListener(AdListener2 adListener) {
        this.relay.listener = adListener;
    }

    public void load() {
        this.relay.loading();
        this.adView.loadAd();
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
