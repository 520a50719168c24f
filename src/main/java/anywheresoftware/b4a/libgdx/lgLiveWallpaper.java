/*
 * Runs libGDX as an Android live wallpaper configured from B4A. LW_Manager.Initialize must run
 * first, because it stores the BA, the configuration and a LibGDX instance holding the lowercased
 * event prefix in static fields. onCreateApplication later reads those fields to start libGDX with
 * the wallpaper listener. The manager's other members read the service's app field or the lgGdx
 * accessors, and return null or log a warning while those are not ready.
 */
package anywheresoftware.b4a.libgdx;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.audio.lgAudio;
import anywheresoftware.b4a.libgdx.graphics.lgGraphics;
import anywheresoftware.b4a.libgdx.input.lgInput;
import anywheresoftware.b4a.libgdx.net.lgNet;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidClipboard;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

@BA.Hide
public class lgLiveWallpaper extends AndroidLiveWallpaperService {

	/**
	 * These fields are shared between the static manager and the service instance, and stay null
	 * until LW_Manager.Initialize runs.
	 */
	static AndroidApplicationConfiguration _config;
	static LibGDX _LG;
	static BA _ba;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// The companion service class is looked up by the package name plus .wallpaperservice;
			// if it is absent, the error is logged and rethrown, so the wallpaper fails to create.
			Intent i = new Intent(this,Class.forName(getPackageName() + ".wallpaperservice"));
			startService(i);
		} catch (ClassNotFoundException e) {
			Common.Log("WallpaperService not found.");
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		// The listener copies _LG's event prefix, so Initialize must have set it before this
		// point.
		initialize(_ba, new LibGDX.LW_Listener(_ba, _LG), _config);
	}

	@BA.ShortName("lgLiveWallpaper")
	public static class LW_Manager {

		public final static int LOGLEVEL_None = 0;
		public final static int LOGLEVEL_Error = 1;
		public final static int LOGLEVEL_Info = 2;
		public final static int LOGLEVEL_Debug = 3;

		private static boolean _isInitialized = false;

		/*
		 * Initialize the Live Wallpaper.
		 */
		public static void Initialize(BA ba, AndroidApplicationConfiguration Configuration, boolean GetTouchEvents, String EvtPrefix) {
			lgLiveWallpaper._ba = ba;
			// This LibGDX object is not initialized as an activity here; it carries the event
			// prefix and log level for the listener.
			lgLiveWallpaper._LG = new LibGDX();
			_LG._evtPrefix = EvtPrefix.toLowerCase(BA.cul);
			lgLiveWallpaper._config = Configuration; 
			// Configuration must not be null, and the touch flag is written onto the caller's
			// object itself.
			_config.getTouchEventsForLiveWallpaper = GetTouchEvents;
			_isInitialized = true;
		}
		
		public boolean IsInitialized() {
			return _isInitialized;
		}

		/**
		 * Each of these accessors returns null until Initialize has set the flag.
		 */
		public static lgAudio getAudio() {
			return _isInitialized ? lgGdx.Audio : null;
		}

		/*
		 * Gets the AndroidFiles instance of LibGDX
		 */
		public static AndroidFiles getFiles() {
			return _isInitialized ? lgGdx.Files : null;
		}

		public static lgGraphics Graphics() {
			return _isInitialized ? lgGdx.Graphics : null;
		}

		public static lgInput Input() {
			return _isInitialized ? lgGdx.Input : null;
		}

		public static lgNet Net() {
			return _isInitialized ? lgGdx.Net : null;
		}

		public int getLogLevel() {
			return app.getLogLevel();
		}

		public void setLogLevel(int logLevel) {
			// DEBUG is turned on only for LOGLEVEL_Debug (3); the level is also stored on _LG,
			// whose logLevel the listener checks before its debug lines.
			DEBUG = logLevel == LOGLEVEL_Debug;
			_LG.setLogLevel(logLevel);
			if(app == null) {
				BA.Log("Warning! To get all debug info, you should set LogLevel in the Create event of libGDX.");
			}
			else {
				app.setLogLevel(logLevel);
			}
		}

		public int getVersion() {
			return app.getVersion();
		}

	    public long getJavaHeap() {
	    	return app.getJavaHeap();
	    }

	    public long getNativeHeap() {
	    	return app.getNativeHeap();
	    }

	    /**
	     * Returns the AndroidClipboard instance
	     */
	    public AndroidClipboard getClipboard() {
	    	return app.getClipboard();
	    }

		/**
		 * Submit event to UI for execution.
		 */
		public  void CallSubUI(final BA ba, final String SubName, final Object Parameter) {
			// Until libGDX has created the app there is no runnables list to queue on, so the call
			// is dropped with a log message.
			if(app == null) {
				BA.Log("Failure! CallSubUI is meant to be used in the libGdx events.");
				return;
			}
			// This is the same queue-then-request-render path as LibGDX.CallSubUI, applied to the
			// wallpaper's app.
			synchronized (app.runnables) {
				app.runnables.add(new Runnable() {
					public void run() {
						ba.raiseEventFromUI(this, SubName.toLowerCase(BA.cul), Parameter);
					}
				});
				lgGdx.Graphics.RequestRendering();
			}
		}
		public String LibGDXVersion() {
			return "1.0.0";
		}
	}
	
}
