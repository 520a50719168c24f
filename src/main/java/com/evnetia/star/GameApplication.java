/*
 * Extends the ad configuration application with an image cache folder and the promoted-apps list.
 * onCreate sets up the folder before the parent's startup runs, ConfigCallback refills promoApps
 * on every config load, and onResourcesReady starts the config file check.
 */
package com.evnetia.star;

import com.evnetia.star.data.AdItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game's application: the ad configuration with its image cache and the promoted apps of the
 * loaded config.
 */
public class GameApplication extends AdConfigApplication {
	public static String imageCacheDir;
	final List<AdItem> promoApps = Collections.synchronizedList(new ArrayList<AdItem>());

	public static GameApplication getInstance() {
		// Casts the shared instance, so it throws ClassCastException if the instance is a
		// different AdConfigApplication.
		return (GameApplication) AdConfigApplication.getInstance();
	}

	@Override
	public void onCreate() {
		// The folder is created and its path stored before super.onCreate, so imageCacheDir is
		// already set for anything the parent's startup does.
		File cache = new File(getFilesDir(), "imgcache");
		cache.mkdirs();
		imageCacheDir = cache.getPath();
		super.onCreate();
	}

	public void onResourcesReady() {
		checkConfigFiles();
	}

	public List<AdItem> getPromoApps() {
		return promoApps;
	}
}
