/*
 * Holds a libGDX texture region, either handed in through the constructor or covering a whole
 * lgTexture through InitializeWithTexture.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

@BA.ShortName("lgTextureRegion")
public class lgTextureRegion {
	private TextureRegion _region;

	/**
	 * Leaves the region null until InitializeWithTexture is called.
	 */
	public lgTextureRegion() {
	}

	public lgTextureRegion(TextureRegion Region) {
		_region = Region;
	}

	/** The whole texture as a region. */
	public void InitializeWithTexture(lgTexture Texture) {
		_region = new TextureRegion(Texture.getInternalObject());
	}

	public TextureRegion getInternalObject() {
		return _region;
	}
}
