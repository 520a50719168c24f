/*
 * Runs on its own thread, started by each load. It waits ten seconds and then checks whether a
 * preload answer has marked the interstitial responded. If not, it reports a failure and sets
 * responded itself, so the failure is sent once.
 */
package com.evnetia.star.ads.banner;

import com.evnetia.star.ads.log.AdLog;

class AppFloodTimeout implements Runnable {
    final AppFloodInterstitial interstitial;

    AppFloodTimeout(AppFloodInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    public void run() {
        try {
            // Sleeps 10000 ms. An interrupt is swallowed, so the check below simply runs sooner.
            Thread.sleep(10000);
        } catch (Exception e) {
        }
        // Checked and set under the interstitial's lock, so a preload answering meanwhile waits.
        synchronized (this.interstitial) {
            if (!this.interstitial.responded) {
                if (this.interstitial.listener != null) {
                    this.interstitial.listener.onFailedToReceiveAd(this.interstitial);
                }
                AdLog.log("AF_I_FD_TIMEOUT", "mediation:");
                this.interstitial.responded = true;
            }
        }
    }
}
