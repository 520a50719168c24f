/*
 * Layout hosting an Airpush AdView banner: load requests it, and the cached, error and closed
 * callbacks are logged and relayed under "AP_B". Like the AdMob banner it has no show, since it
 * appears once the layout is attached. The lint suppression allows a view built only from an
 * Activity.
 */
package com.evnetia.star.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.airpush.android.AdListener;
import com.airpush.android.AdView;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;

/**
 * Airpush banner.
 */
@SuppressLint(value = {"ViewConstructor"})
public class AirpushBannerView extends RelativeLayout implements Ad2, AdListener {
    private final AdView adView;
    private final ListenerRelay relay = new ListenerRelay(this, "AP_B");

    public AirpushBannerView(Activity activity) {
        super(activity);
        this.adView = new AdView(activity);
        this.adView.setAdListener(this);
        addView(this.adView);
    }

    public void setAdListener(AdListener2 adListener) {
        this.relay.listener = adListener;
    }

    public void load() {
        this.relay.loading();
        this.adView.loadAd();
    }

    public void onAdCached() {
        this.relay.received();
    }

    // The message text is dropped; only the failure is relayed.
    public void onAdError(String message) {
        this.relay.failed();
    }

    public void onAdClosed() {
        this.relay.dismissed();
    }
}
