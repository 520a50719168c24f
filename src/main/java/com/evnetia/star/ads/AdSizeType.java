/*
 * Banner size classes that AdSizing picks from the screen's width in dp.
 */
package com.evnetia.star.ads;

/**
 * The banner size a screen takes: the phone's 320 dp, or 468 dp and 728 dp on wider screens.
 */
public enum AdSizeType {
    ADSIZE_UNIT_320, ADSIZE_UNIT_468, ADSIZE_UNIT_728
}
