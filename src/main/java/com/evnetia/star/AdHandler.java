/*
 * Translates integer message codes sent to AdManager.messageHandler into calls on AdManager's
 * static methods, so rotations, banner resets and interstitial display run on the handler's
 * thread. Codes 105, 106, 109 and 119 to 124 each trigger a step. Every other code is ignored,
 * including those listed just before default.
 */
package com.evnetia.star;

import android.os.Handler;
import android.os.Message;

class AdHandler extends Handler {
    AdHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 105:
                AdManager.rotateFallback(AdManager.activity);
                break;
            case 106:
                AdManager.rotateMediation();
                break;
            case 108:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            default:
                break;
            case 109:
                AdManager.welcomeLayout.startAnimation(AdManager.welcomeAnimation);
                break;
            case 119:
                // Message 119 restarts the fallback list at its first entry, then picks a network
                // and reveals all ad layers.
                AdManager.fallbackIndex = 0;
                AdManager.loadNetwork(AdManager.activity);
                AdManager.showAllBanners();
                break;
            case 120:
                AdManager.onAdStart();
                break;
            case 121:
                AdManager.startAdThread();
                break;
            case 122:
                AdManager.showInterstitial();
                break;
            case 123:
                AdManager.resetBanner();
                break;
            case 124:
                // Without a ready mq interstitial, the fallback ad is requested instead.
                if(AdManager.mqAd.isReady()) {
                    AdManager.hideAllBanners();
                    AdManager.mqAd.show();
                } else {
                    AdManager.showFallbackAd();
                }
        }

    }
}
