/*
 * Must run before any ad is sized, since it hands the activity's display metrics to AdSizing.init.
 */
package com.evnetia.star.ads;

import android.app.Activity;

/**
 * Sets up the ad sizing for the activity's screen.
 */
public class AdInitializer {
    public static void init(Activity activity) {
        AdSizing.init(activity.getResources().getDisplayMetrics());
    }
}
