// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx;

/** The running application's parts, set when it is initialized. */
public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
}
