// Stand-in for the InMobi SDK (com.inmobi.monetization), which can't be had here: the listener of
// its banners.
package com.inmobi.monetization;

import java.util.Map;

public interface IMBannerListener {
    void onBannerInteraction(IMBanner banner, Map params);

    void onBannerRequestFailed(IMBanner banner, IMErrorCode code);

    void onBannerRequestSucceeded(IMBanner banner);

    void onDismissBannerScreen(IMBanner banner);

    void onLeaveApplication(IMBanner banner);

    void onShowBannerScreen(IMBanner banner);
}
