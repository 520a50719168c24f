/*
 * Wraps a Box2D physics world for B4A code: Initialize builds it from the gravity vector and sleep
 * flag, and getInternalObject hands it out, null before that.
 */
package anywheresoftware.b4a.libgdx.box2d;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

@BA.ShortName("lgBox2DWorld")
public class lgWorld {
	private World _world;

	/** Creates a world with the given gravity; sleeping bodies are not simulated when DoSleep is set. */
	public void Initialize(float GravityX, float GravityY, boolean DoSleep) {
		_world = new World(new Vector2(GravityX, GravityY), DoSleep);
	}

	public World getInternalObject() {
		return _world;
	}
}
