// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx;

import com.badlogic.gdx.utils.Array;

/** Hands each input event to its processors in order, until one handles it. */
public class InputMultiplexer implements InputProcessor {
    private final Array<InputProcessor> processors = new Array<>();

    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    public void removeProcessor(InputProcessor processor) {
        processors.removeValue(processor, true);
    }

    public Array<InputProcessor> getProcessors() {
        return processors;
    }

    public boolean keyDown(int keycode) {
        for (InputProcessor p : processors) if (p.keyDown(keycode)) return true;
        return false;
    }

    public boolean keyUp(int keycode) {
        for (InputProcessor p : processors) if (p.keyUp(keycode)) return true;
        return false;
    }

    public boolean keyTyped(char character) {
        for (InputProcessor p : processors) if (p.keyTyped(character)) return true;
        return false;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor p : processors) if (p.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }
}
