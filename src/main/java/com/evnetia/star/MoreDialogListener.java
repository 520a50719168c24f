/*
 * Opens the more-games dialog on the captured context when onMoreClick fires; showExitDialog hands
 * it to the exit dialog.
 */
package com.evnetia.star;

import android.content.Context;

import com.evnetia.star.ads.dialog.listener.OnMoreListener;

class MoreDialogListener implements OnMoreListener {
    private final Context context;

    MoreDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onMoreClick() {
        AdManager.showMoreGamesDialog(this.context);
    }
}
