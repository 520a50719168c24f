package com.evnetia.star.ads.banner;

import android.app.Activity;

import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.log.AdLog;
import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

/**
 * Full-screen Tencent (mq) ad on the mq_appid and mq_full ids.
 */
public class MqAd implements Ad2, InterstitialAdListener {
    private final InterstitialAd ad;
    private AdListener2 listener = null;
    boolean ready = false;

    public MqAd(Activity activity) {
        this.ad = new InterstitialAd(activity, AdConfig.mqAppId, AdConfig.mqFullId);
        this.ad.setAdListener(this);
    }

    public void setListener(AdListener2 adListener) {
        this.listener = adListener;
    }

    public void load() {
        AdLog.log("MQ_I_LO", "mediation:");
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
        AdLog.log("MQ_I_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
    }

    public void onFail() {
        AdLog.log("MQ_I_FD", "mediation:");
        if (this.listener != null) {
            this.listener.onFailedToReceiveAd(this);
        }
    }

    public void onClose() {
        AdLog.log("MQ_I_DS", "mediation:");
        if (this.listener != null) {
            this.listener.onDismissScreen(this);
        }
    }
}
