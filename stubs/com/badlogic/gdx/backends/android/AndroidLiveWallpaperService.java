// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.backends.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.ApplicationListener;

/**
 * A live wallpaper's service: on create it makes the application through onCreateApplication,
 * whose initialize runs the listener on a view of the wallpaper's size.
 */
public class AndroidLiveWallpaperService extends Service {
    protected static AndroidApplication app;
    public static boolean DEBUG = false;

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateApplication();
    }

    public void onCreateApplication() {
    }

    public void initialize(BA ba, ApplicationListener listener, AndroidApplicationConfiguration config) {
        app = new AndroidApplication();
        app.initializeForView(ba, listener, config);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
