// Stand-in for the Umeng game analytics SDK (com.umeng.analytics), which can't be had here. The
// analytics calls only keep the session state. The online parameters are a small working
// replacement: updateOnlineConfig fetches one JSON object of all parameters from the url in the
// system property "umeng.online.config.url" (none set: nothing is fetched), stores it and hands it
// to the listener; getConfigParams reads a parameter from what was stored.
package com.umeng.analytics.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class UMGameAgent {
    public static final String CONFIG_URL = "umeng.online.config.url";
    private static UmengOnlineConfigureListener listener;
    private static long sessionContinueMillis = 30000;
    private static long pausedAt = 0;
    private static int sessions = 0;

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE);
    }

    /** The parameter's value as text, "" when it was never received. */
    public static String getConfigParams(Context context, String key) {
        try {
            return new JSONObject(store(context).getString("params", "{}")).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener configureListener) {
        listener = configureListener;
    }

    public static void updateOnlineConfig(Context context) {
        final String url = System.getProperty(CONFIG_URL);
        final Context app = context.getApplicationContext();
        if (url == null) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                String text = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
                JSONObject params = new JSONObject(text);
                store(app).edit().putString("params", params.toString()).commit();
                if (listener != null) {
                    listener.onDataReceived(params);
                }
            } catch (Exception e) {
                // No parameters this time; the stored ones stay
            }
        }).start();
    }

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }

    /** A resume after a longer pause than the session continue time starts a new session. */
    public static void onResume(Context context) {
        if (sessions == 0 || System.currentTimeMillis() - pausedAt > sessionContinueMillis) {
            sessions++;
        }
    }

    public static void onPause(Context context) {
        pausedAt = System.currentTimeMillis();
    }

    public static void onKillProcess(Context context) {
        pausedAt = 0;
        sessions = 0;
    }
}
