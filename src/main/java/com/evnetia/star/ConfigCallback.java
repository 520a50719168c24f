/*
 * Runs after a config has been parsed. Each owner list is cleared and refilled from info while
 * holding that list's lock; then the ad config, the locale filter and the priority sort run in
 * that order on the new contents. Weights are saved only on a forced refresh. Image downloads are
 * requested for every game, banner and app, and configLoaded is set last.
 */
package com.evnetia.star;

import com.evnetia.star.data.AdItem;

import java.util.List;

/**
 * Puts a loaded config in place: fills the application's lists, applies the ad config, filters
 * and orders the games, and fetches the images they show.
 */
class ConfigCallback implements Runnable {
	final ConfigLoadTask task;
	private final ConfigInfo info;
	private final boolean forceRefresh;

	ConfigCallback(ConfigLoadTask task, ConfigInfo info, boolean forceRefresh) {
		this.task = task;
		this.info = info;
		this.forceRefresh = forceRefresh;
	}

	private static void replace(List target, List items) {
		// Holding the target's lock across both clear and addAll keeps the replacement in one step
		// for code that locks the same list, and the list object itself stays the same.
		synchronized (target) {
			target.clear();
			target.addAll(items);
		}
	}

	@Override
	public void run() {
		AdConfigApplication owner = task.owner;
		replace(owner.adItems, info.adItems);
		replace(owner.gameItems, info.gameItems);
		replace(owner.bannerAds, info.bannerAds);
		replace(owner.bannerEntries, info.bannerEntries);
		if (owner instanceof GameApplication) {
			replace(((GameApplication) owner).promoApps, info.promoApps);
		}
		owner.loadAdConfig(owner);
		owner.filterAdsByLocale();
		owner.sortByPriority();
		if (forceRefresh) {
			owner.persistWeights();
		}
		// Images come from info's lists, not from the owner's filtered copies, so entries that the
		// locale filter dropped are still fetched.
		for (FeaturedGame game : info.gameItems) {
			owner.downloadImage(game.imageUrl);
		}
		for (BannerEntry banner : info.bannerEntries) {
			owner.downloadImage(banner.imageUrl);
		}
		for (AdItem app : info.promoApps) {
			owner.downloadImage(app.imageUrl);
		}
		AdConfig.configLoaded = true;
	}
}
