// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * The fork's stage: a root group of the stage's size shown in a viewport of the screen. Touches
 * go to the actor they hit and then to the listeners that took the touch down; keys go to the
 * keyboard focus.
 */
public class Stage extends InputAdapter implements Disposable {
    private final Group root = new Group();
    private final lgSpriteBatch batch;
    private Camera camera = new Camera();
    private Actor keyboardFocus;
    private float width, height, viewportX, viewportY, viewportWidth, viewportHeight;
    private final Array<TouchFocus> touchFocuses = new Array<>();

    private static class TouchFocus {
        EventListener listener;
        Actor listenerActor, target;
        int pointer, button;
    }

    /** wrapper and ba, the fork's B4A hooks, are the lgStage and the module that made it. */
    public Stage(float width, float height, boolean keepAspectRatio, lgSpriteBatch batch, lgStage wrapper, BA ba, String evtPrefix) {
        if (batch == null) {
            batch = new lgSpriteBatch();
            batch.Initialize();
        }
        this.batch = batch;
        root.setStage(this);
        setViewport(width, height, keepAspectRatio);
    }

    /** Fits the stage size into the screen; keeping the aspect ratio leaves gutters. */
    public void setViewport(float width, float height, boolean keepAspectRatio) {
        float screenW = Gdx.graphics.getWidth(), screenH = Gdx.graphics.getHeight();
        float scale = Math.min(screenW / width, screenH / height);
        float w = keepAspectRatio ? width * scale : screenW, h = keepAspectRatio ? height * scale : screenH;
        setViewport(width, height, keepAspectRatio, (screenW - w) / 2, (screenH - h) / 2, w, h);
    }

    public void setViewport(float stageWidth, float stageHeight, boolean keepAspectRatio, float viewportX, float viewportY,
            float viewportWidth, float viewportHeight) {
        this.width = stageWidth;
        this.height = stageHeight;
        this.viewportX = viewportX;
        this.viewportY = viewportY;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        root.setSize(stageWidth, stageHeight);
        camera.viewportWidth = stageWidth;
        camera.viewportHeight = stageHeight;
        camera.x = stageWidth / 2;
        camera.y = stageHeight / 2;
    }

    /** Screen pixels (y down) to stage units (y up). */
    public Vector2 screenToStageCoordinates(Vector2 screen) {
        screen.x = (screen.x - viewportX) * width / viewportWidth;
        screen.y = (Gdx.graphics.getHeight() - screen.y - viewportY) * height / viewportHeight;
        return screen;
    }

    public Vector2 stageToScreenCoordinates(Vector2 stage) {
        stage.x = stage.x * viewportWidth / width + viewportX;
        stage.y = Gdx.graphics.getHeight() - (stage.y * viewportHeight / height + viewportY);
        return stage;
    }

    private InputEvent event(InputEvent.Type type, float stageX, float stageY, int pointer, int button) {
        InputEvent event = new InputEvent();
        event.stage = this;
        event.type = type;
        event.stageX = stageX;
        event.stageY = stageY;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 p = screenToStageCoordinates(new Vector2(screenX, screenY));
        Actor target = hit(p.x, p.y, true);
        if (target == null) target = root;
        InputEvent event = event(InputEvent.Type.touchDown, p.x, p.y, pointer, button);
        target.fire(event);
        return event.isHandled();
    }

    private boolean toFocuses(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        Vector2 p = screenToStageCoordinates(new Vector2(screenX, screenY));
        boolean handled = false;
        for (TouchFocus focus : touchFocuses.toArray(new TouchFocus[0])) {
            if (focus.pointer != pointer || type == InputEvent.Type.touchUp && focus.button != button) continue;
            if (type == InputEvent.Type.touchUp) touchFocuses.removeValue(focus, true);
            InputEvent event = event(type, p.x, p.y, pointer, button);
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            handled |= focus.listener.handle(event);
        }
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocuses(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return toFocuses(InputEvent.Type.touchUp, screenX, screenY, pointer, button);
    }

    private boolean key(InputEvent.Type type, int keyCode, char character) {
        InputEvent event = event(type, 0, 0, 0, 0);
        event.keyCode = keyCode;
        event.character = character;
        (keyboardFocus == null ? root : keyboardFocus).fire(event);
        return event.isHandled();
    }

    @Override
    public boolean keyDown(int keyCode) {
        return key(InputEvent.Type.keyDown, keyCode, (char) 0);
    }

    @Override
    public boolean keyUp(int keyCode) {
        return key(InputEvent.Type.keyUp, keyCode, (char) 0);
    }

    @Override
    public boolean keyTyped(char character) {
        return key(InputEvent.Type.keyTyped, 0, character);
    }

    public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    public void removeTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        for (TouchFocus f : touchFocuses.toArray(new TouchFocus[0])) {
            if (f.listener == listener && f.listenerActor == listenerActor && f.target == target && f.pointer == pointer
                    && f.button == button) touchFocuses.removeValue(f, true);
        }
    }

    /**
     * libGDX sends each listener with touch focus a touchUp event before dropping it, so it can
     * clean up; this stub drops them without any event.
     */
    public void cancelTouchFocus() {
        touchFocuses.clear();
    }

    /** Drops every touch focus but the given listener's on the given actor. */
    public void cancelTouchFocus(EventListener listener, Actor listenerActor) {
        // Here the dropped listeners are just removed, where libGDX first sends each of them a
        // touchUp event.
        for (TouchFocus f : touchFocuses.toArray(new TouchFocus[0])) {
            if (f.listener != listener || f.listenerActor != listenerActor) touchFocuses.removeValue(f, true);
        }
    }

    public void act() {
        act(Gdx.graphics.getDeltaTime());
    }

    /**
     * libGDX's Stage also fires enter and exit events for the actors under the pointers before
     * acting the root; this stub only acts the root.
     */
    public void act(float delta) {
        root.act(delta);
    }

    /**
     * This stub only hands the root to the batch, while libGDX's Stage also updates the camera,
     * sets the batch's projection and wraps the drawing in batch begin and end.
     */
    public void draw() {
        root.Draw(batch, 1);
    }

    public void addAction(Action action) {
        root.addAction(action);
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public Array<Actor> getActors() {
        return root.getChildren();
    }

    public boolean addListener(EventListener listener) {
        return root.addListener(listener);
    }

    public boolean removeListener(EventListener listener) {
        return root.removeListener(listener);
    }

    public boolean addCaptureListener(EventListener listener) {
        return root.addCaptureListener(listener);
    }

    public boolean removeCaptureListener(EventListener listener) {
        return root.removeCaptureListener(listener);
    }

    public Actor hit(float stageX, float stageY, boolean touchable) {
        return root.hit(stageX, stageY, touchable);
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getGutterWidth() {
        return viewportX;
    }

    public float getGutterHeight() {
        return viewportY;
    }

    public lgSpriteBatch SpriteBatch() {
        return batch;
    }

    public Actor getKeyboardFocus() {
        return keyboardFocus;
    }

    public void setKeyboardFocus(Actor actor) {
        keyboardFocus = actor;
    }

    public Group getRoot() {
        return root;
    }

    /** Takes the keyboard and touch focus from the actor. */
    public void unfocus(Actor actor) {
        if (keyboardFocus == actor) keyboardFocus = null;
        for (TouchFocus f : touchFocuses.toArray(new TouchFocus[0])) {
            if (f.listenerActor == actor) touchFocuses.removeValue(f, true);
        }
    }

    public void unfocusAll() {
        keyboardFocus = null;
        cancelTouchFocus();
    }

    public void clear() {
        unfocusAll();
        root.clearChildren();
    }

    /**
     * libGDX also disposes the batch when the stage made it itself; this stub only clears, so a
     * batch built in the constructor is never disposed.
     */
    public void dispose() {
        clear();
    }
}
