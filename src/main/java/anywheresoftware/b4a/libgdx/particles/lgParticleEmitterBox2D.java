package anywheresoftware.b4a.libgdx.particles;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.box2d.lgWorld;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEmitterBox2D;

@BA.ShortName("lgBox2DParticleEmitter")
public class lgParticleEmitterBox2D extends lgParticleEmitter {
	/**
	 * Holds the same object as the base _emitter, typed so getInternalObject can return
	 * ParticleEmitterBox2D without a cast.
	 */
	private ParticleEmitterBox2D _peb2d = null;
	
	/**Creates a new Box2D particle emitter with the default options.*/
	public void Initialize(lgWorld World)
	{
		_peb2d = new ParticleEmitterBox2D(World.getInternalObject());
		_emitter = _peb2d;
	}

	/**Creates a new Box2D particle emitter and loads the input file.*/
	public void Initialize2(lgWorld World, FileHandle File)
	{
		_peb2d = new ParticleEmitterBox2D(World.getInternalObject());
		_emitter = _peb2d;
		super.Load2(File);
	}
	
	/**Creates a new Box2D particle emitter from another one.*/
	public void Initialize3(lgWorld World, lgParticleEmitter Emitter)
	{
		_peb2d = new ParticleEmitterBox2D(World.getInternalObject(), Emitter.getInternalObject());
		_emitter = _peb2d;
	}
	
	/**Returns True if the emitter has been initialized*/
	@Override
	public boolean IsInitialized()
	{
		// Checks the typed field, so an emitter set up only through the base class reports False
		// here.
		return (_peb2d != null);
	}

	/**Returns the internal ParticleEmitterBox2D instance*/
	@Override
	public ParticleEmitterBox2D getInternalObject()
	{
		return _peb2d;
	}
}
