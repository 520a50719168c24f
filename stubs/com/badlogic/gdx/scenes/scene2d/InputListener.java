// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.math.Vector2;

/**
 * Turns input events into touch and key calls, in the listener actor's coordinates. A touchDown
 * that returns true gets the later drags and the touchUp of that pointer. The fork's hook
 * Initialize gives it the B4A module and an event prefix for the events it raises.
 */
public class InputListener implements EventListener {
    protected BA _ba;
    protected String _evtPrefix = "";

    public void Initialize(BA ba, String evtPrefix) {
        _ba = ba;
        _evtPrefix = evtPrefix.toLowerCase(BA.cul);
    }

    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) return false;
        InputEvent event = (InputEvent) e;
        Vector2 local = event.listenerActor.stageToLocalCoordinates(new Vector2(event.stageX, event.stageY));
        switch (event.type) {
            case touchDown:
                boolean handled = touchDown(event, local.x, local.y, event.pointer, event.button);
                if (handled && event.stage != null) {
                    event.stage.addTouchFocus(this, event.listenerActor, event.target, event.pointer, event.button);
                }
                return handled;
            case touchUp:
                touchUp(event, local.x, local.y, event.pointer, event.button);
                return true;
            case touchDragged:
                touchDragged(event, local.x, local.y, event.pointer);
                return true;
            case keyDown:
                return keyDown(event, event.keyCode);
            case keyUp:
                return keyUp(event, event.keyCode);
            default:
                return keyTyped(event, event.character);
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }

    public boolean keyUp(InputEvent event, int keycode) {
        return false;
    }

    public boolean keyTyped(InputEvent event, char character) {
        return false;
    }
}
