// Stand-in for the InMobi SDK (com.inmobi.monetization), which can't be had here: the listener of
// its interstitials.
package com.inmobi.monetization;

public interface IMInterstitialListener {
    void onInterstitialLoaded(IMInterstitial ad);

    void onInterstitialFailed(IMInterstitial ad, IMErrorCode code);

    void onDismissInterstitialScreen(IMInterstitial ad);
}
