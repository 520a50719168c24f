// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.utils;

/** How a source size is fitted into a target size. */
public enum Scaling {
    fit, fill, fillX, fillY, stretch, stretchX, stretchY, none
}
