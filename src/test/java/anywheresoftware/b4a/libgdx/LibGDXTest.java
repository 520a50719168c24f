package anywheresoftware.b4a.libgdx;

import static anywheresoftware.b4a.libgdx.lgmodule.events;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.lgScreenManager.lgScreen;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LibGDXTest {
    private ActivityController<Activity> controller;
    private BA ba;

    /** Starts LibGDX in the activity's create, as a B4A module does, then runs the activity. */
    @Before
    public void setUp() {
        events.clear();
        controller = Robolectric.buildActivity(Activity.class).create();
        ba = new BA(controller.get(), null, lgmodule.class);
    }

    private LibGDX start() {
        LibGDX lg = new LibGDX();
        lg.Initialize(ba, "LG");
        controller.start().resume().visible();
        idle();
        return lg;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void rotate() {
        WindowManager wm = (WindowManager) controller.get().getSystemService(Activity.WINDOW_SERVICE);
        shadowOf(wm.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
    }

    @Test
    public void applicationEventsReachTheModuleUnderTheLowerCasedPrefix() {
        LibGDX lg = start();
        assertTrue(lg.IsInitialized());
        assertEquals(Arrays.asList("create", "resize", "resize"), events);
        events.clear();
        lgGdx.Graphics.RequestRendering();
        lgGdx.Graphics.RequestRendering();
        idle();
        controller.pause().resume();
        rotate();
        controller.pause().resume().pause();
        controller.destroy();
        assertEquals(Arrays.asList("render", "pause", "resume", "pause", "dispose", "resume", "pause", "dispose"), events);
    }

    @Test
    public void callSubUIRunsTheSubWithItsValueAfterTheNextFrame() {
        LibGDX lg = start();
        events.clear();
        lg.CallSubUI(ba, "Update", 5);
        assertTrue(events.isEmpty());
        idle();
        assertEquals(Arrays.asList("render", "update[5]"), events);
    }

    @Test
    public void screenManagerShowsHidesAndForwardsToTheCurrentScreen() {
        LibGDX lg = new LibGDX();
        lg.Initialize(ba, "LG");
        lgScreenManager screens = new lgScreenManager();
        screens.Initialize(lg);
        lgScreen a = screens.AddScreen(ba, "A"), b = screens.AddScreen(ba, "B");
        events.clear();
        screens.setCurrentScreen(a);
        screens.setCurrentScreen(a);
        screens.setCurrentScreen(b);
        assertEquals(Arrays.asList("a_show", "a_resize", "a_hide", "b_show", "b_resize"), events);
        events.clear();
        // The view's first layout is a resize after create, so the screen hears it.
        controller.start().resume().visible();
        lgGdx.Graphics.RequestRendering();
        idle();
        controller.pause().resume();
        assertEquals(Arrays.asList("resize", "b_resize", "render", "b_render", "pause", "b_pause", "resume", "b_resume"), events);
        events.clear();
        screens.setCurrentScreen(null);
        assertNull(screens.getCurrentScreen());
        assertEquals(Arrays.asList("b_hide"), events);
        assertTrue(screens.RemoveScreen(b));
        assertFalse(screens.RemoveScreen(b));
    }

    @Test
    public void liveWallpaperManagerAnswersOnlyAfterInitialize() {
        lgLiveWallpaper.LW_Manager manager = new lgLiveWallpaper.LW_Manager();
        assertFalse(manager.IsInitialized());
        assertNull(lgLiveWallpaper.LW_Manager.Graphics());
        assertNull(lgLiveWallpaper.LW_Manager.getFiles());
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        lgLiveWallpaper.LW_Manager.Initialize(ba, config, true, "LW");
        assertTrue(manager.IsInitialized());
        assertTrue(config.getTouchEventsForLiveWallpaper);
        assertSame(lgGdx.Graphics, lgLiveWallpaper.LW_Manager.Graphics());
        assertSame(lgGdx.Input, lgLiveWallpaper.LW_Manager.Input());
        // Before the wallpaper runs, the level is kept on the LibGDX object only.
        manager.setLogLevel(LibGDX.LOGLEVEL_Debug);
        assertEquals(LibGDX.LOGLEVEL_Debug, lgLiveWallpaper._LG.getLogLevel());
        assertTrue(lgLiveWallpaper.DEBUG);
        manager.CallSubUI(ba, "Update", 1);
        idle();
        assertTrue(events.isEmpty());
    }

    @Test
    public void aRotationChangeWhileFinishingDoesNotDispose() {
        start();
        events.clear();
        rotate();
        controller.get().finish();
        controller.pause();
        assertEquals(Arrays.asList("pause"), events);
    }
}
