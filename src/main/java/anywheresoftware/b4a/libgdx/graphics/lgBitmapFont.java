/*
 * Holds a libGDX bitmap font for B4A code; getInternalObject returns null until Initialize creates
 * the default font.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

@BA.ShortName("lgBitmapFont")
public class lgBitmapFont {
	private BitmapFont _font;

	/** The default font. */
	public void Initialize() {
		_font = new BitmapFont();
	}

	public BitmapFont getInternalObject() {
		return _font;
	}
}
