/*
 * Wraps a MobFox AdManager, the library's class and not the game's class of the same name, which
 * requests full-screen ads with the first mobfox id. load calls requestAd, and show displays an ad
 * only once the manager reports one loaded. Load success, no ad found and close are relayed under
 * "MF_I"; clicks and shows are ignored.
 */
package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.AdManager;
import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;

/**
 * Full-screen MobFox ad on the first mobfox id.
 */
public class MobfoxAd implements Ad2, AdListener {
    private final AdManager manager;
    private final ListenerRelay relay = new ListenerRelay(this, "MF_I");

    public MobfoxAd(Activity activity) {
        // With no mobfox ids configured, the manager gets a null id; an array that is present but
        // empty throws here.
        this.manager = new AdManager(activity, "http://my.mobfox.com/vrequest.php",
                AdConfig.mobfoxIds == null ? null : AdConfig.mobfoxIds[0], true);
        this.manager.setListener(this);
    }

    public void setListener(AdListener2 adListener) {
        this.relay.listener = adListener;
    }

    public void load() {
        this.relay.loading();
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
        this.relay.dismissed();
    }

    public void adLoadSucceeded(Ad ad) {
        this.relay.received();
    }

    public void adShown(Ad ad, boolean succeeded) {
    }

    public void noAdFound() {
        this.relay.failed();
    }
}
