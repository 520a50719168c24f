/*
 * Common callback contract through which every network ad and the game's own ad report their
 * results.
 */
package com.evnetia.star.ads;

/**
 * Hears how an ad request ends and when a shown ad is closed.
 */
public interface AdListener2 {
    void onReceiveAd(Ad2 ad);

    void onFailedToReceiveAd(Ad2 ad);

    void onDismissScreen(Ad2 ad);
}
