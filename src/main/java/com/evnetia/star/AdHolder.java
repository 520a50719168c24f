package com.evnetia.star;

class AdHolder {
	static RegionChecker instance = new RegionChecker();
}
