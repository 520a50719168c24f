/*
 * Hosts an InMobi IMBanner sized from the screen width in dp and reports its results through
 * InMobiBannerListener. The constructor chooses the size slot, initializes AdControl with the
 * InMobi id, creates the banner with a refresh interval of 30 and adds it as a child. load then
 * only marks the banner not loaded and requests a new one.
 */
package com.evnetia.star.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.inmobi.monetization.IMBanner;
import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.AdSizing;
import com.evnetia.star.ads.log.AdLog;

@SuppressLint(value = {"ViewConstructor"})
public class InMobiBanner extends RelativeLayout implements Ad2 {
    // Cleared by load and set by InMobiBannerListener on success or failure.
    boolean loaded = false;
    private IMBanner imBanner;

    public InMobiBanner(Activity activity) {
        super(activity);
        android.widget.FrameLayout.LayoutParams layoutParams;
        int adSize;
        // Converts screen pixels to dp; for example, 1080 pixels at density 3.0 gives 360.
        int screenWidth = (int) (AdSizing.getScreenWidth() / AdSizing.getDensity());
        // Pick the InMobi ad size slot matching the screen width in dp
        if (screenWidth < 320 || screenWidth >= 468) {
            if (screenWidth < 468 || screenWidth >= 728) {
                if (screenWidth >= 728) {
                    layoutParams = new android.widget.FrameLayout.LayoutParams((int) ((728.0f * AdSizing.getDensity()) + 0.5f), (int) ((90.0f * AdSizing.getDensity()) + 0.5f));
                    adSize = 11;
                } else {
                    layoutParams = new android.widget.FrameLayout.LayoutParams((int) ((320.0f * AdSizing.getDensity()) + 0.5f), (int) ((50.0f * AdSizing.getDensity()) + 0.5f));
                    adSize = 15;
                }
            } else {
                layoutParams = new android.widget.FrameLayout.LayoutParams((int) ((468.0f * AdSizing.getDensity()) + 0.5f), (int) ((60.0f * AdSizing.getDensity()) + 0.5f));
                adSize = 12;
            }
        } else {
            layoutParams = new android.widget.FrameLayout.LayoutParams((int) ((320.0f * AdSizing.getDensity()) + 0.5f), (int) ((50.0f * AdSizing.getDensity()) + 0.5f));
            adSize = 15;
        }
        // AdControl is initialized before the IMBanner is created with the same id.
        AdControl.initialize(activity, AdConfig.inmobiId);
        this.imBanner = new IMBanner(activity, AdConfig.inmobiId, adSize);
        this.imBanner.setRefreshInterval(30);
        this.imBanner.setLayoutParams(layoutParams);
        addView(this.imBanner);
    }

    public void load() {
        AdLog.log("IM_B_LO", "mediation:");
        this.loaded = false;
        this.imBanner.loadBanner();
    }

    public void setAdListener(AdListener2 adListener) {
        // A null listener, or a missing banner, leaves any listener set earlier in place.
        if (!(this.imBanner == null || adListener == null)) {
            this.imBanner.setIMBannerListener(new InMobiBannerListener(this, adListener));
        }
    }
}
