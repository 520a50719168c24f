/*
 * Gathers the module wrappers into static singletons, each created once when the class loads, so
 * every B4A caller shares the same objects for the whole process.
 */
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.libgdx.audio.lgAudio;
import anywheresoftware.b4a.libgdx.graphics.lgGraphics;
import anywheresoftware.b4a.libgdx.input.lgInput;
import anywheresoftware.b4a.libgdx.net.lgNet;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.android.AndroidFiles;

/**
 * The libGDX modules for B4A code. Graphics and Input reach the application that runs now; the
 * input processors of the process are one multiplexer, which the stages share.
 */
@anywheresoftware.b4a.BA.ShortName("lgGdx")
public class lgGdx {
	public static final lgGraphics Graphics = new lgGraphics();
	public static final lgInput Input = new lgInput();
	public static final lgAudio Audio = new lgAudio();
	public static final AndroidFiles Files = new AndroidFiles();
	public static final lgNet Net = new lgNet();
	/**
	 * A single multiplexer for the process; processors added to it stay there across screens until
	 * they are removed.
	 */
	public static final InputMultiplexer InputProcessors = new InputMultiplexer();

	/**
	 * Reads Gdx.app anew on each call instead of caching it.
	 */
	public static Application App() {
		return Gdx.app;
	}
}
