// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

/** Shows a drawable, scaled and aligned in the image's bounds; its preferred size is the drawable's. */
public class Image extends Actor {
    private Drawable drawable;
    /**
     * Scaling and align are only stored here; libGDX's Image uses them in layout to place the
     * drawable.
     */
    private Scaling scaling = Scaling.stretch;
    protected int align = 1;

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setScaling(Scaling scaling) {
        this.scaling = scaling;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    @Override
    public float getPrefWidth() {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return drawable == null ? 0 : drawable.getMinHeight();
    }
}
