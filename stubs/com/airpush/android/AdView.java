// Stand-in for the Airpush SDK (com.airpush.android), which can't be had here: a banner view that
// touches no network. A request answers no ad, unless a test sets Airpush.fill, which shows a
// blank grey placeholder. Answers come on the main thread.
package com.airpush.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Activity activity) {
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
        final boolean filled = Airpush.fill;
        setBackgroundColor(filled ? Color.LTGRAY : Color.TRANSPARENT);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) listener.onAdCached(); else listener.onAdError("no ad");
        });
    }
}
