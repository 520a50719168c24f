/*
 * Wraps Airpush's smart-wall ad. load starts caching it, onAdCached reports success and onAdError
 * reports failure, both through a ListenerRelay tagged "AP_I". show displays the cached wall only
 * while Airpush says it is ready, so an early call does nothing.
 */
package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.airpush.android.AdListener;
import com.airpush.android.Airpush;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;

/**
 * Full-screen Airpush smart-wall ad.
 */
public class AirpushAd implements Ad2, AdListener {
    private final Airpush airpush;
    private final ListenerRelay relay = new ListenerRelay(this, "AP_I");

    public AirpushAd(Activity activity) {
        this.airpush = new Airpush(activity, this);
    }

    public void setListener(AdListener2 adListener) {
        this.relay.listener = adListener;
    }

    public void load() {
        this.relay.loading();
        this.airpush.startSmartWallAd();
    }

    public boolean isReady() {
        return this.airpush.isSmartWallReady();
    }

    public void show() {
        if (isReady()) {
            this.airpush.showCachedSmartWallAd();
        }
    }

    public void onAdCached() {
        this.relay.received();
    }

    /**
     * The error message is dropped; only the failure is relayed.
     */
    public void onAdError(String message) {
        this.relay.failed();
    }

    public void onAdClosed() {
        this.relay.dismissed();
    }
}
