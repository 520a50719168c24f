/*
 * Click handler for one icon in the four-icon row. It only opens that app's url through the
 * banner's activity, with no log entry or listener callback.
 */
package com.evnetia.star.ads.banner;

import android.view.View;

import com.evnetia.star.data.AdItem;
import com.evnetia.star.util.AppUtils;

class AppPromoIconClickListener implements View.OnClickListener {
    final AppPromoBanner banner;
    private final AdItem item;

    AppPromoIconClickListener(AppPromoBanner banner, AdItem item) {
        this.banner = banner;
        this.item = item;
    }

    public void onClick(View view) {
        AppUtils.openUrl(this.banner.activity, this.item.url);
    }
}
