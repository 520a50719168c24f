/*
 * Wraps the mq network's interstitial on the mq_appid and mq_full ids and keeps its own ready
 * flag. load clears it, onAdReceive sets it, and show clears it before showing, so one load serves
 * one show. Results are logged and relayed under "MQ_I".
 */
package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

/**
 * Full-screen Tencent (mq) ad on the mq_appid and mq_full ids.
 */
public class MqAd implements Ad2, InterstitialAdListener {
    private final InterstitialAd ad;
    private final ListenerRelay relay = new ListenerRelay(this, "MQ_I");
    boolean ready = false;

    public MqAd(Activity activity) {
        this.ad = new InterstitialAd(activity, AdConfig.mqAppId, AdConfig.mqFullId);
        this.ad.setAdListener(this);
    }

    public void setListener(AdListener2 adListener) {
        this.relay.listener = adListener;
    }

    public void load() {
        this.relay.loading();
        this.ready = false;
        this.ad.loadAd();
    }

    public boolean isReady() {
        return this.ready;
    }

    public void show() {
        if (isReady()) {
            this.ready = false;
            this.ad.show();
        }
    }

    public void onAdReceive() {
        this.ready = true;
        this.relay.received();
    }

    /**
     * ready stays false after a failure, because load cleared it.
     */
    public void onFail() {
        this.relay.failed();
    }

    public void onClose() {
        this.relay.dismissed();
    }
}
