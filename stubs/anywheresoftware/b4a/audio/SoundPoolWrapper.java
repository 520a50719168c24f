// Stand-in for the B4A Audio library's SoundPoolWrapper, which can't be had: a B4A face over
// Android's SoundPool.
package anywheresoftware.b4a.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;

public class SoundPoolWrapper {
    private SoundPool pool;

    public void Initialize(int maxStreams) {
        pool = new SoundPool.Builder().setMaxStreams(maxStreams)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
    }

    /** Loads a sound from the assets (Common.File.getDirAssets()) or from a folder; returns its id. */
    public int Load(String dir, String file) throws Exception {
        if (dir.equals(Common.File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
                return pool.load(fd, 1);
            }
        }
        return pool.load(new File(dir, file).getPath(), 1);
    }

    public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        return pool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
    }

    public SoundPool getObject() {
        return pool;
    }
}
