/*
 * Forwards IMBanner request results to the Ad2 listener. Success and failure update the banner's
 * loaded flag, log, and report. A dismissed banner screen is reported as a dismissal, while
 * interaction, leave and show events are ignored.
 */
package com.evnetia.star.ads.banner;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;

import java.util.Map;

class InMobiBannerListener implements IMBannerListener {
    final InMobiBanner banner;
    /**
     * Never null, since InMobiBanner.setAdListener only builds this object for a non-null
     * listener; that is why the callbacks call it without checks.
     */
    private final AdListener2 listener;

    InMobiBannerListener(InMobiBanner banner, AdListener2 listener) {
        this.banner = banner;
        this.listener = listener;
    }

    public void onBannerInteraction(IMBanner imBanner, Map map) {
    }

    /**
     * The error code isn't examined, so every failure is reported the same way.
     */
    public void onBannerRequestFailed(IMBanner imBanner, IMErrorCode errorCode) {
        this.banner.loaded = false;
        AdLog.log("IM_B_FD", "mediation:");
        this.listener.onFailedToReceiveAd(this.banner);
    }

    public void onBannerRequestSucceeded(IMBanner imBanner) {
        this.banner.loaded = true;
        AdLog.log("IM_B_RC", "mediation:");
        this.listener.onReceiveAd(this.banner);
    }

    public void onDismissBannerScreen(IMBanner imBanner) {
        AdLog.log("IM_B_DS", "mediation:");
        this.listener.onDismissScreen(this.banner);
    }

    public void onLeaveApplication(IMBanner imBanner) {
    }

    public void onShowBannerScreen(IMBanner imBanner) {
    }
}
