// Stand-in for the Tencent ad SDK (com.qq.e.ads), which can't be had here: banner sizes in dp.
package com.qq.e.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
