/*
 * An Android view animation that takes its view's alpha from fully opaque to fully transparent
 * over 1000 ms, and keeps the last frame once it ends.
 */
package com.evnetia.star.util.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Fades the welcome title strip out over a second and leaves it hidden.
 */
public class TitleAnimation extends Animation {
    public TitleAnimation() {
        setDuration(1000);
        setFillAfter(true);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // interpolatedTime runs from 0 to 1, so alpha runs from 1 to 0; at 0.5 the view is half
        // transparent.
        t.setAlpha(1.0f - interpolatedTime);
    }
}
