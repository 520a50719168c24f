/*
 * Wraps a libGDX array of actors given at construction; the reference is final, so the wrapper
 * always refers to that one array.
 */
package anywheresoftware.b4a.libgdx.utils;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/** A libGDX array of actors for B4A code. */
@BA.ShortName("lgArray")
public class lgArray {
	private final Array<Actor> _array;

	public lgArray(Array<Actor> Array) {
		_array = Array;
	}
}
