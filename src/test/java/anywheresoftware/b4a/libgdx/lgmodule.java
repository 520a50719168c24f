/*
 * A code module that records every sub call into one static list, which the wrapper tests compare
 * with the order they expect. Subs are named _prefix_event in lower case, so an object initialized
 * with prefix "LG" reaches _lg_create and the rest. Some subs also return what the wrapper asks of
 * them: a filter answer for typed characters, a drag payload or none, and whether a target accepts
 * a drag.
 */
package anywheresoftware.b4a.libgdx;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A B4A code module for the wrapper tests: each sub records its event and arguments. */
public class lgmodule {
    /**
     * Static and shared across all tests; each test clears it before the part it checks.
     */
    public static final List<String> events = new ArrayList<>();

    /**
     * With no arguments only the name is kept; record("update", 5) adds "update[5]". It returns ""
     * so subs can return its result.
     */
    public static String record(String event, Object... args) {
        events.add(args.length == 0 ? event : event + Arrays.toString(args));
        return "";
    }

    public static String _lg_create() { return record("create"); }
    /**
     * The size is not recorded, only that a resize happened.
     */
    public static String _lg_resize(int w, int h) { return record("resize"); }
    public static String _lg_render() { return record("render"); }
    public static String _lg_pause() { return record("pause"); }
    public static String _lg_resume() { return record("resume"); }
    public static String _lg_dispose() { return record("dispose"); }
    public static String _update(Object value) { return record("update", value); }

    public static String _a_show() { return record("a_show"); }
    public static String _a_hide() { return record("a_hide"); }
    public static String _a_resize(int w, int h) { return record("a_resize"); }
    public static String _b_show() { return record("b_show"); }
    public static String _b_hide() { return record("b_hide"); }
    public static String _b_resize(int w, int h) { return record("b_resize"); }
    public static String _b_render(float delta) { return record("b_render"); }
    public static String _b_pause() { return record("b_pause"); }
    public static String _b_resume() { return record("b_resume"); }

    public static String _btn_click(boolean checked) { return record("btn_click", checked); }
    public static String _lst_changed(int index, Object item) { return record("lst_changed", index, item); }
    /**
     * Returning false drops the character: digits never reach the field, and no changed event is
     * raised for them.
     */
    public static boolean _txt_acceptchar(char c) { return !Character.isDigit(c); }
    public static String _txt_changed(char c, Object text) { return record("txt_changed", c, text); }

    /** The payload's drag actor is the source actor itself, moved under the touch. */
    public static Object _drag_srcdragstart(Object event, float x, float y, int pointer) {
        record("srcdragstart");
        DragAndDrop.Payload payload = new DragAndDrop.Payload();
        payload.setObject("ball");
        payload.setDragActor(((InputEvent) event).getListenerActor());
        return payload;
    }
    public static Object _none_srcdragstart(Object event, float x, float y, int pointer) {
        // Returning null gives no payload, so no drag starts and no stop follows.
        record("none_srcdragstart", x, y);
        return null;
    }
    public static String _drag_srcdragstop(Object event, Object target, float x, float y, int pointer, Object payload) {
        // true when the drag ended over a target that accepted it.
        return record("srcdragstop", target != null);
    }
    public static boolean _drop_tgtdrag(Object source, Object payload, float x, float y, int pointer) {
        record("tgtdrag", ((DragAndDrop.Payload) payload).getObject());
        // Returning true accepts the drag, so the drop is raised when the touch comes up.
        return true;
    }
    public static String _drop_tgtdrop(Object source, Object payload, float x, float y, int pointer) {
        return record("tgtdrop", ((DragAndDrop.Payload) payload).getObject());
    }
    public static String _drop_tgtreset(Object source, Object payload) { return record("tgtreset"); }
}
