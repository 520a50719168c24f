/*
 * Relays MobFox AdView events to a MobFoxBanner's listener. A successful load sets the banner's
 * loaded flag and reports the ad received, no ad found reports a failure, and a closed ad reports
 * a dismissal. Clicks and shows are ignored.
 */
package com.evnetia.star.ads.banner;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.evnetia.star.ads.log.AdLog;

class MobFoxAdListener implements AdListener {
    final MobFoxBanner banner;

    MobFoxAdListener(MobFoxBanner banner) {
        this.banner = banner;
    }

    public void adClicked() {
    }

    public void adClosed(Ad ad, boolean z) {
        AdLog.log("MF_B_DS", "mediation:");
        // The banner's listener is read per event and may be null, in which case only the log line
        // runs.
        if (this.banner.listener != null) {
            this.banner.listener.onDismissScreen(this.banner);
        }
    }

    public void adLoadSucceeded(Ad ad) {
        this.banner.loaded = true;
        AdLog.log("MF_B_RC", "mediation:");
        if (this.banner.listener != null) {
            this.banner.listener.onReceiveAd(this.banner);
        }
    }

    public void adShown(Ad ad, boolean z) {
    }

    /**
     * loaded isn't touched here; load already cleared it before the request.
     */
    public void noAdFound() {
        AdLog.log("MF_B_FD2:noAdFound", "mediation:");
        if (this.banner.listener != null) {
            this.banner.listener.onFailedToReceiveAd(this.banner);
        }
    }
}
