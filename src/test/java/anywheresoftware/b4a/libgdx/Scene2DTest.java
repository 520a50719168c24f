/*
 * Robolectric tests of the Scene2D wrappers: stage, buttons, labels, lists, text fields, tables,
 * images, drag and drop, and a Box2D particle emitter. setUp initializes LibGDX on an activity
 * that is never started and builds one stage that takes input, then clears the recorded events.
 * Input goes through the real path: touch() turns a point in an actor's coordinates into screen
 * coordinates and dispatches a MotionEvent on libGDX's view, and key events go to the same view.
 * The tests then read the events that lgmodule's subs record for each prefix.
 */
package anywheresoftware.b4a.libgdx;

import static anywheresoftware.b4a.libgdx.lgmodule.events;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.box2d.lgWorld;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgNinePatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.graphics.lgTextureRegion;
import anywheresoftware.b4a.libgdx.particles.lgParticleEmitter;
import anywheresoftware.b4a.libgdx.particles.lgParticleEmitterBox2D;
import anywheresoftware.b4a.libgdx.scene2d.*;
import anywheresoftware.b4a.objects.collections.List;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.evnetia.pinballdeluxe.wallpaperservice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Scene2DTest {
    private BA ba;
    private lgStage stage;
    private lgBitmapFont font;

    @Before
    public void setUp() {
        // The processor list is static; stages from earlier tests are cleared out so the list
        // checks here see only this test's processors.
        lgGdx.InputProcessors.getProcessors().clear();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ba = new BA(activity, null, lgmodule.class);
        // The returned LibGDX object is not kept; it is initialized only so the stage and the view
        // exist.
        new LibGDX().Initialize(ba, "LG");
        stage = new lgStage();
        stage.Initialize(ba, "Stage");
        font = new lgBitmapFont();
        font.Initialize();
        // Cleared after setup so the checks see only events raised by the test itself.
        events.clear();
    }

    /**
     * A texture of the given pixel size, wrapped whole in a region, so images and buttons built
     * from it take that size.
     */
    static lgTextureRegion region(int width, int height) {
        lgTexture texture = new lgTexture();
        texture.Initialize(width, height);
        lgTextureRegion region = new lgTextureRegion();
        region.InitializeWithTexture(texture);
        return region;
    }

    private static lgTextureRegionDrawable drawable(int width, int height) {
        lgTextureRegionDrawable drawable = new lgTextureRegionDrawable();
        drawable.Initialize2(region(width, height));
        return drawable;
    }

    /** A touch on the app's view at the point of the actor (in its own coordinates). */
    private void touch(int action, Actor actor, float x, float y) {
        Vector2 p = new Vector2(x, y);
        for (Actor a = actor; a != null; a = a.getParent()) {
            p.x += a.getX();
            p.y += a.getY();
        }
        stage.StageToScreenCoordinates(p);
        // The down time and the event time are the same; none of the tests depend on the time
        // between events.
        long now = SystemClock.uptimeMillis();
        Gdx.graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, p.x, p.y, 0));
    }

    private void tap(Actor actor) {
        // Down and up at the actor's centre, so the hit test lands on the actor.
        touch(MotionEvent.ACTION_DOWN, actor, actor.getWidth() / 2, actor.getHeight() / 2);
        touch(MotionEvent.ACTION_UP, actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    private lgButton button(String evtPrefix) {
        lgButton.lgButtonStyle style = new lgButton.lgButtonStyle();
        // Up and down drawables are both 40 by 20, so the button takes a width of 40.
        style.Initialize(drawable(40, 20), drawable(40, 20));
        lgButton button = new lgButton();
        button.Initialize(ba, style, evtPrefix);
        return button;
    }

    @Test
    public void readmeExampleShowsTheMenuAndHearsThePlayButton() {
        // processBA and plays are static and outlive a test, so both are reset before the activity
        // is built.
        B4AActivity.processBA = null;
        libgdxexample.plays = 0;
        Robolectric.buildActivity(libgdxexample.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        stage = libgdxexample.stage;
        // The example's stage is the only input processor; the one from setUp has been replaced.
        assertEquals(Arrays.asList(stage), lgGdx.InputProcessors.getProcessors());
        lgTable table = (lgTable) stage.getRoot().getChildren().get(0);
        // pack() in the example's _menu_show sized the table to its label and button.
        assertEquals(49, table.getWidth(), 0);
        // The tap reaches _play_click, which counts it and relabels the button.
        tap(libgdxexample.play);
        assertEquals(1, libgdxexample.plays);
        assertEquals("Playing", libgdxexample.play.getLabel().getText().toString());
    }

    @Test
    public void aNewStageReplacesTheEarlierOneAndAWallpaperServiceGetsNone() {
        InputAdapter other = new InputAdapter();
        lgGdx.InputProcessors.addProcessor(other);
        lgStage second = new lgStage();
        second.Initialize2(ba, 320, 480, true, "Second");
        // The other processor stays, and the setUp stage is replaced by the second stage.
        assertEquals(Arrays.asList(other, second), lgGdx.InputProcessors.getProcessors());
        // Gdx.input hands its input to the wrapper's multiplexer, so processors are added there.
        assertSame(lgGdx.InputProcessors, Gdx.input.getInputProcessor());

        Service service = Robolectric.buildService(wallpaperservice.class).get();
        lgStage wallpaper = new lgStage();
        wallpaper.Initialize(new BA(service, null, wallpaperservice.class), "Wall");
        assertTrue(wallpaper.IsInitialized());
        // A stage initialized for a service is initialized, but the processor list is unchanged.
        assertEquals(Arrays.asList(other, second), lgGdx.InputProcessors.getProcessors());
    }

    @Test
    public void buttonClickEventsCarryTheCheckedState() {
        lgButton button = button("Btn");
        assertEquals(40, button.getWidth(), 0);
        stage.AddActor(button);
        // Each tap toggles the checked state, and the click event carries the new state: first
        // true, then false.
        tap(button);
        tap(button);
        assertEquals(Arrays.asList("btn_click[true]", "btn_click[false]"), events);
    }

    @Test
    public void buttonGroupKeepsOneButtonChecked() {
        // An empty prefix, and this test checks only the group's state, not events.
        lgButton a = button(""), b = button(""), c = button("");
        lgButtonGroup group = new lgButtonGroup();
        group.Initialize(a, b, c);
        // A new group has no checked button.
        assertNull(group.Checked());
        a.setChecked(true);
        b.setChecked(true);
        assertSame(b, group.Checked());
        // Checking b unchecks a, so only one stays checked.
        assertFalse(a.getChecked());
        b.setChecked(false);
        // Unchecking the only checked button is refused, so b stays checked.
        assertTrue(b.getChecked());
        group.Remove(b);
        // Removing b leaves no checked button and two buttons.
        assertEquals(0, group.getCheckedButtonsList().getSize());
        assertEquals(2, group.getButtonsList().getSize());
    }

    @Test
    public void labelAutoPackFollowsTheText() {
        lgLabel.lgLabelStyle style = new lgLabel.lgLabelStyle();
        style.Initialize(font, new Color(1, 1, 1, 1));
        lgLabel label = new lgLabel();
        label.Initialize(ba, "ab", style, "");
        // The label starts sized to "ab".
        assertEquals(14, label.getWidth(), 0);
        label.setText("abcd");
        // Without auto pack, new text keeps the old width.
        assertEquals(14, label.getWidth(), 0);
        label.setAutoPack(true);
        label.setText("abcdef");
        // With auto pack, the label resizes to its text: 14 wide for 2 characters, 42 for 6.
        assertEquals(42, label.getWidth(), 0);
        assertEquals(15, label.getHeight(), 0);
    }

    @Test
    public void listTouchRaisesChangedWithTheIndexAndItem() {
        lgList.lgListStyle style = new lgList.lgListStyle();
        style.Initialize(font, new Color(1, 0, 0, 1), new Color(1, 1, 1, 1), drawable(1, 1));
        lgList list = new lgList();
        list.Initialize(ba, new String[] {"a", "b", "c"}, style, "Lst");
        stage.AddActor(list);
        // Stage y grows upward, so a touch 7 units above the list's bottom lands on the last item,
        // index 2, "c".
        touch(MotionEvent.ACTION_DOWN, list, 3, 7);
        touch(MotionEvent.ACTION_UP, list, 3, 7);
        assertEquals(Arrays.asList("lst_changed[2, c]"), events);
        assertEquals(1, list.SetSelection("b"));
        assertEquals(-1, list.SetSelection("z"));
        // SetSelection returns the index, or -1 when the item is missing, and raises no changed
        // event.
        assertEquals(1, events.size());
    }

    @Test
    public void textFieldFiltersThroughAcceptCharAndRaisesChanged() {
        lgTextField.lgTextFieldStyle style = new lgTextField.lgTextFieldStyle();
        style.Initialize(font, new Color(1, 1, 1, 1), drawable(1, 15));
        lgTextField field = new lgTextField();
        field.Initialize(ba, "", style, "Txt");
        stage.AddActor(field);
        tap(field);
        // The tap gave the field keyboard focus, so key events on the view reach it.
        assertSame(field, stage.getKeyboardFocus());
        // Typed on the app's view: "Ab3", then backspace.
        View view = Gdx.graphics.getView();
        for (int code : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_DEL}) {
            // Shift is held only for A, which is typed as upper case; b is not.
            int meta = code == KeyEvent.KEYCODE_A ? KeyEvent.META_SHIFT_ON : 0;
            view.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, meta));
            view.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, meta));
        }
        // _txt_acceptchar rejects digits, so "3" is dropped and raises no event; backspace then
        // removes "b".
        assertEquals("A", field.getText());
        // Each event carries the typed character and the new text; the backspace arrives as '\b'.
        assertEquals(Arrays.asList("txt_changed[A, A]", "txt_changed[b, Ab]", "txt_changed[\b, A]"), events);
    }

    @Test
    public void tableListsItsCellsWithTheLabelsAdded() {
        lgLabel.lgLabelStyle style = new lgLabel.lgLabelStyle();
        style.Initialize(font, new Color(1, 1, 1, 1));
        lgTable table = new lgTable();
        table.Initialize(ba, "Tab");
        table.AddLabel(ba, "Score", style);
        table.NewRow();
        Cell second = table.AddLabel2(ba, "Balls", font, new Color(1, 1, 0, 1));
        List cells = new List();
        table.GetCellsList(cells);
        // Filling the same list twice still leaves two cells, so GetCellsList does not add to what
        // the list already holds.
        table.GetCellsList(cells);
        assertEquals(2, cells.getSize());
        assertSame(second, cells.Get(1));
        assertEquals("Balls", ((lgLabel) second.getWidget()).getText().toString());
        // GetCell finds the cell back from its widget.
        assertSame(second, table.GetCell(second.getWidget()));
    }

    @Test
    public void imageTakesItsDrawablesSizeAndAlignment() {
        lgImage image = new lgImage();
        image.Initialize3(ba, region(32, 16), "Img");
        assertEquals(32, image.getWidth(), 0);
        assertEquals(16, image.getHeight(), 0);
        // The image takes its region's size and is centred by default.
        assertEquals(lgImage.ALIGN_Center, image.getAlign());

        lgNinePatch patch = new lgNinePatch();
        patch.Initialize(region(24, 12), 4, 4, 2, 2);
        image.Initialize2(ba, patch, "Img");
        // Initializing again from a nine patch resizes the image to the patch's region, 24 wide.
        assertEquals(24, image.getWidth(), 0);
        image.InitializeWithDrawable3(ba, null, lgImage.SCALING_Fit, lgImage.ALIGN_Top + lgImage.ALIGN_Left, "Img");
        // Alignment is kept as the sum of the flags passed, 10 here.
        assertEquals(10, image.getAlign());
        // With no drawable the image takes a width of 0.
        assertEquals(0, image.getWidth(), 0);
    }

    @Test
    public void dragAndDropRaisesTheSourceAndTargetEvents() {
        lgImage ball = new lgImage(), hole = new lgImage();
        ball.Initialize3(ba, region(20, 20), "");
        hole.Initialize3(ba, region(50, 50), "");
        hole.setPosition(100, 100);
        // The ball, its own drag actor, lies over the hole while dragged there.
        stage.AddActor(hole);
        stage.AddActor(ball);
        lgDragAndDrop drag = new lgDragAndDrop();
        drag.Initialize(ba);
        // A drag time of 0 lets the first move start a drag.
        drag.setDragTime(0);
        drag.AddSource(ball, "Drag");
        drag.AddTarget(hole, "Drop");
        // Down at the ball's centre, then moves to the hole's centre at stage (125, 125).
        touch(MotionEvent.ACTION_DOWN, ball, 10, 10);
        touch(MotionEvent.ACTION_MOVE, hole, 25, 25);
        assertTrue(drag.IsDragging());
        touch(MotionEvent.ACTION_UP, hole, 25, 25);
        assertFalse(drag.IsDragging());
        // The drop lands on the target, so srcdragstop carries true, and the target is reset after
        // the source hears the stop.
        assertEquals(Arrays.asList("srcdragstart", "tgtdrag[ball]", "tgtdrop[ball]", "srcdragstop[true]", "tgtreset"), events);

        events.clear();
        // With the target gone, nothing hears the drag, and the stop carries false.
        drag.RemoveTarget(hole);
        touch(MotionEvent.ACTION_DOWN, ball, 10, 10);
        touch(MotionEvent.ACTION_MOVE, hole, 25, 25);
        touch(MotionEvent.ACTION_UP, hole, 25, 25);
        assertEquals(Arrays.asList("srcdragstart", "srcdragstop[false]"), events);

        // A source that gives no payload is asked once a touch, at the point where it went down.
        events.clear();
        lgImage peg = new lgImage();
        peg.Initialize3(ba, region(20, 20), "");
        peg.setPosition(200, 0);
        stage.AddActor(peg);
        drag.AddSource(peg, "None");
        touch(MotionEvent.ACTION_DOWN, peg, 5, 5);
        touch(MotionEvent.ACTION_MOVE, peg, 15, 15);
        touch(MotionEvent.ACTION_MOVE, peg, 18, 12);
        touch(MotionEvent.ACTION_UP, peg, 18, 12);
        // The source is asked at the down point (5, 5) and returns no payload; the later moves ask
        // again never, and no drag events follow.
        assertEquals(Arrays.asList("none_srcdragstart[5.0, 5.0]"), events);
    }

    @Test
    public void box2DParticleEmitterIsInitializedOnlyThroughItsOwnInitialize() {
        lgWorld world = new lgWorld();
        world.Initialize(0, -10, true);
        lgParticleEmitterBox2D emitter = new lgParticleEmitterBox2D();
        assertFalse(emitter.IsInitialized());
        // Only Initialize(world) marks the emitter as initialized; the constructor does not.
        emitter.Initialize(world);
        assertTrue(emitter.IsInitialized());
        lgParticleEmitter plain = new lgParticleEmitter();
        plain.Initialize();
        lgParticleEmitterBox2D copy = new lgParticleEmitterBox2D();
        // Initialize3 builds from the plain emitter and gives an object apart from the first
        // emitter's.
        copy.Initialize3(world, plain);
        assertTrue(copy.IsInitialized());
        assertNotSame(copy.getInternalObject(), emitter.getInternalObject());
    }
}
