/*
 * Passes width, height and render requests straight to Gdx.graphics, so each call reads the
 * application that is running at that moment.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Gdx;

/** The running application's graphics. */
@BA.ShortName("lgGraphics")
public class lgGraphics {
	public int getWidth() {
		return Gdx.graphics.getWidth();
	}

	public int getHeight() {
		return Gdx.graphics.getHeight();
	}

	/** Asks for a frame to be rendered. */
	public void RequestRendering() {
		Gdx.graphics.requestRendering();
	}
}
