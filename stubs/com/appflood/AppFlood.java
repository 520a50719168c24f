// Stand-in for the AppFlood SDK (com.appflood), which can't be had here. It touches no network: a
// preload answers no ad, unless a test sets fill to deliver a blank placeholder ad, which closes as
// soon as it is shown. Answers come on the main thread.
package com.appflood;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class AppFlood {
    public static boolean fill = false;
    private static AFEventDelegate eventDelegate;

    public interface AFEventDelegate {
        void onClick(JSONObject data);

        void onClose(JSONObject data);
    }

    public interface AFRequestDelegate {
        void onFinish(JSONObject result);
    }

    /**
     * The keys and ad type are ignored in this stub; the real initialize starts the SDK with them.
     */
    public static void initialize(Activity activity, String appKey, String secretKey, int adType) {
    }

    public static void setEventDelegate(AFEventDelegate delegate) {
        eventDelegate = delegate;
    }

    public static void preload(int adType, final AFRequestDelegate delegate) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                delegate.onFinish(new JSONObject().put("result", String.valueOf(filled)));
            } catch (Exception e) {
                // A plain put does not fail
            }
        });
    }

    public static void showFullScreen(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventDelegate != null) eventDelegate.onClose(new JSONObject());
        });
    }

    public static void destroy() {
        eventDelegate = null;
    }
}
