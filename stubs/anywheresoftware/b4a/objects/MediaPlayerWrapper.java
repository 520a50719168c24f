// Stand-in for the B4A core library's MediaPlayerWrapper, which can't be had: a B4A face over
// Android's MediaPlayer that raises "<eventname>_complete" when a track ends.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;

public class MediaPlayerWrapper {
    private MediaPlayer mp;

    public void Initialize2(final BA ba, String eventName) {
        mp = new MediaPlayer();
        final String event = eventName.toLowerCase(BA.cul) + "_complete";
        mp.setOnCompletionListener(player -> ba.raiseEvent2(this, true, event, false));
    }

    /** Loads a track from the assets (Common.File.getDirAssets()) or from a folder, ready to play. */
    public void Load(String dir, String file) throws Exception {
        mp.reset();
        if (dir.equals(Common.File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            mp.setDataSource(new File(dir, file).getPath());
        }
        mp.prepare();
    }

    public void setLooping(boolean looping) {
        mp.setLooping(looping);
    }

    public void Play() {
        mp.start();
    }

    public void Pause() {
        mp.pause();
    }

    public void Stop() {
        mp.stop();
    }

    public boolean IsPlaying() {
        return mp.isPlaying();
    }
}
