// Stand-in for the AdMob SDK (com.google.ads), which can't be had here: the listener of its ads.
package com.google.ads;

public interface AdListener {
    /**
     * These take no Ad argument, unlike the AdMob SDK's.
     */
    void onReceiveAd();

    void onFailedToReceiveAd();

    void onDismissScreen();
}
