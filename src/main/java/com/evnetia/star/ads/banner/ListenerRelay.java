/*
 * Shared helper of every network wrapper: each wrapper holds one relay and calls loading,
 * received, failed or dismissed from its SDK callbacks.
 */
package com.evnetia.star.ads.banner;

import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;

/**
 * Logs a network ad's results under its code, such as "AM_I", and passes them on to its listener
 * when it has one.
 */
class ListenerRelay {
    private final Ad2 ad;
    private final String code;
    /**
     * Package-visible so the wrappers' setters can assign it directly; it is read again on every
     * event.
     */
    AdListener2 listener = null;

    ListenerRelay(Ad2 ad, String code) {
        this.ad = ad;
        this.code = code;
    }

    void loading() {
        // AdLog writes the category and then the event, so code "AM_I" logs "mediation:AM_I_LO".
        AdLog.log(this.code + "_LO", "mediation:");
    }

    void received() {
        AdLog.log(this.code + "_RC", "mediation:");
        // Without a listener, the event is only logged.
        if (this.listener != null) {
            this.listener.onReceiveAd(this.ad);
        }
    }

    void failed() {
        AdLog.log(this.code + "_FD", "mediation:");
        if (this.listener != null) {
            this.listener.onFailedToReceiveAd(this.ad);
        }
    }

    void dismissed() {
        AdLog.log(this.code + "_DS", "mediation:");
        if (this.listener != null) {
            this.listener.onDismissScreen(this.ad);
        }
    }
}
