/*
 * Ties an AdLoader to a listener of its own, so a loaded welcome ad opens at once.
 */
package com.evnetia.star;

import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.banner.AdLoader;

/**
 * Shows the welcome loader as soon as its ad arrives. Failure and dismissal are ignored.
 */
class WelcomeAdListener implements AdListener2 {
    private final AdLoader bannerAd;

    WelcomeAdListener(AdLoader ad) {
        this.bannerAd = ad;
    }

    @Override
    public void onDismissScreen(Ad2 arg0) {
    }

    @Override
    public void onFailedToReceiveAd(Ad2 arg0) {
    }

    @Override
    public void onReceiveAd(Ad2 arg0) {
        // AdLoader.load calls this synchronously once the cached image is found, so show runs
        // inside load; show still returns early if the activity is finishing.
        this.bannerAd.show();
    }
}
