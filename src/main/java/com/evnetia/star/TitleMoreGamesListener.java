/*
 * Lets a More click, which carries no activity, reach SDK.showMoreGames by holding the activity
 * given at construction; a featured game is drawn again on every click.
 */
package com.evnetia.star;

import android.app.Activity;

import com.evnetia.star.ads.dialog.listener.OnMoreListener;

/**
 * Sends the More action to SDK.showMoreGames for the stored activity.
 */
class TitleMoreGamesListener implements OnMoreListener {
    private final Activity activity;

    TitleMoreGamesListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        SDK.showMoreGames(this.activity);
    }
}
