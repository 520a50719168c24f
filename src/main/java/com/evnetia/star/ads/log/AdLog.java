/*
 * Debug log gate: every event is dropped until init is called.
 */
package com.evnetia.star.ads.log;

import android.util.Log;

/**
 * The ad layer's event log, written to the system log once init has run.
 */
public class AdLog {
    private static boolean enabled = false;

    public static void init() {
        enabled = true;
    }

    public static void log(String event, String category) {
        if (enabled) {
            // Written at debug level under the tag "AdLog" as category then event, for example
            // "mediation:SELF_I_LO".
            Log.d("AdLog", category + event);
        }
    }
}
