/*
 * Wraps a libGDX particle emitter: Initialize creates an empty one, Load2 fills in its settings
 * from a file, and IsInitialized reports whether Initialize has run.
 */
package anywheresoftware.b4a.libgdx.particles;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

@BA.ShortName("lgParticleEmitter")
public class lgParticleEmitter {
	protected ParticleEmitter _emitter;

	public void Initialize() {
		_emitter = new ParticleEmitter();
	}

	/** Loads the emitter's settings from the file. */
	public void Load2(FileHandle File) {
		try {
			// Initialize must come first, because _emitter is null until then.
			_emitter.load(File);
		} catch (java.io.IOException e) {
			// The IOException is wrapped, so a failed load reaches the caller as an unchecked
			// exception with the original as its cause.
			throw new RuntimeException(e);
		}
	}

	public boolean IsInitialized() {
		return _emitter != null;
	}

	public ParticleEmitter getInternalObject() {
		return _emitter;
	}
}
