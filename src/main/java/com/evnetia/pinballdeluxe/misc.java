/*
 * Keeps the game's audio and vibration objects and its sound ids in static fields, and offers
 * helpers to load and play music, sound effects and vibration. _process_globals has to run first,
 * because it creates the sound pool, the media player and the vibrator that every other helper
 * calls directly. Music needs _init_music before _load_music. _load_sound fills the id fields that
 * callers then pass to _play_sound. The play helpers check the on/off flags on
 * mostCurrent.mainModule before they make any sound or vibration.
 */
package com.evnetia.pinballdeluxe;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.phone.Phone;

public class misc {

    public static SoundPoolWrapper soundPool = null;
    public static MediaPlayerWrapper musicPlayer = null;
    public static Phone.PhoneVibrate vibrator = null;
    public static int reelClickSoundId = 0;
    public static int flapOpenSoundId = 0;
    public static int reelClickAltSoundId = 0;
    public static int drainSoundId = 0;
    public static int knockerSoundId = 0;
    public static int flapClosedSoundId = 0;
    public static int dropTargetSoundId = 0;
    public static int bumperSoundId = 0;
    public static int plungerReleaseSoundId = 0;
    public static int ballReleaseSoundId = 0;

    /**
     * Always throws, so nothing can get an instance through this method.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _init_music(BA ba) throws Exception{
        // Uses the process-level BA when there is one and falls back to ba, and passes "MP" as the
        // player's event name.
        musicPlayer.Initialize2(ba.processBA == null ? ba : ba.processBA, "MP");
        return "";
    }

    // Loads the menu track (0) or one of the play tracks (1-5) and sets it to loop
    public static String _load_music(BA ba, int MusicNumber) throws Exception{
        switch (MusicNumber) {
            case 0:
                musicPlayer.Load(Common.File.getDirAssets(), "menu.mp3");
                break;
            case 1:
                musicPlayer.Load(Common.File.getDirAssets(), "play1.mp3");
                break;
            case 2:
                musicPlayer.Load(Common.File.getDirAssets(), "play2.mp3");
                break;
            case 3:
                musicPlayer.Load(Common.File.getDirAssets(), "play3.mp3");
                break;
            case 4:
                musicPlayer.Load(Common.File.getDirAssets(), "play4.mp3");
                break;
            case 5:
                musicPlayer.Load(Common.File.getDirAssets(), "play5.mp3");
                break;
        }
        // Runs for every number, including ones outside 0 to 5 that load nothing, so in that case
        // looping is set on whatever track was already loaded.
        musicPlayer.setLooping(true);
        return "";
    }

    public static String _load_sound(BA ba) throws Exception{
        // Caps the pool at 10 streams playing at once, and must run before any id below is used.
        soundPool.Initialize(10);
        reelClickSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/reelclick.ogg");
        drainSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/drain.ogg");
        flapOpenSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/flapopen.ogg");
        knockerSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/knocker.ogg");
        flapClosedSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/flapclosed.ogg");
        dropTargetSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/droptargetdropped.ogg");
        bumperSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/bumper1.ogg");
        // Loads the same file as reelClickSoundId again, so the two ids play the same sound under
        // separate handles.
        reelClickAltSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/reelclick.ogg");
        plungerReleaseSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/plungerrelease.ogg");
        ballReleaseSoundId = soundPool.Load(Common.File.getDirAssets(), "sound/ballrelease.ogg");
        return "";
    }

    public static String _pause_music(BA ba) throws Exception{
        musicPlayer.Pause();
        return "";
    }

    /**
     * With music off, this pauses only a player that is actually playing, so calling it on an idle
     * player does nothing.
     */
    public static String _play_music(BA ba) throws Exception{
        if (mostCurrent.mainModule.musicOn) {
            musicPlayer.Play();
        } else if (musicPlayer.IsPlaying()) {
            musicPlayer.Pause();
        }
        return "";
    }

    public static String _play_shock(BA ba) throws Exception{
        if (mostCurrent.mainModule.shockOn) {
            // Vibrates for 50 milliseconds, and only while shockOn is set.
            vibrator.Vibrate(ba.processBA == null ? ba : ba.processBA, 50);
        }
        return "";
    }

    /**
     * SoundId should be one of the ids that _load_sound filled in.
     */
    public static String _play_sound(BA ba, int SoundId) throws Exception{
        if (mostCurrent.mainModule.soundOn) {
            // Plays at full volume on both channels with priority 1. A loop value of 0 plays the
            // sound once, at the normal rate of 1.
            soundPool.Play(SoundId, 1, 1, 1, 0, 1);
        }
        return "";
    }

    public static String _stop_music(BA ba) throws Exception{
        musicPlayer.Stop();
        return "";
    }

    public misc() {
    }

    /**
     * A single instance made when the class loads, and read by the play helpers for their module
     * references.
     */
    private static misc mostCurrent = new misc();
    public Common __c = null;
    /**
     * Replaces all three wrapper objects and resets every id to 0, so calling it again throws away
     * earlier loads and initialization.
     */
    public static String _process_globals() throws Exception{
        soundPool = new SoundPoolWrapper();
        musicPlayer = new MediaPlayerWrapper();
        vibrator = new Phone.PhoneVibrate();
        reelClickSoundId = 0;
        flapOpenSoundId = 0;
        reelClickAltSoundId = 0;
        drainSoundId = 0;
        knockerSoundId = 0;
        flapClosedSoundId = 0;
        dropTargetSoundId = 0;
        bumperSoundId = 0;
        plungerReleaseSoundId = 0;
        ballReleaseSoundId = 0;
        return "";
    }
    /**
     * mainModule provides the musicOn, soundOn and shockOn flags that the play helpers check.
     */
    public main mainModule = null;
    public menu menuModule = null;
    public play playModule = null;
}
