/*
 * Runs a table's play screen. Create loads the play layout and switches misc to the track whose
 * number is the table in the intent. Music resumes and pauses with the activity. Back switches the
 * music to track 0, asks the ad layer for a network ad and finishes.
 */
package com.evnetia.pinballdeluxe;

import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import com.evnetia.star.AdManager;

import java.util.LinkedHashMap;

/**
 * The play screen of the table given in the "table" extra, with that table's track playing.
 */
public class play extends B4AActivity {
    public static play mostCurrent;
    public LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;

    public static String _activity_create(boolean FirstTime) throws Exception {
        mostCurrent.views = LayoutBuilder.LoadLayout("play", mostCurrent.activityBA);
        // getIntExtra falls back to 1 when the extra is missing, the same value that menu's table
        // starts at.
        misc._load_music(mostCurrent.activityBA, mostCurrent.getIntent().getIntExtra("table", 1));
        return "";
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
            // Reloads track 0 before finishing, so the screens behind resume track 0, which main
            // also loads.
            misc._load_music(mostCurrent.activityBA, 0);
            AdManager.loadNetworkAd(mostCurrent);
            mostCurrent.finish();
            return true;
        }
        return false;
    }
}
