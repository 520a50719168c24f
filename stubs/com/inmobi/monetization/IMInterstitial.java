// Stand-in for the InMobi SDK (com.inmobi.monetization), which can't be had here. It touches no
// network: a request answers no ad, unless a test sets fill to deliver a blank placeholder ad,
// which closes as soon as it is shown. Answers come on the main thread.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMInterstitial {
    public static boolean fill = false;
    private IMInterstitialListener listener;

    public IMInterstitial(Activity activity, String appId, String slotId) {
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) listener.onInterstitialLoaded(this); else listener.onInterstitialFailed(this, IMErrorCode.NO_FILL);
        });
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDismissInterstitialScreen(this));
    }
}
