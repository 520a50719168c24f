// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** A part of a texture, the whole one by default. */
public class TextureRegion {
    private final int width, height;

    public TextureRegion(Texture texture) {
        this.width = texture.getWidth();
        this.height = texture.getHeight();
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
