/*
 * Callback for the More buttons of ExitDialog and of AdLoader's type "2" ad.
 */
package com.evnetia.star.ads.dialog.listener;

/**
 * Hears a click on a More button.
 */
public interface OnMoreListener {
    void onMoreClick();
}
