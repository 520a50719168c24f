/*
 * Entry point that draws a weighted featured game from the application config and opens its action
 * url from the given activity; a failed open is swallowed by AppUtils.openUrl.
 */
package com.evnetia.star;

import android.app.Activity;

import com.evnetia.star.util.AppUtils;

/**
 * The public face of the featured games.
 */
public class SDK {
	/** Opens the page of a featured game drawn by weight; nothing when none is drawn. */
	public static void showMoreGames(Activity activity) {
		FeaturedGame game = AdConfigApplication.getInstance().pickGame();
		if (game != null) {
			AppUtils.openUrl(activity, game.actionUrl);
		}
	}
}
