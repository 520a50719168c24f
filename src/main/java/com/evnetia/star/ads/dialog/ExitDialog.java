/*
 * Builds an exit confirmation AlertDialog once, in the constructor, and shows it on demand. Yes
 * calls the exit listener, More calls the more listener, and No only closes the dialog. Every
 * close passes through the dismiss listener, so onCancelEvent is heard after Yes and More as well
 * as after No or Back. Unless the type is "0", a weighted banner whose image is cached becomes the
 * dialog's view, and clicking it opens the banner's page.
 */
package com.evnetia.star.ads.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.evnetia.star.AdConfigApplication;
import com.evnetia.star.BannerEntry;
import com.evnetia.star.ads.dialog.listener.OnExitListener;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;
import com.evnetia.star.ads.dialog.listener.OnNoListener;
import com.evnetia.star.util.AppUtils;

/**
 * Asks whether to leave the game: Yes, No or More games, under a promoted game's banner unless the
 * type is "0".
 */
public class ExitDialog {
    private final AlertDialog dialog;

    /**
     * All three listeners are called without null checks, so each must be supplied.
     */
    public ExitDialog(final Context context, String type, final OnExitListener exitListener,
            final OnMoreListener moreListener, final OnNoListener noListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage("Exit the game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        exitListener.onExit();
                    }
                })
                .setNegativeButton("No", null)
                .setNeutralButton("More", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        moreListener.onMoreClick();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface d) {
                        noListener.onCancelEvent();
                    }
                });
        // Type "0" skips the draw entirely; any other type, null included, draws a banner.
        final BannerEntry banner = "0".equals(type) ? null : AdConfigApplication.getInstance().pickBannerEntry();
        // Only cached images are used; a banner without one leaves the plain dialog.
        Bitmap image = banner == null ? null : AppUtils.loadImage(AppUtils.cacheName(banner.imageUrl));
        if (image != null) {
            ImageView view = new ImageView(context);
            view.setAdjustViewBounds(true);
            view.setImageBitmap(image);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The context must be an Activity for this cast, and the dialog stays open
                    // after the page opens.
                    AppUtils.openUrl((Activity) context, banner.actionUrl);
                }
            });
            builder.setView(view);
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }
}
