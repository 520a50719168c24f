/*
 * Opens more games on whichever activity AdManager holds when the button is pressed, not on the
 * one present when the listener was made.
 */
package com.evnetia.star;

import com.evnetia.star.ads.dialog.listener.OnMoreListener;

class CurrentActivityMoreGamesListener implements OnMoreListener {
    @Override
    public void onMoreClick() {
        SDK.showMoreGames(AdManager.activity);
    }
}
