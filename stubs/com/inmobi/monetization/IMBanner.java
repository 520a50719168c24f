// Stand-in for the InMobi SDK (com.inmobi.monetization), which can't be had here: a banner view
// that touches no network. A request answers no ad, unless a test sets IMInterstitial.fill, which
// shows a blank grey placeholder. Answers come on the main thread.
package com.inmobi.monetization;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class IMBanner extends View {
    private IMBannerListener listener;

    public IMBanner(Activity activity, String appId, int slot) {
        super(activity);
    }

    /**
     * Ignored, so nothing refreshes; an InMobi banner reloads at this interval.
     */
    public void setRefreshInterval(int seconds) {
    }

    public void setIMBannerListener(IMBannerListener listener) {
        this.listener = listener;
    }

    public void loadBanner() {
        final boolean filled = IMInterstitial.fill;
        setBackgroundColor(filled ? Color.LTGRAY : Color.TRANSPARENT);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (filled) listener.onBannerRequestSucceeded(this); else listener.onBannerRequestFailed(this, IMErrorCode.NO_FILL);
        });
    }
}
