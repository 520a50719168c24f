/*
 * Creates a libGDX sprite batch on Initialize and exposes it as the general Batch type; the value
 * is null before Initialize.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

@BA.ShortName("lgSpriteBatch")
public class lgSpriteBatch {
	private SpriteBatch _batch;

	public void Initialize() {
		_batch = new SpriteBatch();
	}

	public Batch getInternalObject() {
		return _batch;
	}
}
