// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Draws a texture region; its minimum size is the region's. */
public class TextureRegionDrawable extends BaseDrawable implements TransformDrawable {
    private TextureRegion region;

    public TextureRegionDrawable() {
    }

    public TextureRegionDrawable(TextureRegion region) {
        setRegion(region);
    }

    /** A copy with the other's region and sizes. */
    public TextureRegionDrawable(TextureRegionDrawable drawable) {
        region = drawable.region;
        setMinWidth(drawable.getMinWidth());
        setMinHeight(drawable.getMinHeight());
        setLeftWidth(drawable.getLeftWidth());
        setRightWidth(drawable.getRightWidth());
        setTopHeight(drawable.getTopHeight());
        setBottomHeight(drawable.getBottomHeight());
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
        setMinWidth(region.getRegionWidth());
        setMinHeight(region.getRegionHeight());
    }

    public TextureRegion getRegion() {
        return region;
    }

    /**
     * Draws nothing, as does the plain draw inherited from BaseDrawable; libGDX's
     * TextureRegionDrawable draws its region in both.
     */
    public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
    }
}
