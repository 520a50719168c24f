package anywheresoftware.b4a.libgdx.net;

import anywheresoftware.b4a.BA;

/** The running application's network access. */
@BA.ShortName("lgNet")
public class lgNet {
}
