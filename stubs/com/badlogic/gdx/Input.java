// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx;

import android.content.Context;
import android.view.WindowManager;

/** The device's input: its rotation and the processor that gets the events. */
public class Input {
    private final Context context;
    private InputProcessor processor;

    public Input(Context context) {
        this.context = context;
    }

    /** The display's rotation in degrees: 0, 90, 180 or 270. */
    public int getRotation() {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() * 90;
    }

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }
}
