/*
 * Reads and writes the ad layer's values in the private evnetia_ads preferences, and every write
 * goes out through apply, which saves in the background. Weights are stored under the key weight_
 * followed by a package name, so clearWeights can remove them all by that prefix without touching
 * other keys. init should run once per launch, because each call adds one to the run count.
 */
package com.evnetia.star;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad layer's stored values: config version and files, run count and first-run time, and the
 * weights of the featured games.
 */
public class PrefsStore {
	private static final String WEIGHT = "weight_";
	private final SharedPreferences prefs;

	public PrefsStore(Context context) {
		prefs = context.getSharedPreferences("evnetia_ads", Context.MODE_PRIVATE);
	}

	/** Records the first-run time once and counts the runs. */
	public void init() {
		// The count goes up by one on each call, e.g. from 0 to 1 on the first run.
		SharedPreferences.Editor editor = prefs.edit().putInt("count", getCount() + 1);
		// The time is written only while it is still unset, so it keeps the first run's time, and
		// getLastTime returns 0 until then.
		if (getLastTime() == 0) {
			editor.putLong("time", System.currentTimeMillis());
		}
		editor.apply();
	}

	public long getLastTime() {
		return prefs.getLong("time", 0);
	}

	public int getCount() {
		return prefs.getInt("count", 0);
	}

	/** The version of the config files on hand, "0.0" before the first download. */
	public String getLastVersion() {
		return prefs.getString("version", "0.0");
	}

	public void setLastVersion(String version) {
		prefs.edit().putString("version", version).apply();
	}

	/** The comma-joined names of the files the last config zip held. */
	public String getLastPackage() {
		return prefs.getString("package", null);
	}

	public void setLastPackage(String names) {
		prefs.edit().putString("package", names).apply();
	}

	public void markShown(String packageName) {
		prefs.edit().putString("shown", packageName).apply();
	}

	public String getLastShown() {
		return prefs.getString("shown", "");
	}

	public int getWeight(String packageName) {
		// A package with no stored weight reads as 0.
		return prefs.getInt(WEIGHT + packageName, 0);
	}

	public void setWeight(String packageName, int weight) {
		prefs.edit().putInt(WEIGHT + packageName, weight).apply();
	}

	public void clearWeights() {
		SharedPreferences.Editor editor = prefs.edit();
		// Removals are gathered in one editor and applied together after the scan, so nothing is
		// changed while the keys are being iterated.
		for (String key : prefs.getAll().keySet()) {
			if (key.startsWith(WEIGHT)) {
				editor.remove(key);
			}
		}
		editor.apply();
	}

	public void saveOrder(String order) {
		prefs.edit().putString("order", order).apply();
	}
}
