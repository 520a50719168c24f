// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;

/**
 * The fork's backend, made by the B4A library rather than being the activity: initialize gives
 * it a view and calls the listener's create, resize comes at the view's first layout and when its
 * size changes, and the activity's pause, resume and finishing destroy reach the listener. A
 * render request runs the queued runnables, then render.
 */
public class AndroidApplication implements Application {
    public Graphics graphics;
    public Input input;
    public final Array<Runnable> runnables = new Array<>();
    protected int logLevel = 2;
    private AndroidClipboard clipboard;
    private ApplicationListener listener;

    public void initialize(BA ba, ApplicationListener listener) {
        initialize(ba, listener, new AndroidApplicationConfiguration());
    }

    public void initialize(BA ba, ApplicationListener listener, AndroidApplicationConfiguration config) {
        View view = initializeForView(ba, listener, config);
        if (ba.activity != null) ba.activity.setContentView(view);
    }

    public View initializeForView(BA ba, ApplicationListener listener) {
        return initializeForView(ba, listener, new AndroidApplicationConfiguration());
    }

    public View initializeForView(BA ba, ApplicationListener listener, AndroidApplicationConfiguration config) {
        Context context = ba.activity != null ? ba.activity : ba.context;
        this.listener = listener;
        View view = new View(context);
        view.setFocusableInTouchMode(true);
        graphics = new Graphics(view, this::frame);
        input = new Input(context);
        clipboard = new AndroidClipboard(context);
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        view.setOnTouchListener((v, e) -> touch(e));
        view.setOnKeyListener((v, code, e) -> key(e));
        view.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            if (r - l != oldR - oldL || b - t != oldB - oldT) listener.resize(r - l, b - t);
        });
        if (ba.activity != null) follow(ba.activity);
        listener.create();
        return view;
    }

    private void frame() {
        Runnable[] queued;
        synchronized (runnables) {
            queued = runnables.toArray(new Runnable[0]);
            runnables.clear();
        }
        for (Runnable r : queued) r.run();
        listener.render();
    }

    private boolean touch(MotionEvent e) {
        // Input events reach the processor at once, on the UI thread; libGDX queues them and hands
        // them over on the render thread before render.
        InputProcessor p = input.getInputProcessor();
        if (p == null) return false;
        int x = (int) e.getX(), y = (int) e.getY();
        // Only the first finger is reported, always as pointer 0 with button 0, and a second
        // finger's down or up gives false; libGDX reports each finger under its own pointer index.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: return p.touchDown(x, y, 0, 0);
            case MotionEvent.ACTION_MOVE: return p.touchDragged(x, y, 0);
            case MotionEvent.ACTION_UP: return p.touchUp(x, y, 0, 0);
            default: return false;
        }
    }

    private boolean key(KeyEvent e) {
        InputProcessor p = input.getInputProcessor();
        if (p == null) return false;
        if (e.getAction() == KeyEvent.ACTION_UP) return p.keyUp(e.getKeyCode());
        boolean handled = p.keyDown(e.getKeyCode());
        // Backspace has no character of its own: it is typed as '\b'.
        char c = e.getKeyCode() == KeyEvent.KEYCODE_DEL ? '\b' : (char) e.getUnicodeChar();
        return c != 0 ? p.keyTyped(c) | handled : handled;
    }

    /** The activity's pause, later resumes and destroy reach the listener. */
    private void follow(final Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private boolean firstResume = true;

            public void onActivityPaused(Activity a) {
                if (a == activity) listener.pause();
            }

            public void onActivityResumed(Activity a) {
                if (a != activity) return;
                if (!firstResume) listener.resume();
                firstResume = false;
            }

            public void onActivityDestroyed(Activity a) {
                if (a != activity) return;
                // A configuration change recreates the activity without disposing.
                if (a.isFinishing()) listener.dispose();
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            public void onActivityCreated(Activity a, Bundle state) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }
        });
    }

    public AndroidClipboard getClipboard() {
        return clipboard;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /** The Android API level. */
    public int getVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    public long getNativeHeap() {
        return android.os.Debug.getNativeHeapAllocatedSize();
    }
}
