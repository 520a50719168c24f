/*
 * Reports a banner's result: a failure posts 106 only while its activity is still AdManager's
 * current one, and a received ad resets mediationIndex to 0.
 */
package com.evnetia.star;

import android.app.Activity;

import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.Ad2;

class MobfoxBannerListener implements AdListener2 {
	private final Activity activity;
	
	MobfoxBannerListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismissScreen(Ad2 ad) { }
	
	@Override
	public void onFailedToReceiveAd(Ad2 ad) {
		try {
			if (activity.equals(AdManager.activity)) {
				AdManager.messageHandler.sendEmptyMessage(106);
			}
		} catch (Exception e) { }
	}
	
	@Override
	public void onReceiveAd(Ad2 ad) {
		AdManager.mediationIndex = 0;
	}
}
