/*
 * Relays AppFlood full-screen events to an AppFloodInterstitial. Only a close is acted on: it
 * tells the interstitial's current listener the screen was dismissed and logs it. Click and finish
 * events are ignored.
 */
package com.evnetia.star.ads.banner;

import com.appflood.AppFlood.AFEventDelegate;
import com.evnetia.star.ads.log.AdLog;

import org.json.JSONObject;

class AppFloodEventListener implements AFEventDelegate {
    final AppFloodInterstitial interstitial;

    AppFloodEventListener(AppFloodInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    public void onClick(JSONObject data) {
    }

    public void onClose(JSONObject data) {
        // The listener is read at each event, so one set later through setEventListener is still
        // reached. A null listener means only the log line runs.
        if (this.interstitial.listener != null) {
            this.interstitial.listener.onDismissScreen(this.interstitial);
        }
        AdLog.log("AF_I_DS", "mediation:");
    }

    public void onFinish(boolean z, int i) {
    }
}
