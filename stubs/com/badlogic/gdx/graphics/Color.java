// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.graphics;

/** A colour with components from 0 to 1. */
public class Color {
    public float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        // These are not clamped to 0..1, unlike libGDX's constructor.
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public Color(Color color) {
        this(color.r, color.g, color.b, color.a);
    }
}
