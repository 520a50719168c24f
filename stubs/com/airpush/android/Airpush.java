// Stand-in for the Airpush SDK (com.airpush.android), which can't be had here: its smart-wall
// interstitial. It touches no network: a request answers no ad, unless a test sets fill to deliver
// a blank placeholder ad, which closes as soon as it is shown. Answers come on the main thread.
package com.airpush.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Airpush {
    public static boolean fill = false;
    private final AdListener listener;
    private boolean cached;

    /**
     * The activity is ignored in this stub, unlike the real Airpush, which works through it.
     */
    public Airpush(Activity activity, AdListener listener) {
        this.listener = listener;
    }

    public void startSmartWallAd() {
        cached = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cached) listener.onAdCached(); else listener.onAdError("no ad");
        });
    }

    public boolean isSmartWallReady() {
        return cached;
    }

    public void showCachedSmartWallAd() {
        cached = false;
        new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
    }
}
