// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * A thing on the stage: its bounds in its parent, its listeners and actions. The fork adds the
 * B4A hooks Initialize (the BA and event prefix) and Draw (drawing with a wrapper batch).
 */
public class Actor {
    protected BA _ba;
    protected String _evtPrefix = "";
    Group parent;
    Stage stage;
    float x, y, width, height;
    final Array<EventListener> listeners = new Array<>();
    final Array<EventListener> captureListeners = new Array<>();
    final Array<Action> actions = new Array<>();

    public void Initialize(BA ba, String evtPrefix) {
        _ba = ba;
        _evtPrefix = evtPrefix.toLowerCase(BA.cul);
    }

    public void Draw(lgSpriteBatch batch, float parentAlpha) {
        draw(batch.getInternalObject(), parentAlpha);
    }

    public void draw(Batch batch, float parentAlpha) {
    }

    /** Runs the actions, dropping those that are done. */
    public void act(float delta) {
        for (Action action : actions.toArray(new Action[0])) {
            // A finished action keeps this actor here; libGDX also calls setActor(null) on it when
            // it removes it.
            if (action.act(delta)) actions.removeValue(action, true);
        }
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public boolean addListener(EventListener listener) {
        if (listeners.contains(listener)) return false;
        return listeners.add(listener);
    }

    public boolean removeListener(EventListener listener) {
        return listeners.removeValue(listener, true);
    }

    public boolean addCaptureListener(EventListener listener) {
        if (captureListeners.contains(listener)) return false;
        return captureListeners.add(listener);
    }

    public boolean removeCaptureListener(EventListener listener) {
        return captureListeners.removeValue(listener, true);
    }

    /**
     * Hands the event to the capture listeners from the root down to this actor, then to the
     * listeners from this actor up to the root. True when it was cancelled.
     */
    public boolean fire(Event event) {
        if (event.stage == null) event.stage = stage;
        event.target = this;
        Array<Actor> path = new Array<>();
        for (Actor a = this; a != null; a = a.parent) path.add(0, a);
        event.capture = true;
        for (Actor a : path) notify(a, a.captureListeners, event);
        event.capture = false;
        for (int i = path.size() - 1; i >= 0; i--) notify(path.get(i), path.get(i).listeners, event);
        return event.cancelled;
    }

    private static void notify(Actor actor, Array<EventListener> listeners, Event event) {
        event.listenerActor = actor;
        for (EventListener listener : listeners.toArray(new EventListener[0])) {
            if (listener.handle(event)) event.handle();
        }
    }

    /** This actor when the point (in its own coordinates) is inside it. */
    public Actor hit(float x, float y, boolean touchable) {
        // The touchable argument is ignored here; libGDX returns null when touchable is true and
        // the actor is not touchable-enabled.
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public Vector2 stageToLocalCoordinates(Vector2 point) {
        // Only positions are subtracted here; libGDX also undoes each ancestor's rotation and
        // scale.
        for (Actor a = this; a != null; a = a.parent) {
            point.x -= a.x;
            point.y -= a.y;
        }
        return point;
    }

    public Stage getStage() {
        return stage;
    }

    void setStage(Stage stage) {
        this.stage = stage;
    }

    public Group getParent() {
        return parent;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setSize(float width, float height) {
        setWidth(width);
        setHeight(height);
    }

    /** The size the actor's content asks for; none for a plain actor. */
    public float getPrefWidth() {
        return 0;
    }

    public float getPrefHeight() {
        return 0;
    }

    /** Takes the preferred size and places the content. */
    public void pack() {
        setSize(getPrefWidth(), getPrefHeight());
        layout();
    }

    /** Places the content in the actor's bounds. */
    public void layout() {
    }
}
