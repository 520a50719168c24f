/*
 * Handles the answer to an AppFlood preload. A "result" value of "true", in any case, marks the
 * interstitial as answered and ready, then reports the ad as received.
 */
package com.evnetia.star.ads.banner;

import com.appflood.AppFlood.AFRequestDelegate;
import com.evnetia.star.ads.log.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

class AppFloodPreloadCallback implements AFRequestDelegate {
    final AppFloodInterstitial interstitial;

    AppFloodPreloadCallback(AppFloodInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    public void onFinish(JSONObject result) {
        try {
            // Any other value, or a missing key that makes getString throw JSONException, sets
            // nothing, so the timeout thread reports the failure after its wait.
            if (result.getString("result").equalsIgnoreCase("true")) {
                // Taking the interstitial's lock keeps these writes from interleaving with the
                // timeout's check-and-set of responded.
                synchronized (this.interstitial) {
                    this.interstitial.responded = true;
                    this.interstitial.ready = true;
                }
                if (this.interstitial.listener != null) {
                    this.interstitial.listener.onReceiveAd(this.interstitial);
                }
                AdLog.log("AF_I_RC", "mediation:");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
