// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d;

/** Something that happens to an actor, handed to its listeners. */
public class Event {
    Stage stage;
    Actor target, listenerActor;
    boolean capture, handled, cancelled;

    public Stage getStage() {
        return stage;
    }

    public Actor getTarget() {
        return target;
    }

    public Actor getListenerActor() {
        return listenerActor;
    }

    public void handle() {
        handled = true;
    }

    public boolean isHandled() {
        return handled;
    }

    public void cancel() {
        // Only cancelled is set; libGDX's cancel also stops and handles the event.
        cancelled = true;
    }
}
