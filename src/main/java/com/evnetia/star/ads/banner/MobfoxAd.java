package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.AdManager;
import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;

/**
 * Full-screen MobFox ad on the first mobfox id.
 */
public class MobfoxAd implements Ad2, AdListener {
    private final AdManager manager;
    private AdListener2 listener = null;

    public MobfoxAd(Activity activity) {
        this.manager = new AdManager(activity, "http://my.mobfox.com/vrequest.php",
                AdConfig.mobfoxIds == null ? null : AdConfig.mobfoxIds[0], true);
        this.manager.setListener(this);
    }

    public void setListener(AdListener2 adListener) {
        this.listener = adListener;
    }

    public void load() {
        AdLog.log("MF_I_LO", "mediation:");
        this.manager.requestAd();
    }

    public boolean isReady() {
        return this.manager.isAdLoaded();
    }

    public void show() {
        if (isReady()) {
            this.manager.showAd();
        }
    }

    public void adClicked() {
    }

    public void adClosed(Ad ad, boolean completed) {
        AdLog.log("MF_I_DS", "mediation:");
        if (this.listener != null) {
            this.listener.onDismissScreen(this);
        }
    }

    public void adLoadSucceeded(Ad ad) {
        AdLog.log("MF_I_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
    }

    public void adShown(Ad ad, boolean succeeded) {
    }

    public void noAdFound() {
        AdLog.log("MF_I_FD", "mediation:");
        if (this.listener != null) {
            this.listener.onFailedToReceiveAd(this);
        }
    }
}
