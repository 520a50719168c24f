/*
 * Keeps a list of screens and one current screen, and passes the libGDX lifecycle on to the
 * current screen. Initialize must be called first, because it creates the list and registers the
 * manager in LibGDX.ScreenMgr. The listener then reaches the current screen through Resize,
 * Render, Pause, Resume and Hide. Each screen raises its own prefixed B4A events for show, hide,
 * resize, render, pause and resume.
 */
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;

//lgScreenManager
@BA.ShortName("lgScreenManager")
public class lgScreenManager {
	private LibGDX _LG = null;
	private Array<lgScreen> _Screens;
	private lgScreen _CurrentScreen;

	public void Initialize(LibGDX LG) {
		this._LG = LG;
		// Calling Initialize again empties the list and drops the current screen without hiding
		// it.
		this._Screens = new Array<>();
		this._CurrentScreen = null;
		LG.ScreenMgr = this;
	}

	public lgScreen AddScreen(BA ba, String evtPrefix) {
        // The new screen shares this manager's LibGDX, which it reads for the log level.
        lgScreen NewScreen = new lgScreen(ba, _LG, evtPrefix.toLowerCase(BA.cul));
        this._Screens.add(NewScreen);
		return NewScreen;
	}

	public boolean RemoveScreen(lgScreen Screen) {
		// Screens are matched by identity, and removing the current screen neither hides it nor
		// clears it.
		return _Screens.removeValue(Screen, true);
	}

	public lgScreen getCurrentScreen() {
		return _CurrentScreen;
	}

    public void setCurrentScreen(lgScreen Screen) {
    	// Setting the same screen again does nothing, so it gets no second show or resize.
    	if(_CurrentScreen != Screen)
    	{
    		if(_CurrentScreen != null)
    			_CurrentScreen.hide();
    		_CurrentScreen = Screen;
    		if(_CurrentScreen != null)
    		{
    			_CurrentScreen.show();
    	        // A newly shown screen gets an immediate resize with the present size, for example
    	        // 1280x720, rather than waiting for the next device resize.
    	        _CurrentScreen.resize(lgGdx.Graphics.getWidth(), lgGdx.Graphics.getHeight());
    		}
    	}
	}

	@BA.Hide
	public void Resize(int width, int height) {
        if(_CurrentScreen!=null)
        	_CurrentScreen.resize(width, height);
	}

	@BA.Hide
	public void Render() {
        // The delta is libGDX's time since the last frame, in seconds.
        if(_CurrentScreen != null)
        	_CurrentScreen.render(Gdx.graphics.getDeltaTime());
	}

	@BA.Hide
	public void Pause() {
        if(_CurrentScreen != null)
        	_CurrentScreen.pause();
	}

	@BA.Hide
	public void Resume() {
        if(_CurrentScreen != null)
        	_CurrentScreen.resume();
	}

	@BA.Hide
	public void Hide() {
        if(_CurrentScreen != null)
        	_CurrentScreen.hide();
	}

	// lgScreen
	@BA.ShortName("lgScreen")
	public static class lgScreen implements Screen {

		private final BA _ba;
		private final LibGDX _LG;
		private final String _evtPrefix;

		/**
		 * This constructor leaves _ba and _LG null; screens made by AddScreen have both set.
		 */
		public lgScreen() {
			_ba = null;
			_LG = null;
			_evtPrefix = "";
		}
		public lgScreen(BA ba, LibGDX LG, String evtPrefix) {
			this._ba = ba;
			this._LG = LG;
			this._evtPrefix = evtPrefix;
		}

		@Override
		@BA.Hide
		public void render(float delta) {
			_ba.raiseEvent2(this, false, _evtPrefix + "_render", false, delta);
		}

		@Override
		@BA.Hide
		public void resize(int width, int height) {
	        if ( _LG.getLogLevel() >= LibGDX.LOGLEVEL_Debug)
	        	BA.Log("---- SCREEN RESIZE " + width + "x"+ height + " ----");
			_ba.raiseEvent2(this, false, _evtPrefix + "_resize", false, width, height);
		}

		@Override
		@BA.Hide
		public void show() {
	        if ( _LG.getLogLevel() >= LibGDX.LOGLEVEL_Debug)
	        	BA.Log("---- SCREEN SHOW ----");
			_ba.raiseEvent2(this, false, _evtPrefix + "_show", false);
		}

		@Override
		@BA.Hide
		public void hide() {
	        if ( _LG.getLogLevel() >= LibGDX.LOGLEVEL_Debug)
	        	BA.Log("---- SCREEN HIDE ----");
			_ba.raiseEvent2(this, false, _evtPrefix + "_hide", false);
		}

		@Override
		@BA.Hide
		public void pause() {
	        if ( _LG.getLogLevel() >= LibGDX.LOGLEVEL_Debug)
	        	BA.Log("---- SCREEN PAUSE ----");
	        // The pause event passes true as the second argument, as the listener's pause and
	        // dispose events do.
	        _ba.raiseEvent2(this, true, _evtPrefix + "_pause", false);
		}

		@Override
		@BA.Hide
		public void resume() {
	        if ( _LG.getLogLevel() >= LibGDX.LOGLEVEL_Debug)
	        	BA.Log("---- SCREEN RESUME ----");
			_ba.raiseEvent2(this, false, _evtPrefix + "_resume", false);
		}

		@Override
		@BA.Hide
		public void dispose() {
		}

	} // lgScreen

} // lgScreenManager
