/*
 * Builds a libGDX nine-patch from a wrapped texture region; lgNinePatchDrawable reads it through
 * getInternalObject, which returns null until Initialize runs.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.g2d.NinePatch;

@BA.ShortName("lgNinePatch")
public class lgNinePatch {
	private NinePatch _patch;

	/** Cuts the region in nine; the edges keep the given sizes when stretched. */
	public void Initialize(lgTextureRegion Region, int Left, int Right, int Top, int Bottom) {
		// Region must already hold its texture region, because its inner object is handed to
		// NinePatch as it is.
		_patch = new NinePatch(Region.getInternalObject(), Left, Right, Top, Bottom);
	}

	public NinePatch getInternalObject() {
		return _patch;
	}
}
