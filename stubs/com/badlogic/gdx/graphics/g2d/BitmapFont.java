// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.graphics.g2d;

/** A font of fixed-width glyphs, measured but not drawn. */
public class BitmapFont {
    private final float glyphWidth, lineHeight;

    /** The default font: 7 by 15 pixel glyphs. */
    public BitmapFont() {
        this(7, 15);
    }

    public BitmapFont(float glyphWidth, float lineHeight) {
        this.glyphWidth = glyphWidth;
        this.lineHeight = lineHeight;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    /** The width of the text on one line. */
    public float getWidth(CharSequence text) {
        return text.length() * glyphWidth;
    }
}
