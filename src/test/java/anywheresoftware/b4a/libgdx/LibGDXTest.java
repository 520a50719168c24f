/*
 * Robolectric tests that drive the LibGDX wrapper through real activity, looper and
 * wallpaper-engine lifecycles, and check the sub calls raised into lgmodule. Every test reads the
 * static events list that lgmodule's subs fill, so each one clears it before the part it checks.
 * An activity is created first, LibGDX is initialized against its BA, and only then is the
 * activity started; idle() then runs what was queued on the main looper. The live wallpaper test
 * starts the wallpaper service, then the app's module, then an engine, in that order, and checks
 * the lw_ events in the same list.
 */
package anywheresoftware.b4a.libgdx;

import static anywheresoftware.b4a.libgdx.lgmodule.events;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.lgScreenManager.lgScreen;

import com.evnetia.pinballdeluxe.wallpaperservice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LibGDXTest {
    /**
     * Held so each test can step the same activity through start, pause, configuration change and
     * destroy.
     */
    private ActivityController<Activity> controller;
    /**
     * Built with lgmodule.class, so sub calls raised through this BA land on lgmodule's static
     * subs.
     */
    private BA ba;

    /** Starts LibGDX in the activity's create, as a B4A module does, then runs the activity. */
    @Before
    public void setUp() {
        // events is static and outlives a test, so records from an earlier test are dropped here.
        events.clear();
        controller = Robolectric.buildActivity(Activity.class).create();
        ba = new BA(controller.get(), null, lgmodule.class);
    }

    /**
     * Initialize comes before start, resume and visible, so the wrapper sees the view's first
     * layout; idle() then runs the create and the first resize, which wait on the main looper.
     */
    private LibGDX start() {
        LibGDX lg = new LibGDX();
        lg.Initialize(ba, "LG");
        controller.start().resume().visible();
        idle();
        return lg;
    }

    /**
     * Runs every message queued on the main looper; render and posted sub calls only happen here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the display's rotation is changed; callers add a configuration change or a finish to
     * see what the wrapper does with it.
     */
    private void rotate() {
        WindowManager wm = (WindowManager) controller.get().getSystemService(Activity.WINDOW_SERVICE);
        shadowOf(wm.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
    }

    @Test
    public void applicationEventsReachTheModuleUnderTheLowerCasedPrefix() {
        LibGDX lg = start();
        assertTrue(lg.IsInitialized());
        // One resize at start, at the view's first layout.
        assertEquals(Arrays.asList("create", "resize"), events);
        events.clear();
        // Two requests before one idle() give a single "render" in the expected list.
        lgGdx.Graphics.RequestRendering();
        lgGdx.Graphics.RequestRendering();
        idle();
        controller.pause().resume();
        // A rotation recreates the activity: the wrapper's pause disposes, the destroy does not.
        rotate();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The recreated activity is a plain Activity that never calls Initialize, so no second
        // create follows the dispose.
        controller.configurationChange(landscape);
        assertEquals(Arrays.asList("render", "pause", "resume", "pause", "dispose"), events);
    }

    @Test
    public void callSubUIRunsTheSubWithItsValueAfterTheNextFrame() {
        LibGDX lg = start();
        events.clear();
        lg.CallSubUI(ba, "Update", 5);
        // CallSubUI only queues the call; the sub has not run before the looper runs.
        assertTrue(events.isEmpty());
        idle();
        assertEquals(Arrays.asList("render", "update[5]"), events);
    }

    @Test
    public void screenManagerShowsHidesAndForwardsToTheCurrentScreen() {
        // The activity is not started yet, so screen events can be checked apart from the app's
        // own.
        LibGDX lg = new LibGDX();
        lg.Initialize(ba, "LG");
        lgScreenManager screens = new lgScreenManager();
        screens.Initialize(lg);
        lgScreen a = screens.AddScreen(ba, "A"), b = screens.AddScreen(ba, "B");
        events.clear();
        screens.setCurrentScreen(a);
        // Making the current screen current again raises nothing: the expected list has one a_show
        // and one a_resize.
        screens.setCurrentScreen(a);
        screens.setCurrentScreen(b);
        assertEquals(Arrays.asList("a_show", "a_resize", "a_hide", "b_show", "b_resize"), events);
        events.clear();
        // The view's first layout is the first resize after create: the screen, sized when it was
        // made current, does not hear it.
        controller.start().resume().visible();
        lgGdx.Graphics.RequestRendering();
        idle();
        controller.pause().resume();
        // Each app event is raised before the matching event of the current screen, B.
        assertEquals(Arrays.asList("resize", "render", "b_render", "pause", "b_pause", "resume", "b_resume"), events);
        events.clear();
        screens.setCurrentScreen(null);
        assertNull(screens.getCurrentScreen());
        // Setting no screen hides B and shows nothing else.
        assertEquals(Arrays.asList("b_hide"), events);
        assertTrue(screens.RemoveScreen(b));
        // Removing a screen again returns false.
        assertFalse(screens.RemoveScreen(b));
    }

    /** The host tells an engine whether it runs in the wallpaper picker's preview. */
    @Implements(WallpaperService.Engine.class)
    public static class ShadowPreviewEngine {
        @Implementation
        protected boolean isPreview() {
            // Makes every engine report that it runs in the preview, so the preview state event
            // carries true.
            return true;
        }
    }

    @Test
    @Config(shadows = ShadowPreviewEngine.class)
    public void liveWallpaperStartedAsAndroidDoesRaisesTheModulesEvents() {
        lgLiveWallpaper.LW_Manager manager = new lgLiveWallpaper.LW_Manager();
        assertFalse(manager.IsInitialized());
        // Before the wallpaper exists, Graphics() is null.
        assertNull(lgLiveWallpaper.LW_Manager.Graphics());
        // Android creates the wallpaper's service first; it starts the app's module, whose create
        // initializes the wallpaper.
        lgLiveWallpaper service = Robolectric.buildService(lgLiveWallpaper.class).create().get();
        // The intent the wallpaper service started; it targets the app's wallpaperservice module.
        Intent module = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(wallpaperservice.class, module).create();
        assertTrue(manager.IsInitialized());
        // Before the wallpaper runs, the level is kept on the LibGDX object only, and calls are dropped.
        manager.setLogLevel(LibGDX.LOGLEVEL_Debug);
        assertEquals(LibGDX.LOGLEVEL_Debug, lgLiveWallpaper._LG.getLogLevel());
        assertTrue(lgLiveWallpaper.DEBUG);
        manager.CallSubUI(ba, "Update", 1);
        idle();
        // Even after the looper runs, the dropped CallSubUI has recorded nothing.
        assertTrue(events.isEmpty());

        // Then the wallpaper's engine starts, at the wallpaper's size.
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 480, 800);
        // This first visibility change raises no lw_resume; only the later hide and show give
        // pause and resume.
        engine.onVisibilityChanged(true);
        assertSame(lgGdx.Graphics, lgLiveWallpaper.LW_Manager.Graphics());
        lgLiveWallpaper.LW_Manager.Graphics().RequestRendering();
        idle();
        // Arguments are x offset, y offset, x step, y step, x pixels, y pixels; the event carries
        // the x ones only: 0.5, 0.25 and -240.
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -240, 0);
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        engine.onDestroy();
        assertEquals(Arrays.asList("lw_create", "lw_previewstatechange[true]", "lw_resize[480, 800]", "lw_render",
                "lw_offsetchange[0.5, 0.25, -240]", "lw_pause", "lw_resume", "lw_dispose"), events);
    }

    @Test
    public void aFinishingActivityDisposesAtDestroyNotAtARotatedPause() {
        start();
        events.clear();
        rotate();
        controller.get().finish();
        controller.pause();
        // With the activity finishing and rotated, its pause does not dispose.
        assertEquals(Arrays.asList("pause"), events);
        controller.stop().destroy();
        assertEquals(Arrays.asList("pause", "dispose"), events);
    }
}
