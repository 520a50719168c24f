package com.evnetia.pinballdeluxe;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import com.evnetia.star.AdManager;

import java.util.LinkedHashMap;

/**
 * The play screen of the table given in the "table" extra, with that table's track playing.
 */
public class play extends Activity {
    public static play mostCurrent;
    public BA activityBA;
    public LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        activityBA = new BA(this, main.processBA, play.class);
        activityBA.raiseEvent2(null, true, "activity_create", false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mostCurrent = this;
        activityBA.raiseEvent2(null, true, "activity_resume", false);
    }

    @Override
    protected void onPause() {
        activityBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Object handled = activityBA.raiseEvent2(null, false, "activity_keypress", false, keyCode);
        return Boolean.TRUE.equals(handled) || super.onKeyDown(keyCode, event);
    }

    public static String _activity_create(boolean FirstTime) throws Exception {
        mostCurrent.views = LayoutBuilder.LoadLayout("play", mostCurrent.activityBA);
        misc._load_music(mostCurrent.activityBA, mostCurrent.getIntent().getIntExtra("table", 1));
        return "";
    }

    public static String _activity_resume() throws Exception {
        misc._play_music(mostCurrent.activityBA);
        return "";
    }

    public static String _activity_pause(boolean UserClosed) throws Exception {
        misc._pause_music(mostCurrent.activityBA);
        return "";
    }

    public static boolean _activity_keypress(int KeyCode) throws Exception {
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            misc._load_music(mostCurrent.activityBA, 0);
            AdManager.loadNetworkAd(mostCurrent);
            mostCurrent.finish();
            return true;
        }
        return false;
    }
}
