package anywheresoftware.b4a.libgdx.audio;

import anywheresoftware.b4a.BA;

/** The running application's audio. */
@BA.ShortName("lgAudio")
public class lgAudio {
}
