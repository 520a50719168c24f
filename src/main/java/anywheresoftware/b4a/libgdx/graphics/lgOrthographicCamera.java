/*
 * Wraps a camera given at construction; the field is final, so the wrapper always refers to that
 * one camera.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Camera;

@BA.ShortName("lgOrthographicCamera")
public class lgOrthographicCamera {
	private final Camera _camera;

	public lgOrthographicCamera(Camera Camera) {
		_camera = Camera;
	}

	public Camera getInternalObject() {
		return _camera;
	}
}
