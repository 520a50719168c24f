// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.graphics.g2d;

/** A texture region cut in nine parts; its edges keep their size when stretched. */
public class NinePatch {
    private final TextureRegion region;
    private final int left, right, top, bottom;

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public float getLeftWidth() {
        return left;
    }

    public float getRightWidth() {
        return right;
    }

    public float getTopHeight() {
        return top;
    }

    public float getBottomHeight() {
        return bottom;
    }

    public float getTotalWidth() {
        return region.getRegionWidth();
    }

    public float getTotalHeight() {
        return region.getRegionHeight();
    }
}
