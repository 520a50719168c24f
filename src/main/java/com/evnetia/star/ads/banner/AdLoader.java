/*
 * Full-screen house ad built from images already in the cache. load resolves the image, drawing a
 * featured game when none was given, and reports to the listener; show then opens it in a
 * translucent full-screen dialog. Clicks on the image or the More button dismiss the dialog first,
 * so the listener hears onDismissScreen before the page or the More action opens. show does
 * nothing until a load has found an image.
 */
package com.evnetia.star.ads.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnetia.star.AdConfigApplication;
import com.evnetia.star.FeaturedGame;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.dialog.listener.OnMoreListener;
import com.evnetia.star.ads.log.AdLog;
import com.evnetia.star.util.AppUtils;

/**
 * The game's own full-screen ad: the cached image of a featured game, opening its page on a
 * click. Without an image given, a featured game is drawn by weight. Type "2" adds a More button.
 */
public class AdLoader implements Ad2 {
    private final Activity activity;
    private final String type;
    private final OnMoreListener moreListener;
    /**
     * load may replace img and action with a drawn game's, so they are not final.
     */
    private String img;
    private String action;
    /**
     * Set by load; it stays null before that or when the image isn't cached, and show then does
     * nothing.
     */
    private Bitmap image;
    /**
     * Read when each callback fires, so a listener set after show still hears the dismissal.
     */
    private AdListener2 listener;

    public AdLoader(Activity activity, String type, OnMoreListener moreListener, String img, String action) {
        this.activity = activity;
        this.type = type;
        this.moreListener = moreListener;
        this.img = img;
        this.action = action;
    }

    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    /** Ready when the image is cached; the listener hears either way. */
    public void load() {
        AdLog.log("SELF_I_LO", "mediation:");
        // Only an empty image url draws a game, and the drawn game supplies both image and page,
        // keeping them paired. With no game drawn, img stays empty and the load fails.
        if (TextUtils.isEmpty(img)) {
            FeaturedGame game = AdConfigApplication.getInstance().pickGame();
            if (game != null) {
                img = game.imageUrl;
                action = game.actionUrl;
            }
        }
        // Only the local cache is read and nothing is downloaded, so an uncached url reports
        // failure.
        image = TextUtils.isEmpty(img) ? null : AppUtils.loadImage(AppUtils.cacheName(img));
        // Without a listener the image is still kept, so a later show works.
        if (listener == null) {
            return;
        }
        if (image != null) {
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }

    public void show() {
        // Also keeps a dialog from opening for an activity that is going away.
        if (image == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView view = new ImageView(activity);
        view.setImageBitmap(image);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                AppUtils.openUrl(activity, action);
            }
        });
        // Height 0 with weight 1 lets the image take whatever height the More button leaves.
        layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Both are needed: type "2" without a listener shows the image alone.
        if ("2".equals(type) && moreListener != null) {
            Button more = new Button(activity);
            more.setText("More");
            more.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    moreListener.onMoreClick();
                }
            });
            layout.addView(more);
        }
        dialog.setContentView(layout);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismissScreen(AdLoader.this);
                }
            }
        });
        dialog.show();
    }
}
