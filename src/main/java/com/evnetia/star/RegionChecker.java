/*
 * Decides from the default locale's country whether the device counts as China, and matches region
 * marks against that answer; get() hands out the one shared instance kept by RegionCheckerHolder.
 */
package com.evnetia.star;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Tells the region the device is set to: China or the rest of the world.
 */
public class RegionChecker {
	/**
	 * Package-private, so code outside this package reaches the checker only through get().
	 */
	RegionChecker() {
	}

	public static RegionChecker get() {
		return RegionCheckerHolder.instance;
	}

	public boolean isChinaRegion() {
		return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
	}

	public boolean isGlobal() {
		return !isChinaRegion();
	}

	/**
	 * Whether something marked for a region ("cn", or any other mark for the rest of the world)
	 * serves this device. No mark gives the default.
	 */
	public boolean check(String region, boolean defaultValue) {
		if (TextUtils.isEmpty(region)) {
			return defaultValue;
		}
		// Both sides must agree: "cn" gives true on a CN device and false on a US one, while any
		// other mark, even " " trimmed to empty, gives true only outside China.
		return "cn".equalsIgnoreCase(region.trim()) == isChinaRegion();
	}
}
