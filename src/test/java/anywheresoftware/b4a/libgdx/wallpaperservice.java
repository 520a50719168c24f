package anywheresoftware.b4a.libgdx;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A live wallpaper's B4A service module, as lgStage recognises it by name. */
public class wallpaperservice extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
