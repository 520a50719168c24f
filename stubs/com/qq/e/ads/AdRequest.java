// Stand-in for the Tencent ad SDK (com.qq.e.ads), which can't be had here: a banner request.
package com.qq.e.ads;

public class AdRequest {
    int refresh;

    /** Seconds between refreshes of the banner. */
    public void setRefresh(int seconds) {
        refresh = seconds;
    }
}
