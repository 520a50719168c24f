// Stand-in for the B4A runtime's activity plumbing (Basic4android core library), which can't be
// had: an activity module raises its activity events through it, and the first module to start
// makes the process BA.
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class B4AActivity extends Activity {
    public static BA processBA;
    public BA activityBA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMostCurrent();
        boolean firstTime = processBA == null;
        if (firstTime) processBA = new BA(getApplicationContext(), null, getClass());
        activityBA = new BA(this, processBA, getClass());
        activityBA.raiseEvent2(null, true, "activity_create", false, firstTime);
    }

    /** The module's static mostCurrent is the activity running now. */
    private void setMostCurrent() {
        try {
            getClass().getField("mostCurrent").set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setMostCurrent();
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
}
