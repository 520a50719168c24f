/*
 * Holds a libGDX texture made from a width and height; getInternalObject returns null until
 * Initialize runs, and lgTextureRegion reads it from there.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Texture;

@BA.ShortName("lgTexture")
public class lgTexture {
	private Texture _texture;

	/** Creates an empty texture of the given size. */
	public void Initialize(int Width, int Height) {
		_texture = new Texture(Width, Height);
	}

	public Texture getInternalObject() {
		return _texture;
	}
}
