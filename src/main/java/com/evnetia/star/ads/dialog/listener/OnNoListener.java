/*
 * Callback that ExitDialog invokes on every dismissal, whichever button closed it.
 */
package com.evnetia.star.ads.dialog.listener;

/**
 * Hears the exit dialog closed without leaving.
 */
public interface OnNoListener {
    void onCancelEvent();
}
