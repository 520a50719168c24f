// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d;

/** A touch or key event. */
public class InputEvent extends Event {
    public enum Type { touchDown, touchUp, touchDragged, keyDown, keyUp, keyTyped }

    Type type;
    float stageX, stageY;
    int pointer, button, keyCode;
    char character;

    public float getStageX() {
        return stageX;
    }

    public float getStageY() {
        return stageY;
    }
}
