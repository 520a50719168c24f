/*
 * Turns interstitial callbacks into handler messages: a dismissal posts 119, a failure posts 105,
 * and a received ad posts nothing.
 */
package com.evnetia.star;

import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.Ad2;

class AppfloodInterstitialListener implements AdListener2 {
	@Override
	public void onDismissScreen(Ad2 ad) {
		AdManager.messageHandler.sendEmptyMessage(119);
	}
	
	@Override
	public void onFailedToReceiveAd(Ad2 ad) {
		AdManager.messageHandler.sendEmptyMessage(105);
	}
	
	@Override
	public void onReceiveAd(Ad2 ad) { }
}
