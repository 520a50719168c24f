// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.ApplicationListener;

/**
 * A live wallpaper's service. The first engine Android starts makes the application through
 * onCreateApplication, whose initialize runs the listener on a view that the engine lays out at
 * the wallpaper's size. The engine's visibility, offsets and preview state reach the listener,
 * and the end of the last engine disposes it.
 */
public class AndroidLiveWallpaperService extends WallpaperService {
    protected static AndroidApplication app;
    public static boolean DEBUG = false;
    private ApplicationListener listener;
    private int engines = 0;
    private boolean paused = false;

    public void onCreateApplication() {
    }

    public void initialize(BA ba, ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        app = new AndroidApplication();
        app.initializeForView(ba, listener, config);
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    /** The host's engine: it draws nothing. */
    class WallpaperEngine extends Engine {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            if (engines++ == 0) {
                paused = false;
                onCreateApplication();
            }
            if (listener instanceof AndroidWallpaperListener) {
                ((AndroidWallpaperListener) listener).previewStateChange(isPreview());
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            app.graphics.getView().layout(0, 0, width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible == paused) {
                paused = !visible;
                if (visible) listener.resume(); else listener.pause();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            if (listener instanceof AndroidWallpaperListener) {
                ((AndroidWallpaperListener) listener).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (--engines == 0) listener.dispose();
        }
    }
}
