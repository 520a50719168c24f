package com.evnetia.star;

import com.evnetia.star.ads.dialog.listener.OnNoListener;

/**
 * Clears exitDialogShown when the exit dialog closes, so showExitDialog can open the dialog again.
 */
class CancelDialogListener implements OnNoListener {
    CancelDialogListener() {
    }

    @Override
    public void onCancelEvent() {
        AdManager.exitDialogShown = false;
    }
}
