/*
 * Ad listener that reacts only to a received ad: it hides one view of AdManager.activity and puts
 * the ad, cast to AppPromoBanner, into a banner RelativeLayout. Dismiss and failure callbacks do
 * nothing.
 */
package com.evnetia.star;

import android.view.View;
import android.widget.RelativeLayout;

import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.banner.AppPromoBanner;

class AdViewContainerListener implements AdListener2 {
	@Override
	public void onDismissScreen(Ad2 ad) { }
	
	@Override
	public void onFailedToReceiveAd(Ad2 ad) { }
	
	@Override
	public void onReceiveAd(Ad2 ad) {
		// Any exception, such as a missing view or an ad that is not an AppPromoBanner, is
		// swallowed so it does not leave the callback.
		try {
			AdManager.activity.findViewById(573855352).setVisibility(View.GONE);
			RelativeLayout bannerLayout = (RelativeLayout) AdManager.activity.findViewById(573855353);
			// Clearing first keeps the layout to a single banner at a time.
			bannerLayout.removeAllViews();
			bannerLayout.addView((AppPromoBanner) ad);
		} catch (Exception e) {
			// Ignore
		}
	}
}
