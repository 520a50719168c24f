// Stand-in for the Tencent ad SDK (com.qq.e.ads), which can't be had here: a banner view that
// touches no network. A request answers no ad, unless a test sets InterstitialAd.fill, which shows
// a blank grey placeholder. Answers come on the main thread.
package com.qq.e.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Activity activity, AdSize size, String appId, String posId) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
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

    public void fetchAd(AdRequest request) {
        final boolean filled = InterstitialAd.fill;
        setBackgroundColor(filled ? Color.LTGRAY : Color.TRANSPARENT);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (filled) listener.onAdReceiv(); else listener.onNoAd();
        });
    }
}
