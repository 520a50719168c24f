/*
 * Static run flags for the ad layer: show requests a network ad only while the layer is started
 * and not paused. init resets both flags, initialize and destroy change only started, and resume
 * clears paused, so a pause survives a restart through initialize.
 */
package com.evnetia.star.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evnetia.star.AdManager;

/**
 * Keeps the ad layer's run state: started by init (or a network's initialize), paused with the
 * activity, and stopped by destroy.
 */
public class AdControl {
    private static boolean started = false;
    private static boolean paused = false;

    public static void init() {
        started = true;
        paused = false;
    }

    /** A network's start with its app id; the ads run from then on. */
    public static void initialize(Activity activity, String appId) {
        // Only the started flag changes here; paused is left as it was.
        started = true;
    }

    public static void resume() {
        paused = false;
    }

    public static void pause() {
        paused = true;
    }

    public static boolean isReady() {
        return started && !paused;
    }

    /** Shows the interstitial of the current network while the ads run. */
    public static void show(Activity activity) {
        if (isReady()) {
            // Blocked while paused or after destroy, so no ad is requested for a stopped layer.
            AdManager.loadNetworkAd(activity);
        }
    }

    /** Takes the ad layers off the activity's window. */
    public static void cleanup(Activity activity) {
        // The ad layers are found by this fixed view id. When none is attached, nothing happens;
        // otherwise the view's parent, assumed to be a ViewGroup, drops it.
        View root = activity.findViewById(573855351);
        if (root != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public static void destroy() {
        started = false;
    }
}
