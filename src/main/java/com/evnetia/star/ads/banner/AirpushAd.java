package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.airpush.android.AdListener;
import com.airpush.android.Airpush;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;

/**
 * Full-screen Airpush smart-wall ad.
 */
public class AirpushAd implements Ad2, AdListener {
    private final Airpush airpush;
    private AdListener2 listener = null;

    public AirpushAd(Activity activity) {
        this.airpush = new Airpush(activity, this);
    }

    public void setListener(AdListener2 adListener) {
        this.listener = adListener;
    }

    public void load() {
        AdLog.log("AP_I_LO", "mediation:");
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
        AdLog.log("AP_I_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
    }

    public void onAdError(String message) {
        AdLog.log("AP_I_FD:" + message, "mediation:");
        if (this.listener != null) {
            this.listener.onFailedToReceiveAd(this);
        }
    }

    public void onAdClosed() {
        AdLog.log("AP_I_DS", "mediation:");
        if (this.listener != null) {
            this.listener.onDismissScreen(this);
        }
    }
}
