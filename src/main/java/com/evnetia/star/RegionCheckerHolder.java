/*
 * Holds the shared RegionChecker, created when this holder class is first used, which is the first
 * RegionChecker.get().
 */
package com.evnetia.star;

class RegionCheckerHolder {
	static RegionChecker instance = new RegionChecker();
}
