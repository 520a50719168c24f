// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The application's surface: its size, and render requests that run a frame on the main thread. */
public class Graphics {
    private final View view;
    private final Runnable frame;
    private long lastFrame = System.nanoTime();
    private float deltaTime = 0;
    private boolean requested = false;

    public Graphics(View view, Runnable frame) {
        this.view = view;
        this.frame = frame;
    }

    public View getView() {
        return view;
    }

    public int getWidth() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    /** Seconds between the last two frames. */
    public float getDeltaTime() {
        return deltaTime;
    }

    /** Runs one frame soon on the main thread; requests before it runs make one frame. */
    public void requestRendering() {
        if (requested) return;
        requested = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            requested = false;
            long now = System.nanoTime();
            deltaTime = (now - lastFrame) / 1e9f;
            lastFrame = now;
            frame.run();
        });
    }
}
