// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d;

/** Something an actor does over time; act returns true when it is done. */
public abstract class Action {
    protected Actor actor;

    public void setActor(Actor actor) {
        this.actor = actor;
    }

    public abstract boolean act(float delta);
}
