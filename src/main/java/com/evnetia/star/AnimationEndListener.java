/*
 * Shows the given ad loader's ad once the animation it listens to ends, ignoring start and repeat
 * events; showWelcome attaches it to the title animation.
 */
package com.evnetia.star;

import android.view.animation.Animation;

import com.evnetia.star.ads.banner.AdLoader;

class AnimationEndListener implements Animation.AnimationListener {
    private final AdLoader bannerAd;

    AnimationEndListener(AdLoader ad) {
        this.bannerAd = ad;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        this.bannerAd.show();
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
