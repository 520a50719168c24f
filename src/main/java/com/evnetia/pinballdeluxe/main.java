/*
 * Runs the title screen. On the first create of the process it sets up misc's globals, sounds and
 * music; on every create it loads track 0 and the main layout, hides the options panel and starts
 * the ad layer. Each button plays a click through misc, then opens the table menu, shows or hides
 * options, flips one setting flag, opens the more-games dialog or exits. Lifecycle handlers pause
 * and resume the ads and the music together. Handlers are static and reach the activity through
 * mostCurrent, so views must be loaded before any handler touches a view.
 */
package com.evnetia.pinballdeluxe;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import com.evnetia.star.AdManager;
import com.evnetia.star.ads.AdBannerType;
import com.evnetia.star.ads.dialog.listener.OnExitListener;

import java.util.LinkedHashMap;

/**
 * The launcher activity module: the title screen with Play, Options, More and Exit. Its process
 * globals musicOn, soundOn and shockOn are the settings that misc reads.
 */
public class main extends B4AActivity {
    /**
     * Every static handler reaches views and activityBA through this field, so it must point at
     * the live activity before any handler runs.
     */
    public static main mostCurrent;
    public static boolean musicOn = true;
    public static boolean soundOn = true;
    public static boolean shockOn = true;
    public LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;

    /**
     * Looks a view up by its layout name; an unknown name makes get return null, so the next call
     * throws NullPointerException.
     */
    private static View view(String name) {
        return mostCurrent.views.get(name).vw.getObject();
    }

    public static String _activity_create(boolean FirstTime) throws Exception {
        // Sound and music setup runs only on the first create of the process; later recreations of
        // the activity reuse what it made.
        if (FirstTime) {
            misc._process_globals();
            misc._load_sound(mostCurrent.activityBA);
            misc._init_music(mostCurrent.activityBA);
        }
        // Loads track 0 on every create; play also reloads track 0 when it leaves a table, while
        // tables pass their own numbers 1 to 5.
        misc._load_music(mostCurrent.activityBA, 0);
        mostCurrent.views = LayoutBuilder.LoadLayout("main", mostCurrent.activityBA);
        // The layout has to be loaded first, because _show_options looks its views up by name.
        _show_options(false);
        AdManager.initialize(mostCurrent);
        AdManager.setupBannerLayers(mostCurrent, AdBannerType.CENTER_BOTTOM);
        AdManager.showWelcome(mostCurrent);
        AdManager.loadCurrentAd();
        return "";
    }

    public static String _activity_resume() throws Exception {
        AdManager.resume(mostCurrent);
        misc._play_music(mostCurrent.activityBA);
        return "";
    }

    public static String _activity_pause(boolean UserClosed) throws Exception {
        AdManager.pause(mostCurrent);
        // Pauses only while the player is playing, so a player that is already paused or stopped
        // is left alone.
        if (misc.musicPlayer.IsPlaying()) misc._pause_music(mostCurrent.activityBA);
        return "";
    }

    public static boolean _activity_keypress(int KeyCode) throws Exception {
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the exit dialog rather than closing at once; returning true marks
            // the key as handled.
            _exit();
            return true;
        }
        return false;
    }

    // Asks first; leaving stops the music and the ads.
    public static String _exit() throws Exception {
        AdManager.showExitDialog(mostCurrent, new OnExitListener() {
            @Override
            public void onExit() {
                // A failure to stop the music is only logged, so the ads are still killed and the
                // activity still finishes.
                try {
                    misc._stop_music(mostCurrent.activityBA);
                } catch (Exception e) {
                    BA.Log(e.toString());
                }
                AdManager.killAds();
                mostCurrent.finish();
            }
        });
        return "";
    }

    // The options panel is imageview3 with its buttons: close (3) and the toggles (4-6), each
    // shown selected while its setting is on.
    public static String _show_options(boolean visible) {
        // GONE also takes the views out of the layout, not just out of sight.
        int visibility = visible ? View.VISIBLE : View.GONE;
        for (String name : new String[] {"imageview3", "button3", "button4", "button5", "button6"}) {
            view(name).setVisibility(visibility);
        }
        // Selection states are refreshed even while hiding, so the toggles show the current flags
        // whenever the panel opens.
        view("button4").setSelected(musicOn);
        view("button5").setSelected(soundOn);
        view("button6").setSelected(shockOn);
        return "";
    }

    private static void click() throws Exception {
        misc._play_sound(mostCurrent.activityBA, misc.reelClickSoundId);
    }

    public static String _button1_click() throws Exception {
        click();
        // main is not finished here, so it stays beneath menu in the back stack.
        mostCurrent.startActivity(new Intent(mostCurrent, menu.class));
        return "";
    }

    public static String _button2_click() throws Exception {
        click();
        return _show_options(true);
    }

    public static String _button3_click() throws Exception {
        click();
        return _show_options(false);
    }

    public static String _button4_click() throws Exception {
        click();
        // The flag flips before misc._play_music runs, so that call sees the new value.
        musicOn = !musicOn;
        misc._play_music(mostCurrent.activityBA);
        return _show_options(true);
    }

    public static String _button5_click() throws Exception {
        // soundOn flips before the click plays, while the other toggles click first, so this click
        // is made under the new sound setting.
        soundOn = !soundOn;
        click();
        return _show_options(true);
    }

    public static String _button6_click() throws Exception {
        click();
        // shockOn flips before misc._play_shock runs, so that call sees the new value.
        shockOn = !shockOn;
        misc._play_shock(mostCurrent.activityBA);
        return _show_options(true);
    }

    public static String _button7_click() throws Exception {
        click();
        AdManager.showMoreGamesDialog(mostCurrent);
        return "";
    }

    public static String _button8_click() throws Exception {
        click();
        // Takes the same exit dialog as the Back key.
        return _exit();
    }
}
