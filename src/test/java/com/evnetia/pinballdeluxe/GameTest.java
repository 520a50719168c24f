/*
 * Robolectric tests of the game's activities: main's menu and options, the back-key dialog, the
 * table chooser and the play screen, with music and sound checked through Robolectric's media and
 * sound shadows. setUp resets the static settings and hooks the media player shadow, so each track
 * is named by the asset file its descriptor points into and the last one loaded is kept in loaded.
 * track() finds that name by walking the entries of the built resource archive to the one whose
 * data starts at the descriptor's offset. Tests then click views from each activity's views map
 * and check settings, sounds, vibration and tracks.
 */
package com.evnetia.pinballdeluxe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.evnetia.star.AdTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * A 480 by 800 screen at mdpi, so the layout positions and sizes asserted below hold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameTest {
    /**
     * The data source of the last track a media player loaded, set by the info provider in setUp.
     */
    private DataSource loaded;

    @Before
    public void setUp() {
        // processBA and the settings are static and outlive a test, so each starts with no
        // processBA, all settings on and table 1.
        main.processBA = null;
        AdTestSupport.reset();
        main.musicOn = main.soundOn = main.shockOn = true;
        menu.table = 1;
        // Each track is known by the asset file its descriptor opens.
        DataSource.setFileDescriptorTransform((fd, offset) -> track(offset));
        // Android's own state rules: a call in a wrong state puts the player in its error state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            loaded = source;
            // Every track reports a duration of 500 ms and a preparation delay of 0.
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    /** The assets lie stored in the resource apk: the name of the entry whose data starts at offset. */
    private static String track(long offset) {
        try {
            ByteBuffer apk = ByteBuffer.wrap(Files.readAllBytes(Paths.get("target/resources.ap_"))).order(ByteOrder.LITTLE_ENDIAN);
            // The loop goes one entry header at a time while the expected marker leads it. The
            // data starts past the 30-byte header, the name, and the extra field whose length is
            // at +28: a name of 20 bytes and no extra field at 0 puts the data at 50. The size at
            // +18 then leads to the next header.
            for (int at = 0; apk.getInt(at) == 0x04034b50; ) {
                int nameLength = apk.getShort(at + 26), dataAt = at + 30 + nameLength + apk.getShort(at + 28);
                if (dataAt == offset) return new String(apk.array(), at + 30, nameLength).replace("assets/", "");
                at = dataAt + apk.getInt(at + 18);
            }
            // Reached when no entry's data starts at offset.
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static View view(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, String name) {
        return views.get(name).vw.getObject();
    }

    private static List<ShadowSoundPool.Playback> played() {
        // Reads the shadow's private playedSounds list by reflection.
        return ReflectionHelpers.getField(shadowOf(misc.soundPool.getObject()), "playedSounds");
    }

    private int playedSounds() {
        return played().size();
    }

    @Test
    public void mainShowsItsLayoutPlacedByTheScriptAndPlaysTheMenuTrack() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view(activity.views, "imageview3").getLayoutParams();
        assertEquals(325, lp.width);
        assertEquals(171, lp.height);
        assertEquals(85, lp.x);
        assertEquals(436, lp.y);
        // All 12 views of the layout are in the map.
        assertEquals(12, activity.views.size());
        assertEquals(View.GONE, view(activity.views, "imageview3").getVisibility());
        // Starting main loads the menu track and plays it.
        assertEquals(DataSource.toDataSource("menu.mp3"), loaded);
        assertTrue(misc.musicPlayer.IsPlaying());
    }

    @Test
    public void optionsTogglesChangeTheSettingsMiscReads() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        view(activity.views, "button2").performClick();
        assertEquals(View.VISIBLE, view(activity.views, "button4").getVisibility());
        // The click plays one sound at normal rate.
        assertEquals(1, playedSounds());
        assertEquals(1f, played().get(0).rate, 0f);

        view(activity.views, "button4").performClick();
        assertFalse(main.musicOn);
        assertFalse(view(activity.views, "button4").isSelected());
        // Turning music off stops the player; the second click starts it again.
        assertFalse(misc.musicPlayer.IsPlaying());
        view(activity.views, "button4").performClick();
        assertTrue(misc.musicPlayer.IsPlaying());

        view(activity.views, "button5").performClick();
        assertFalse(main.soundOn);
        int before = playedSounds();
        view(activity.views, "button1").performClick();
        // With sound off, a click plays nothing more.
        assertEquals(before, playedSounds());

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        view(activity.views, "button6").performClick();
        assertFalse(main.shockOn);
        // With shock off, nothing vibrates; turned back on, the click vibrates for 50 ms.
        assertFalse(shadowOf(vibrator).isVibrating());
        view(activity.views, "button6").performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        view(activity.views, "button3").performClick();
        // button3 closes the options, hiding button4 again.
        assertEquals(View.GONE, view(activity.views, "button4").getVisibility());
    }

    @Test
    public void backKeyAsksAndYesStopsTheMusicAndFinishesAndASecondStartAsksAgain() {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        main activity = controller.get();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key only shows the dialog; the activity finishes after the positive answer.
        assertFalse(activity.isFinishing());
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer is handled on the main looper, so the looper must run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(misc.musicPlayer.IsPlaying());
        controller.pause().stop().destroy();

        // The process lives on: the next start is no longer the first.
        main again = Robolectric.buildActivity(main.class).setup().get();
        // main's static state still holds, yet the menu track is loaded and played again.
        assertEquals(DataSource.toDataSource("menu.mp3"), loaded);
        assertTrue(misc.musicPlayer.IsPlaying());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A new dialog is shown, not the earlier one.
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void menuStepsTablesAndOpensPlayWithThatTablesTrackAndBackResumesTheMenuTrack() {
        // main runs and pauses first, so the music player exists when menu starts.
        Robolectric.buildActivity(main.class).setup().pause();
        ActivityController<menu> controller = Robolectric.buildActivity(menu.class).setup();
        menu chooser = controller.get();
        // Table 1 marks imageview3; table 5 marks imageview7.
        assertTrue(view(chooser.views, "imageview3").isSelected());
        view(chooser.views, "button1").performClick();
        // Stepping back from table 1 wraps to table 5.
        assertEquals(5, menu.table);
        assertTrue(view(chooser.views, "imageview7").isSelected());
        assertFalse(view(chooser.views, "imageview3").isSelected());
        view(chooser.views, "button2").performClick();
        view(chooser.views, "button2").performClick();
        // Stepping forward twice from 5 wraps to 1, then reaches 2.
        assertEquals(2, menu.table);

        view(chooser.views, "imageview2").performClick();
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertEquals(play.class.getName(), started.getComponent().getClassName());
        controller.pause();
        ActivityController<play> gameController = Robolectric.buildActivity(play.class, started).setup();
        play game = gameController.get();
        // Table 2 plays "play2.mp3".
        assertEquals(DataSource.toDataSource("play2.mp3"), loaded);
        assertTrue(misc.musicPlayer.IsPlaying());

        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
        // Leaving the game loads the menu track again.
        assertEquals(DataSource.toDataSource("menu.mp3"), loaded);
        gameController.pause().stop().destroy();
        controller.resume();
        // Resuming the menu keeps the menu track playing.
        assertTrue(misc.musicPlayer.IsPlaying());
    }

    @Test
    public void anUnknownTableKeepsThePreviousTrack() {
        Robolectric.buildActivity(main.class).setup();
        Activity game = Robolectric.buildActivity(play.class, new Intent().putExtra("table", 9)).setup().get();
        // The play layout still fills the 800-pixel height for table 9.
        assertEquals(800, view(((play) game).views, "imageview1").getLayoutParams().height);
        // No track matches table 9, so the menu track stays loaded and playing.
        assertEquals(DataSource.toDataSource("menu.mp3"), loaded);
        assertTrue(misc.musicPlayer.IsPlaying());
    }
}
