/*
 * Shows a MobFox AdView as an Ad2 banner. Each load clears the old view and then takes one of two
 * paths. It reports failure at once when no MobFox id is configured or AppUtils.isGoogleBlocked()
 * is true. Otherwise it builds a new AdView sized to the screen in dp and lets MobFoxAdListener
 * report the outcome.
 */
package com.evnetia.star.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;
import com.evnetia.star.AdConfig;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.AdSizing;
import com.evnetia.star.ads.log.AdLog;
import com.evnetia.star.util.AppUtils;

@SuppressLint(value = {"ViewConstructor"})
public class MobFoxBanner extends RelativeLayout implements Ad2 {
    // A single listener object serves every AdView this banner creates.
    private AdListener adListener = new MobFoxAdListener(this);
    private Activity activity = null;
    boolean loaded = false;
    AdListener2 listener = null;

    public MobFoxBanner(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void load() {
        AdLog.log("MF_B_LO", "mediation:");
        // Removing the previous AdView first keeps at most one ad view in the banner across
        // reloads.
        removeAllViews();
        this.loaded = false;
        if (AdConfig.mobfoxIds == null || AdConfig.mobfoxIds.length == 0) {
            AdLog.log("MF_B_FD:Id Not Found", "mediation:");
            if (this.listener != null) {
                this.listener.onFailedToReceiveAd(this);
            }
        } else if (AppUtils.isGoogleBlocked()) {
            AdLog.log("MF_B_FD:Google", "mediation:");
            if (this.listener != null) {
                this.listener.onFailedToReceiveAd(this);
            }
        } else {
            // Only the first configured id is used.
            AdView adView = new AdView(this.activity, "http://my.mobfox.com/request.php", AdConfig.mobfoxIds[0], true, true);
            // Width in dp; for example, 1080 pixels at density 3.0 gives 360, which gets height
            // 50.
            int screenWidth = (int) (AdSizing.getScreenWidth() / AdSizing.getDensity());
            adView.setAdspaceWidth(screenWidth);
            // Height by width: under 468 dp, including below 320, gives 50; 468 to 727 gives 60;
            // and 728 and up gives 90.
            if (screenWidth < 320 || screenWidth >= 468) {
                if (screenWidth < 468 || screenWidth >= 728) {
                    if (screenWidth >= 728) {
                        adView.setAdspaceHeight(90);
                    } else {
                        adView.setAdspaceHeight(50);
                    }
                } else {
                    adView.setAdspaceHeight(60);
                }
            } else {
                adView.setAdspaceHeight(50);
            }
            adView.setAdListener(this.adListener);
            addView(adView);
        }
    }

    // MobFoxAdListener reads this field at event time, so a listener set after load still hears
    // later events.
    public void setAdListener(AdListener2 adListener) {
        this.listener = adListener;
    }
}
