// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

/** Hears that a widget changed, such as a button checked or a list selection. */
public abstract class ChangeListener implements EventListener {
    public boolean handle(Event event) {
        if (!(event instanceof ChangeEvent)) return false;
        changed((ChangeEvent) event, event.getTarget());
        return false;
    }

    public abstract void changed(ChangeEvent event, Actor actor);

    /** Fired by a widget on itself when it changes; cancelling it undoes the change. */
    public static class ChangeEvent extends Event {
    }
}
