/*
 * Bridges a libGDX Android application to B4A events. Each Initialize variant sets the lowercased
 * event prefix and then builds a listener, which copies that prefix. The listener turns each
 * libGDX lifecycle call (create, resize, render, pause, resume and dispose) into a prefixed event.
 * It also forwards the call to the screen manager once one has registered itself in ScreenMgr. A
 * subclass of the listener adds wallpaper offset and preview events, and CallSubUI queues work on
 * the render thread that then raises a sub from the UI thread.
 */
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidClipboard;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

@BA.Author("Wrapped by Alex Example")
@BA.ShortName("LibGDX")
@BA.Version(0.98f)
@BA.ActivityObject
public class LibGDX extends AndroidApplication {

	public final static int LOGLEVEL_None = 0;
	public final static int LOGLEVEL_Error = 1;
	public final static int LOGLEVEL_Info = 2;
	public final static int LOGLEVEL_Debug = 3;

	/**
	 * Lowercased event prefix; every Initialize variant sets it before building the listener,
	 * because the listener copies it in its constructor.
	 */
	String _evtPrefix;
	/** The screen manager registered by lgScreenManager.Initialize; the listener forwards to it. */
	lgScreenManager ScreenMgr;

	public static void LIBRARY_DOC(){

	}

    public LibGDX() {
	}

	/*
	 * Calls initialize with the default configuration.
	 */
	public void Initialize(BA ba, String evtPrefix) {
		_evtPrefix = evtPrefix.toLowerCase(BA.cul);
		this.initialize(ba, new LibGDX_Listener(ba, this));
	}

	/*
	 * Calls initialize with a user configuration
	 */
	public void Initialize2(BA ba,AndroidApplicationConfiguration Configuration, String evtPrefix) {
		_evtPrefix = evtPrefix.toLowerCase(BA.cul);
		this.initialize(ba, new LibGDX_Listener(ba, this),Configuration);
	}

	/*
	 * Returns the view created by the libGdx
	 */
	public ConcreteViewWrapper InitializeView(BA ba, String evtPrefix) {
		_evtPrefix = evtPrefix.toLowerCase(BA.cul);
		ConcreteViewWrapper V = new ConcreteViewWrapper();
		// initializeForView returns the libGDX view rather than making it the activity content, so
		// it is wrapped for B4A code to add to a layout.
		V.setObject(this.initializeForView(ba, new LibGDX_Listener(ba, this)));
		return V;
	}

	/*
	 * Returns the view created by the libGdx with a user configuration.
	 */
	public ConcreteViewWrapper InitializeView2(BA ba, AndroidApplicationConfiguration Configuration, String evtPrefix) {
		_evtPrefix = evtPrefix.toLowerCase(BA.cul);
		ConcreteViewWrapper V = new ConcreteViewWrapper();
		V.setObject(this.initializeForView(ba, new LibGDX_Listener(ba, this), Configuration));
		return V;
	}

	public boolean IsInitialized() {
		// graphics is set by the libGDX initialize calls, so this reports false before any
		// Initialize method has run.
		return this.graphics != null;
	}

	public AndroidClipboard Clipboard() {
		return (AndroidClipboard) this.getClipboard();
	}

	public void CallSubUI(final BA ba, final String SubName, final Object Parameter) {
		// Adds to the runnables list that libGDX drains on its render thread, holding its lock,
		// then requests a frame so the runnable runs even when continuous rendering is off; the
		// runnable raises SubName, lowercased, through raiseEventFromUI.
		synchronized (this.runnables) {
			this.runnables.add(new Runnable() {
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

    /**
     * Listener used by the live wallpaper service; it adds the wallpaper offset and preview
     * callbacks as _offsetchange and _previewstatechange events with the same prefix.
     */
    static class LW_Listener extends LibGDX_Listener implements AndroidWallpaperListener {

    	public LW_Listener(BA ba, LibGDX LG) {
			super(ba, LG);
    	}

		@Override
		public void offsetChange(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        	this._ba.raiseEvent2(this, false, this._evtPrefix + "_offsetchange", false, xOffset, yOffset, xOffsetStep,
        			yOffsetStep, xPixelOffset, yPixelOffset);

		}

		@Override
		public void previewStateChange(boolean isPreview) {
        	this._ba.raiseEvent2(this, false, this._evtPrefix + "_previewstatechange", false, isPreview);
		}

    }

	/**
	 * Builds each event name as prefix plus suffix, so prefix game gives game_render, and forwards
	 * each call to ScreenMgr when that is set.
	 */
	private static class LibGDX_Listener implements ApplicationListener {

    	protected BA _ba;
    	protected String _evtPrefix;
		/**
		 * Device rotation seen at create or at the last orientation-driven dispose; pause compares
		 * the current rotation against it.
		 */
		private int Rotation;
		/**
		 * True from create until the first resize, so that first resize raises the B4A event but
		 * does not reach the screen manager.
		 */
		private boolean ResizeAfterCreate;
		private LibGDX _LG;

    	public LibGDX_Listener(BA ba, LibGDX LG) {
    		_ba = ba;
    		_LG = LG;
    		_evtPrefix = LG._evtPrefix;
    	}

		@Override
		public void create() {
			Rotation = lgGdx.Input.getRotation();
	        // Debug lines print only at LOGLEVEL_Debug (3); at Info (2) or lower nothing is logged
	        // here.
	        if ( _LG.logLevel >= LOGLEVEL_Debug)
	        	BA.Log("---- CREATE ----");
        	_ba.raiseEvent2(this, false, _evtPrefix + "_create", false);
			ResizeAfterCreate = true;
        }

        @Override
        public void dispose() {
        	// The current screen is hidden before the dispose event is raised.
        	if(_LG.ScreenMgr != null)
        		_LG.ScreenMgr.Hide();
	        if ( _LG.logLevel >= LOGLEVEL_Debug)
	        	BA.Log("---- DISPOSE ----");
        	_ba.raiseEvent2(this, true, _evtPrefix + "_dispose", false);
        }

        @Override
		public void render() {
			// The B4A render event fires before the current screen renders, on every frame.
			_ba.raiseEvent2(this, false, _evtPrefix + "_render", false);
			if(_LG.ScreenMgr != null)
				_LG.ScreenMgr.Render();
        }

        @Override
        public void resize(int width, int height) {
	        if ( _LG.logLevel >= LOGLEVEL_Debug)
	        	BA.Log("---- RESIZE " + width + "x"+ height + " ----");
        	_ba.raiseEvent2(this, false, _evtPrefix + "_resize", false, width, height);
			// Example: create followed by resize 800x480 raises game_resize only; a later resize
			// to 480x800 also resizes the current screen.
			if((_LG.ScreenMgr!= null) && (!ResizeAfterCreate)) {
				_LG.ScreenMgr.Resize(width, height);
			}
			ResizeAfterCreate = false;
		}

        @Override
        public void pause() {
	        if ( _LG.logLevel >= LOGLEVEL_Debug)
	        	BA.Log("---- PAUSE ----");
	        _ba.raiseEvent2(this, true, _evtPrefix + "_pause", false);
	        if(_LG.ScreenMgr != null)
	        	_LG.ScreenMgr.Pause();
        	// dispose when the orientation has changed
	        if(Rotation != lgGdx.Input.getRotation()
	        		&& _ba.activity!=null && !_ba.activity.isFinishing())
	        {
	        	// Storing the new rotation first means the next pause disposes again only after
	        	// another change; dispose raises the dispose event and hides the current screen,
	        	// and it runs only while the activity is not finishing.
	        	Rotation = lgGdx.Input.getRotation();
	        	dispose();
	        }
		}

		@Override
        public void resume() {
	        if ( _LG.logLevel >= LOGLEVEL_Debug)
	        	BA.Log("---- RESUME ----");
			_ba.raiseEvent2(this, false, _evtPrefix + "_resume", false);
	        if(_LG.ScreenMgr != null)
	        	_LG.ScreenMgr.Resume();
        }
    }


}
