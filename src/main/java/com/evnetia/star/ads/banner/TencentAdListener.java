/*
 * Passes Tencent AdView results to the Ad2 listener. A received ad and a no-ad result are logged
 * and reported, while exposure and banner-closed events are ignored.
 */
package com.evnetia.star.ads.banner;

import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;
import com.qq.e.ads.AdListener;

class TencentAdListener implements com.qq.e.ads.AdListener {
    final TencentBanner banner;
    /**
     * Non-null, because TencentBanner.setAdListener only creates this object for a non-null
     * listener.
     */
    private final AdListener2 listener;

    TencentAdListener(TencentBanner banner, AdListener2 listener) {
        this.banner = banner;
        this.listener = listener;
    }

    public void onAdExposure() {
    }

    public void onAdReceiv() {
        AdLog.log("MQ_B_RC", "mediation:");
        this.listener.onReceiveAd(this.banner);
    }

    public void onBannerClosed() {
    }

    public void onNoAd() {
        AdLog.log("MQ_B_FD", "mediation:");
        this.listener.onFailedToReceiveAd(this.banner);
    }
}
