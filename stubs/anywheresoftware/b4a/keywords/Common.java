// Stand-in for the B4A runtime's Common keywords (Basic4android core library), which can't be had:
// only the members the project calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class Common {
    /** The File keyword; only the assets folder is used. */
    public static final FileKeyword File = new FileKeyword();

    public static class FileKeyword {
        /** The name that stands for the app's assets, as B4A gives it. */
        public String getDirAssets() {
            return "AssetsDir";
        }
    }

    public static void Log(String message) {
        BA.Log(message);
    }
}
