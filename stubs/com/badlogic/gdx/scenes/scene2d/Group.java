// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

/** An actor holding others; the later children lie on top. */
public class Group extends Actor {
    final Array<Actor> children = new Array<>();

    public Array<Actor> getChildren() {
        return children;
    }

    public void addActor(Actor actor) {
        addActorAt(children.size(), actor);
    }

    public void addActorAt(int index, Actor actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.add(Math.min(index, children.size()), actor);
        actor.parent = this;
        actor.setStage(stage);
    }

    public void addActorBefore(Actor actorBefore, Actor actor) {
        int index = children.indexOf(actorBefore);
        addActorAt(index < 0 ? 0 : index, actor);
    }

    public void addActorAfter(Actor actorAfter, Actor actor) {
        int index = children.indexOf(actorAfter);
        addActorAt(index < 0 ? children.size() : index + 1, actor);
    }

    public boolean removeActor(Actor actor) {
        if (!children.removeValue(actor, true)) return false;
        actor.parent = null;
        actor.setStage(null);
        return true;
    }

    public void clearChildren() {
        for (Actor child : children.toArray(new Actor[0])) removeActor(child);
    }

    @Override
    void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) child.setStage(stage);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : children.toArray(new Actor[0])) child.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Here parentAlpha reaches the children unchanged and every child draws; libGDX multiplies
        // it by the group's colour alpha and skips invisible children.
        for (Actor child : children) child.draw(batch, parentAlpha);
    }

    /** The topmost child at the point, else this group when the point is inside it. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            Actor hit = child.hit(x - child.x, y - child.y, touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }
}
