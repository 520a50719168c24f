// Stand-in for the Tencent ad SDK (com.qq.e.ads), which can't be had here: the listener of its
// interstitials.
package com.qq.e.ads;

public interface InterstitialAdListener {
    void onAdReceive();

    void onFail();

    void onClose();
}
