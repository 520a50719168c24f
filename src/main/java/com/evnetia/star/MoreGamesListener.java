/*
 * Forwards a more-games click to SDK.showMoreGames with the activity captured at construction;
 * showWelcome passes it to the welcome ad loader.
 */
package com.evnetia.star;

import android.app.Activity;

import com.evnetia.star.ads.dialog.listener.OnMoreListener;

class MoreGamesListener implements OnMoreListener {
    private final Activity activity;

    MoreGamesListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        SDK.showMoreGames(this.activity);
    }
}
