/*
 * Builds a scrolling list of promoted-game banners once, in the constructor. Banners are drawn one
 * at a time from the application config, each draw given the package names already taken, and the
 * list is shown in a dialog with a Close button.
 */
package com.evnetia.star.ads.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evnetia.star.AdConfigApplication;
import com.evnetia.star.BannerEntry;
import com.evnetia.star.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the banners of the promoted games, each drawn by weight from those not yet listed; a
 * click on one opens its page.
 */
public class MoreGamesDialog {
    private final AlertDialog dialog;

    public MoreGamesDialog(final Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Package names drawn so far; each draw receives the list, and the loop uses it to stop on
        // repeats.
        List<String> shown = new ArrayList<String>();
        // Stops on no banner, a banner without a package name, or one already listed. With banners
        // A, B and C, the draws might give B, then A, then C, then null, which ends the loop with
        // three rows.
        for (BannerEntry banner; (banner = AdConfigApplication.getInstance().pickBannerFrom(shown)) != null
                && banner.packageName != null && !shown.contains(banner.packageName); ) {
            // Added before the image check, so a banner whose image isn't cached is skipped rather
            // than drawn again.
            shown.add(banner.packageName);
            Bitmap image = AppUtils.loadImage(AppUtils.cacheName(banner.imageUrl));
            if (image != null) {
                // Copied to a final local so the click handler can use it.
                final String url = banner.actionUrl;
                ImageView view = new ImageView(context);
                view.setAdjustViewBounds(true);
                view.setImageBitmap(image);
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The context must be an Activity for this cast.
                        AppUtils.openUrl((Activity) context, url);
                    }
                });
                list.addView(view);
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        dialog = new AlertDialog.Builder(context).setTitle("More games").setView(scroll)
                .setNegativeButton("Close", null).create();
    }

    public void show() {
        dialog.show();
    }
}
