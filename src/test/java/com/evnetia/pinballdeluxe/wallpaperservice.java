/*
 * An Android service whose creation passes three values to lgLiveWallpaper.LW_Manager.Initialize:
 * a B4A context built for this class, a default libGDX application configuration, and the prefix
 * "LW". The static _lw_ methods each pass one event name, plus some of their arguments, to
 * lgmodule.record and return its result.
 */
package com.evnetia.pinballdeluxe;

import static anywheresoftware.b4a.libgdx.lgmodule.record;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.lgLiveWallpaper;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * A live wallpaper's B4A service module, in the app's package where lgLiveWallpaper starts it and
 * lgStage recognises it by name. Its create sets up the wallpaper; its subs record the events.
 */
public class wallpaperservice extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        lgLiveWallpaper.LW_Manager.Initialize(new BA(this, null, wallpaperservice.class), new AndroidApplicationConfiguration(), false, "LW");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    public static String _lw_create() { return record("lw_create"); }
    public static String _lw_resize(int w, int h) { return record("lw_resize", w, h); }
    public static String _lw_render() { return record("lw_render"); }
    public static String _lw_pause() { return record("lw_pause"); }
    public static String _lw_resume() { return record("lw_resume"); }
    public static String _lw_dispose() { return record("lw_dispose"); }
    public static String _lw_offsetchange(float x, float y, float xStep, float yStep, int xPixels, int yPixels) {
        // Only x, xStep and xPixels are recorded. The three y values are dropped, so each record
        // of this event carries three arguments.
        return record("lw_offsetchange", x, xStep, xPixels);
    }
    public static String _lw_previewstatechange(boolean preview) { return record("lw_previewstatechange", preview); }
}
