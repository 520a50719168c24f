package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.utils.ObjectMap;

@BA.ShortName("lgScn2DDragAndDrop")
public class lgDragAndDrop
{
	private BA _ba;
	private DragAndDrop _dgdp = null;

	
	/** Initializes the DragAndDrop to be used for the Scene2D.
	 *  Use AddSource and AddTarget to add actors as drag sources or drop targets.
	 */
	public void Initialize(BA ba)
	{
		_dgdp = new DragAndDrop();
		_ba = ba;
	}
	
	/**
	 * Maps each actor to the wrapper built for it, so RemoveSource can find what AddSource
	 * registered.
	 */
	ObjectMap<Actor, DragAndDrop.Source> _sources = new ObjectMap<Actor, DragAndDrop.Source>();
	/** Add support for dragging an actor around a stage to drop somewhere.
	 *  Fires DragStart and DragStop events.
	 */
	public void AddSource(Actor Source, String EvtPrefix)
	{
		ActorSrc Src = new ActorSrc(Source);
		// Initialize must run first; otherwise _dgdp is null and addSource throws.
		Src._ba = _ba;
        
		String _evtPrefix = EvtPrefix.toLowerCase(BA.cul);
        // For example, prefix "Drag" gives "drag_srcdragstart" and "drag_srcdragstop".
        Src._evtDragStart = _evtPrefix + "_srcdragstart";
        Src._evtDragStop = _evtPrefix + "_srcdragstop";
		
		_dgdp.addSource(Src);
		_sources.put(Source, Src);
		
		
	}

	ObjectMap<Actor, DragAndDrop.Target> _targets = new ObjectMap<Actor, DragAndDrop.Target>();
	/** Add support for dropping an actor onto this target.
	 *  Fires Drag, Drop and Reset events.
	 */
	public void AddTarget(Actor Target, String EvtPrefix)
	{
		ActorTgt Tgt = new ActorTgt(Target);
		Tgt._ba = _ba;
        
		String _evtPrefix = EvtPrefix.toLowerCase(BA.cul);
        Tgt._evtDrag = _evtPrefix + "_tgtdrag";
        Tgt._evtDrop = _evtPrefix + "_tgtdrop";
        Tgt._evtReset = _evtPrefix + "_tgtreset";
		
		_dgdp.addTarget(Tgt);
		_targets.put(Target, Tgt);
	}
	
	/** Removes a source from the dragAndDrop*/
	public void RemoveSource(Actor Source1)
	{
		// An actor that was never added is ignored.
		Object Src = _sources.get(Source1, null);
		if (Src != null) 
		{
			_dgdp.removeSource((DragAndDrop.Source)Src);
			_sources.remove(Source1);
		}
	}
	
	/** Removes a target from the dragAndDrop*/
	public void RemoveTarget(Actor Target1)
	{
		// An actor that was never added as a target is ignored.
		Object Tgt = _targets.get(Target1, null);
		if (Tgt != null) 
		{
			_dgdp.removeTarget((DragAndDrop.Target)Tgt);
			_targets.remove(Target1);
		}
	}
	
	/** sets the size a touch can be off but still considered a tap*/
	public void setTapSquareSize(float HalfTapSquareSize)
	{
		// The value is half the side of the square.
		_dgdp.setTapSquareSize(HalfTapSquareSize);
	}	
	
	/** Returns the actor that is being dragged, or null*/
	public Actor getDragActor()
	{
		return _dgdp.getDragActor();
	}
	
	/** Returns true if an object is being dragged*/
	public boolean IsDragging()
	{
		return _dgdp.isDragging();
	}
	
	/** Sets the position of the drag actor*/
	public void SetDragActorPosition(float DragActorX, float DragActorY)
	{
		_dgdp.setDragActorPosition(DragActorX, DragActorY);
	}
	
	/** How long to wait before dragging starts, in milliseconds.*/
	public void setDragTime(int DragMillis)
	{
		_dgdp.setDragTime(DragMillis);
	}
	
	/** Sets the touch offsets. When dragging starts, the source actor is moved so it is centered under the touch.
	  * The source actor's touch coordinates are by default relative to its bottom left, but the offset position can be specified. */
	public void SetTouchOffset(float touchOffsetX, float touchOffsetY)
	{
		_dgdp.setTouchOffset(touchOffsetX, touchOffsetY);
	}
	
	@BA.Hide
	public static class ActorSrc extends DragAndDrop.Source
	{
        private BA _ba;
        
        private String _evtDragStart;
        private String _evtDragStop;
        
        public ActorSrc(Actor actor) 
        {
            super(actor);
        }

        @Override
        public DragAndDrop.Payload dragStart (InputEvent event, float x, float y, int pointer) 
		{
            // The handler's return value becomes the payload; when it is null, libGDX starts no
            // drag. Any other non-Payload value throws ClassCastException at the cast.
            Object Result = _ba.raiseEvent2(this, false, _evtDragStart, false, event, x, y, pointer); 
            if (Result == null) Result = null;
            else Result = (DragAndDrop.Payload)Result;         
    	    return (DragAndDrop.Payload)Result; 
        }

        @Override
        public void dragStop (InputEvent event, DragAndDrop.Payload payload, float x, float y, int pointer, DragAndDrop.Target target) 
        {
        	// Arguments: event, the target actor (null when dropped outside every target), x, y,
        	// pointer, payload.
        	_ba.raiseEvent2(this, false, _evtDragStop, false, event, 
        			(target == null ? null : target.getActor()),
        			x, y, pointer, payload);
        }
	}
	
	
	@BA.Hide
	public static class ActorTgt extends DragAndDrop.Target
	{
        private BA _ba;
		
        private String _evtDrag;
        private String _evtDrop;
        private String _evtReset;
        
        public ActorTgt(Actor actor) 
        {
            super(actor);
        }

        @Override
        public boolean drag (DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) 
        {
        	// The source actor is passed instead of the wrapper, null-guarded.
        	Object Result = _ba.raiseEvent2(this, false, _evtDrag, false, 
        			(source == null ? null : source.getActor()),
        			payload, x, y, pointer);
        	
            // A handler that returns nothing counts as False, meaning the payload is not accepted.
            // A non-Boolean result throws ClassCastException.
            return Result == null ? false : (Boolean)Result;         
        }

        @Override
        public void reset (DragAndDrop.Source source, DragAndDrop.Payload payload) 
        {
        	_ba.raiseEvent2(this, false, _evtReset, false,
        			(source == null ? null : source.getActor()),
        			payload);
        }

        @Override
        public void drop (DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) 
        {
        	_ba.raiseEvent2(this, false, _evtDrop, false,
        			(source == null ? null : source.getActor()), 
        			payload, x, y, pointer);
        }
	}

	
}
