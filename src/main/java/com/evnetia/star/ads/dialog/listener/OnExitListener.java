/*
 * Callback that ExitDialog invokes from its Yes button, without a null check.
 */
package com.evnetia.star.ads.dialog.listener;

/**
 * Hears the player confirm leaving the game in the exit dialog.
 */
public interface OnExitListener {
    void onExit();
}
