// Stand-in for the Tencent ad SDK (com.qq.e.ads), which can't be had here. It touches no network:
// a request answers no ad, unless a test sets fill to deliver a blank placeholder ad, which closes
// as soon as it is shown. Answers come on the main thread.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static boolean fill = false;
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String appId, String posId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) listener.onAdReceive(); else listener.onFail();
        });
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(listener::onClose);
    }
}
