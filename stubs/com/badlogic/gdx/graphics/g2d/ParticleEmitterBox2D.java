// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.physics.box2d.World;

/** A particle emitter whose particles collide with the fixtures of a Box2D world. */
public class ParticleEmitterBox2D extends ParticleEmitter {
    final World world;

    public ParticleEmitterBox2D(World world) {
        this.world = world;
    }

    public ParticleEmitterBox2D(World world, ParticleEmitter emitter) {
        super(emitter);
        this.world = world;
    }
}
