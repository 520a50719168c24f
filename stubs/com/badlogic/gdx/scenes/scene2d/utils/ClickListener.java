// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Takes a touch down and calls clicked when it is lifted over the actor. With a B4A event prefix
 * (the fork's Initialize hook) a click also raises "<prefix>_click".
 */
public class ClickListener extends InputListener {
    private boolean pressed;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Takes any pointer and button, even while already pressed; libGDX's ClickListener refuses
        // a second press and, on the first pointer, other buttons.
        pressed = true;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed && event.getListenerActor().hit(x, y, true) != null) {
            clicked(event, x, y);
            if (_evtPrefix.length() > 0) _ba.raiseEvent2(event.getListenerActor(), false, _evtPrefix + "_click", false);
        }
        pressed = false;
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
