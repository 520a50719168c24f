/*
 * Wraps a Tencent banner AdView created with AdConfig's app and placement ids. The constructor
 * adds the view; load builds an AdRequest with AdConfig.tencentRefresh and fetches an ad. Outcomes
 * reach the listener through TencentAdListener.
 */
package com.evnetia.star.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.evnetia.star.AdConfig;
import com.evnetia.star.AdManager;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.AdSizing;
import com.evnetia.star.ads.log.AdLog;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

@SuppressLint(value = {"ViewConstructor"})
public class TencentBanner extends RelativeLayout implements Ad2 {
    private com.qq.e.ads.AdView adView = null;
    private boolean loaded = false;

    public TencentBanner(Activity activity) {
        super(activity);
        this.adView = new com.qq.e.ads.AdView(activity, AdSize.BANNER, AdConfig.mqAppId, AdConfig.mqId);
        // When AdManager reports paused, the view is added with an explicit 320 by 50 dp size
        // instead of default layout params.
        if (!AdManager.isPaused()) {
            addView(this.adView);
        } else {
            addView(this.adView, new LayoutParams((int) (320.0f * AdSizing.getDensity()), (int) (50.0f * AdSizing.getDensity())));
        }
    }

    public void load() {
        AdLog.log("MQ_B_LO", "mediation:");
        this.loaded = false;
        if (this.adView != null) {
            AdRequest adRequest = new AdRequest();
            adRequest.setRefresh(AdConfig.tencentRefresh);
            // Each load sends a fresh AdRequest, carrying the refresh setting read from AdConfig
            // at that moment.
            this.adView.fetchAd(adRequest);
        }
    }

    public void setAdListener(AdListener2 adListener) {
        // A null listener leaves any listener set earlier on the AdView in place.
        if (!(this.adView == null || adListener == null)) {
            this.adView.setAdListener(new TencentAdListener(this, adListener));
        }
    }
}
