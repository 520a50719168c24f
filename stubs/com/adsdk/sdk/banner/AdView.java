// Stand-in for the MobFox SDK (com.adsdk.sdk), which can't be had here: a banner view that
// touches no network. It requests an ad when made; the answer is no ad, unless a test sets
// AdManager.fill, which shows a blank grey placeholder. Answers come on the main thread.
package com.adsdk.sdk.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.AdManager;

public class AdView extends View {
    private AdListener listener;

    /**
     * The request URL, publisher id and both flags are ignored in this stub; the real banner uses
     * them to request its ads.
     */
    public AdView(Activity activity, String requestUrl, String publisherId, boolean includeLocation, boolean animation) {
        super(activity);
        final boolean filled = AdManager.fill;
        setBackgroundColor(filled ? Color.LTGRAY : Color.TRANSPARENT);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (filled) listener.adLoadSucceeded(new Ad()); else listener.noAdFound();
        });
    }

    public void setAdspaceWidth(int width) {
        setMinimumWidth((int) (width * getResources().getDisplayMetrics().density));
    }

    public void setAdspaceHeight(int height) {
        setMinimumHeight((int) (height * getResources().getDisplayMetrics().density));
    }

    /** A banner measures at its banner size (its minimum size), not at the size of its parent. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
