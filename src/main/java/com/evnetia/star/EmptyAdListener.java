/*
 * Ignores every ad callback; showWelcome attaches it to the title loader, whose ad
 * AnimationEndListener shows instead.
 */
package com.evnetia.star;

import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;

class EmptyAdListener implements AdListener2 {
    EmptyAdListener() {
    }

    @Override
    public void onDismissScreen(Ad2 arg0) {
    }

    @Override
    public void onFailedToReceiveAd(Ad2 arg0) {
    }

    @Override
    public void onReceiveAd(Ad2 arg0) {
    }
}
