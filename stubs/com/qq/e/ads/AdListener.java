// Stand-in for the Tencent ad SDK (com.qq.e.ads), which can't be had here: the listener of its
// banners.
package com.qq.e.ads;

public interface AdListener {
    void onAdExposure();

    void onAdReceiv();

    void onBannerClosed();

    void onNoAd();
}
