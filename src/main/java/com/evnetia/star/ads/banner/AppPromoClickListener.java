/*
 * Click handler for the single-app card. It logs the click, tells the banner's listener the screen
 * is dismissed, then opens the app's url in the banner's activity.
 */
package com.evnetia.star.ads.banner;

import android.view.View;

import com.evnetia.star.data.AdItem;
import com.evnetia.star.ads.log.AdLog;
import com.evnetia.star.util.AppUtils;

class AppPromoClickListener implements View.OnClickListener {
    final AppPromoBanner banner;
    private final AdItem item;

    AppPromoClickListener(AppPromoBanner banner, AdItem item) {
        this.banner = banner;
        this.item = item;
    }

    public void onClick(View view) {
        AdLog.log("G7_B_DS", "mediation:");
        // The listener is read at click time; if it is null, only the callback is skipped and the
        // url still opens.
        if (this.banner.listener != null) {
            this.banner.listener.onDismissScreen(this.banner);
        }
        AppUtils.openUrl(this.banner.activity, this.item.url);
    }
}
