// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Drags from source actors onto target actors. A touch on a source that moves past the tap
 * square after the drag time starts a drag with the source's payload; the target under the touch
 * is asked whether it takes it, and lifting the touch drops it there.
 */
public class DragAndDrop {
    private final ObjectMap<Source, InputListener> sourceListeners = new ObjectMap<>();
    private final Array<Target> targets = new Array<>();
    private float tapSquareSize = 8, touchOffsetX, touchOffsetY, dragActorX, dragActorY;
    private int dragTime = 250;
    private Payload payload;
    private Actor dragActor;

    public static class Payload {
        private Object object;
        private Actor dragActor;

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public Actor getDragActor() {
            return dragActor;
        }

        public void setDragActor(Actor dragActor) {
            this.dragActor = dragActor;
        }
    }

    public abstract static class Source {
        private final Actor actor;

        public Source(Actor actor) {
            this.actor = actor;
        }

        /** The payload of a drag starting here, or null for no drag. */
        public abstract Payload dragStart(InputEvent event, float x, float y, int pointer);

        /** target is the one the payload was dropped on, or null. */
        public void dragStop(InputEvent event, Payload payload, float x, float y, int pointer, Target target) {
        }

        public Actor getActor() {
            return actor;
        }
    }

    public abstract static class Target {
        private final Actor actor;

        public Target(Actor actor) {
            this.actor = actor;
        }

        /** Whether the payload may be dropped here. */
        public abstract boolean drag(Source source, Payload payload, float x, float y, int pointer);

        /** The payload left this target without a drop. */
        public void reset(Source source, Payload payload) {
        }

        public abstract void drop(Source source, Payload payload, float x, float y, int pointer);

        public Actor getActor() {
            return actor;
        }
    }

    public void addSource(final Source source) {
        InputListener listener = new InputListener() {
            private float startX, startY, downX, downY;
            private long startTime;
            private Target target;
            private boolean valid, asked;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                startX = event.getStageX();
                startY = event.getStageY();
                downX = x;
                downY = y;
                startTime = System.currentTimeMillis();
                asked = false;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (payload == null) {
                    // dragStart is asked only once dragTime has passed since the touch went down,
                    // whereas libGDX asks it as soon as the touch leaves the tap square and counts
                    // a drop within dragTime as having no valid target.
                    if (asked || Math.abs(event.getStageX() - startX) <= tapSquareSize && Math.abs(event.getStageY() - startY) <= tapSquareSize
                            || System.currentTimeMillis() - startTime < dragTime) return;
                    // Asked once a touch, at the point where it went down.
                    asked = true;
                    // The touch offset is taken off this start point; libGDX instead adds it to
                    // the touch point used to find the target under the drag.
                    payload = source.dragStart(event, downX - touchOffsetX, downY - touchOffsetY, pointer);
                    if (payload == null) return;
                    dragActor = payload.getDragActor();
                }
                // The drag actor is only moved here, never added to the stage or removed after the
                // drop, both of which libGDX does.
                if (dragActor != null) dragActor.setPosition(event.getStageX() + dragActorX, event.getStageY() + dragActorY);
                Target over = targetAt(event);
                if (over != target && target != null) target.reset(source, payload);
                target = over;
                if (target != null) {
                    Vector2 local = target.getActor().stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
                    valid = target.drag(source, payload, local.x, local.y, pointer);
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (payload == null) return;
                Target dropped = target != null && valid ? target : null;
                if (dropped != null) {
                    Vector2 local = dropped.getActor().stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
                    dropped.drop(source, payload, local.x, local.y, pointer);
                }
                source.dragStop(event, payload, x, y, pointer, dropped);
                if (target != null) target.reset(source, payload);
                payload = null;
                dragActor = null;
                target = null;
                valid = false;
            }
        };
        source.getActor().addListener(listener);
        sourceListeners.put(source, listener);
    }

    /**
     * The target whose actor is at the touch or holds the actor there. The drag actor, which
     * follows the touch, is taken out of its parent for the look.
     */
    private Target targetAt(InputEvent event) {
        Group parent = dragActor == null ? null : dragActor.getParent();
        int index = parent == null ? -1 : parent.getChildren().indexOf(dragActor);
        if (parent != null) parent.removeActor(dragActor);
        try {
            for (Actor hit = event.getStage().hit(event.getStageX(), event.getStageY(), true); hit != null; hit = hit.getParent()) {
                for (Target t : targets) if (t.getActor() == hit) return t;
            }
            return null;
        } finally {
            if (parent != null) parent.addActorAt(index, dragActor);
        }
    }

    public void removeSource(Source source) {
        InputListener listener = sourceListeners.remove(source);
        if (listener != null) source.getActor().removeListener(listener);
    }

    public void addTarget(Target target) {
        targets.add(target);
    }

    public void removeTarget(Target target) {
        targets.removeValue(target, true);
    }

    public void setTapSquareSize(float halfTapSquareSize) {
        tapSquareSize = halfTapSquareSize;
    }

    public void setDragTime(int dragMillis) {
        dragTime = dragMillis;
    }

    public void setTouchOffset(float touchOffsetX, float touchOffsetY) {
        this.touchOffsetX = touchOffsetX;
        this.touchOffsetY = touchOffsetY;
    }

    /** Where the drag actor sits from the touch. */
    public void setDragActorPosition(float dragActorX, float dragActorY) {
        this.dragActorX = dragActorX;
        this.dragActorY = dragActorY;
    }

    public Actor getDragActor() {
        return dragActor;
    }

    public boolean isDragging() {
        return payload != null;
    }
}
