/*
 * Runs the table chooser. Create loads the layout and syncs the dots to the static table; the
 * arrow buttons step table around a ring of five, playing a click each time. Tapping the picture
 * starts play with table passed as an intent extra. Music resumes and pauses along with the
 * activity.
 */
package com.evnetia.pinballdeluxe;

import android.content.Intent;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * The table chooser: button1 and button2 step through tables 1 to 5, the five dots (imageview3 to
 * imageview7) show the chosen one, and the table picture (imageview2) starts play on it.
 */
public class menu extends B4AActivity {
    public static menu mostCurrent;
    /**
     * Static, so the choice survives leaving and recreating the menu within the process; it always
     * stays between 1 and 5.
     */
    public static int table = 1;
    public LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;

    public static String _activity_create(boolean FirstTime) throws Exception {
        mostCurrent.views = LayoutBuilder.LoadLayout("menu", mostCurrent.activityBA);
        return _show_table();
    }

    public static String _activity_resume() throws Exception {
        misc._play_music(mostCurrent.activityBA);
        return "";
    }

    public static String _activity_pause(boolean UserClosed) throws Exception {
        if (misc.musicPlayer.IsPlaying()) misc._pause_music(mostCurrent.activityBA);
        return "";
    }

    public static boolean _activity_keypress(int KeyCode) throws Exception {
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the menu, returning to the activity that started it.
            mostCurrent.finish();
            return true;
        }
        return false;
    }

    public static String _show_table() {
        for (int i = 1; i <= 5; i++) {
            // Dot i is imageview(i+2); for example, table 3 selects imageview5 and clears
            // imageview3, 4, 6 and 7.
            mostCurrent.views.get("imageview" + (i + 2)).vw.getObject().setSelected(i == table);
        }
        return "";
    }

    public static String _button1_click() throws Exception {
        misc._play_sound(mostCurrent.activityBA, misc.reelClickSoundId);
        // Wraps downward: 1 becomes 5, any other value goes down by one, e.g. 3 becomes 2.
        table = table == 1 ? 5 : table - 1;
        return _show_table();
    }

    public static String _button2_click() throws Exception {
        misc._play_sound(mostCurrent.activityBA, misc.reelClickSoundId);
        // Wraps upward: 5 becomes 1, any other value goes up by one.
        table = table == 5 ? 1 : table + 1;
        return _show_table();
    }

    public static String _imageview2_click() throws Exception {
        misc._play_sound(mostCurrent.activityBA, misc.reelClickSoundId);
        mostCurrent.startActivity(new Intent(mostCurrent, play.class).putExtra("table", table));
        return "";
    }
}
