// Stand-in for the Chartboost SDK (com.chartboost.sdk), which can't be had here: the listener of
// its interstitials.
package com.chartboost.sdk;

public interface ChartboostDelegate {
    void didCacheInterstitial();

    void didFailToLoadInterstitial();

    void didDismissInterstitial();
}
