/*
 * Static store of screen density, width and banner size class, filled by init from the display
 * metrics. Until init runs, density is 1, width is 0 and the class is the phone size, so sizes
 * read early come out as on a small screen.
 */
package com.evnetia.star.ads;

import android.util.DisplayMetrics;

/**
 * The screen's measures for sizing ads, known once AdInitializer has run.
 */
public class AdSizing {
    private static float density = 1.0f;
    private static int screenWidth = 0;
    private static AdSizeType sizeType = AdSizeType.ADSIZE_UNIT_320;

    static void init(DisplayMetrics metrics) {
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        float widthDp = screenWidth / density;
        // Width in dp decides the class: 1080 px at density 3.0 is 360 dp, so 320; 1200 px at 2.0
        // is 600 dp, so 468; 1536 px at 2.0 is 768 dp, so 728.
        sizeType = widthDp >= 728 ? AdSizeType.ADSIZE_UNIT_728
                : widthDp >= 468 ? AdSizeType.ADSIZE_UNIT_468 : AdSizeType.ADSIZE_UNIT_320;
    }

    /** Nothing sets this state, so it stays at its default. */
    public static boolean isEnabled() {
        return false;
    }

    public static float getDensity() {
        return density;
    }

    /** The scale of the ads' dp sizes to pixels. */
    public static float getScale() {
        // Same value as getDensity, since one dp spans density pixels.
        return density;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static AdSizeType getSizeType() {
        return sizeType;
    }

    /** A screen wider than the phone size keeps banners at their own width. */
    public static boolean isFixedWidth() {
        return sizeType != AdSizeType.ADSIZE_UNIT_320;
    }
}
