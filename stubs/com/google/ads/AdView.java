// Stand-in for the AdMob SDK (com.google.ads), which can't be had here: a banner view that touches
// no network. A request answers no ad, unless a test sets InterstitialAd.fill, which shows a blank
// grey placeholder. Answers come on the main thread.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    /**
     * Takes no AdSize and always sizes for 320 by 50 dp; the AdMob SDK's AdView is given an
     * AdSize, and its loadAd an AdRequest.
     */
    public AdView(Activity activity, String adUnitId) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (320 * density));
        setMinimumHeight((int) (50 * density));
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

    public void loadAd() {
        final boolean filled = InterstitialAd.fill;
        setBackgroundColor(filled ? Color.LTGRAY : Color.TRANSPARENT);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) listener.onReceiveAd(); else listener.onFailedToReceiveAd();
        });
    }
}
