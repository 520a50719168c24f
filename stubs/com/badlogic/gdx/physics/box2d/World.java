// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** A Box2D physics world, known by its gravity. */
public class World {
    final Vector2 gravity;

    public World(Vector2 gravity, boolean doSleep) {
        // doSleep is ignored; libGDX passes it to Box2D.
        this.gravity = gravity;
    }
}
