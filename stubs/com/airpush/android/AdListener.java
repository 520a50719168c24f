// Stand-in for the Airpush SDK (com.airpush.android), which can't be had here: the listener of its
// ads.
package com.airpush.android;

public interface AdListener {
    void onAdCached();

    void onAdError(String message);

    void onAdClosed();
}
