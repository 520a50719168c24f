/*
 * Holds the ad layer's settings as static fields shared by the whole process. The flags and
 * control strings start with the defaults written here until a loaded config overwrites them. The
 * network ids, tags and both lists start null, so readers must check them before a config has been
 * applied.
 */
package com.evnetia.star;

import com.evnetia.star.model.AdEntry;

import java.util.List;

/**
 * The ad settings of the process: ids and controls from the online config, and the switches the
 * ad code reads.
 */
public class AdConfig {
	public static boolean initialized = false;
	/**
	 * Set true by ConfigCallback only at the very end of applying a config, after the lists are
	 * refilled, sorted and their image fetches requested.
	 */
	public static boolean configLoaded = false;
	public static boolean bannerLayersCreated = false;
	public static boolean debugMode = false;
	public static boolean fullScreenEnabled = false;
	public static boolean videoEnabled = false;
	public static boolean ngsEnabled = true;
	public static boolean fallbackEnabled = true;
	public static boolean bannerLoopEnabled = true;
	public static boolean admobFallback = false;
	public static boolean bannerAdmobFallback = false;

	/** Milliseconds after the first run before a banner is shown. */
	public static int adDelay = 0;
	/** Chance out of 10 that chartboost starts, 0 to 10. */
	public static int cbCtrl = 0;
	public static int tencentRefresh = 30;
	public static String[] tags;

	/**
	 * Each network id stays null until a config sets it.
	 */
	public static String admobId;
	public static String admobFullId;
	public static String inmobiId;
	public static String inmobiFullId;
	public static String[] appfloodIds;
	public static String[] chartboostIds;
	public static String mqAppId;
	public static String mqId;
	public static String mqFullId;
	public static String[] mobfoxIds;

	/** op_ctrl "mybanner": "0" no self banner, "3" the single-app card, else either layout. */
	public static String mediationMode = "1";
	/** op_ctrl "exit": the exit dialog type, "0" without a banner. */
	public static String exitAdType = "1";
	/** op_ctrl "launch": the welcome ad type, "2" with a More button. */
	public static String welcomeAdType = "1";
	public static String bannerSetting = "1";
	public static String ngsSetting = "1";

	/** Interstitial networks by descending weight, built by pickAdNetwork. */
	public static List<AdEntry> adList;
	/** Banner networks by descending weight, built by pickBannerNetwork. */
	public static List<AdEntry> bannerList;
}
