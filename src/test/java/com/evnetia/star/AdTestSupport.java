/*
 * Helpers shared by the ad and config tests. reset records every non-final static field of the ad
 * classes on its first call and writes those values back on later calls. await polls a condition
 * while running the main looper. LocalServer answers HTTP on a free loopback port from an
 * in-memory map and logs the paths it is asked for. onlineParams and loadConfig build on these:
 * they serve the parameters or config, trigger the app's fetch, and await the result.
 */
package com.evnetia.star;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Helpers of the ad tests: a server on 127.0.0.1, the online parameters, waiting, and a clean state. */
public class AdTestSupport {
    /**
     * Holds each field's value from the first reset; every later reset restores from here.
     */
    private static final Map<Field, Object> initial = new HashMap<>();
    /**
     * Read once when the class loads, by a path relative to the working directory, so tests must
     * run from the project root. These bytes serve as every image.
     */
    public static final byte[] PNG = read("src/main/res/drawable/evnetia_banner_bg.png");

    /** Puts back the static state of the ad layer and its stand-ins as it was at the first call. */
    public static void reset() {
        for (Class<?> c : new Class<?>[] {AdConfig.class, AdManager.class, ServerSelector.class,
                com.google.ads.InterstitialAd.class, com.airpush.android.Airpush.class,
                com.inmobi.monetization.IMInterstitial.class, com.qq.e.ads.InterstitialAd.class,
                com.chartboost.sdk.Chartboost.class, com.adsdk.sdk.AdManager.class, com.appflood.AppFlood.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Final fields are skipped, since Field.set cannot change a static final. Only
                // static fields carry state across tests.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        // The first time a field is seen, its value is recorded. On any later
                        // call, that value is written back.
                        if (initial.containsKey(f)) f.set(null, initial.get(f)); else initial.put(f, f.get(null));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // Removes the server address that onlineParams set.
        System.clearProperty(UMGameAgent.CONFIG_URL);
    }

    /**
     * Wraps the checked exception so this can initialize a static final field.
     */
    static byte[] read(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits up to 10 s for the condition, running the main looper meanwhile. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10 s of wall time. Each pass idles the main looper, so posted work and
        // callbacks run, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption ends the wait early, and the assertion below decides the outcome.
                break;
            }
        }
        // Checks once more after the loop, so a condition met during the last pass still succeeds.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** A zip of the given names and contents. */
    public static byte[] zip(Object... entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Entries come as name and content pairs, where content is a String stored as UTF-8 or
            // a byte array. An odd count throws on the missing content.
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) entries[i]));
                Object content = entries[i + 1];
                zip.write(content instanceof String ? ((String) content).getBytes(StandardCharsets.UTF_8) : (byte[]) content);
            }
        }
        return bytes.toByteArray();
    }

    /** An HTTP server on 127.0.0.1 serving fixed files; others answer 404. It records the paths asked. */
    public static class LocalServer implements AutoCloseable {
        private final HttpServer server;
        public final Map<String, byte[]> files = new HashMap<>();
        /**
         * Copy-on-write, because the server thread adds paths while test threads read them.
         */
        public final List<String> asked = new CopyOnWriteArrayList<>();

        public LocalServer() throws Exception {
            // Port 0 asks for any free port; url() reads the actual port back.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                asked.add(path);
                byte[] body = files.get(path);
                // A length of -1 sends a 404 with no body. A 200 declares the exact length before
                // the body is written.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
            server.start();
        }

        public String url(String path) {
            return "http://127.0.0.1:" + server.getAddress().getPort() + path;
        }

        public LocalServer serve(String path, Object content) {
            // Files can be added while the server runs and are visible to the next request.
            // Returns this so calls can be chained.
            files.put(path, content instanceof String ? ((String) content).getBytes(StandardCharsets.UTF_8) : (byte[]) content);
            return this;
        }

        @Override
        public void close() {
            server.stop(0);
        }
    }

    /**
     * Serves the online parameters (one JSON object) and has the Umeng stand-in fetch them, as
     * AdManager.initialize does; with the app's listener set, that starts its config check.
     */
    public static void onlineParams(LocalServer server, String json) {
        server.serve("/params", json);
        // Points UMGameAgent at the served parameters through the system property that reset later
        // clears.
        System.setProperty(UMGameAgent.CONFIG_URL, server.url("/params"));
        UMGameAgent.updateOnlineConfig(RuntimeEnvironment.getApplication());
        try {
            JSONObject params = new JSONObject(json);
            // Only the key that keys() yields first is awaited, by comparing its stored value with
            // that value's toString. For {"op_ctrl": {"launch": "2"}}, it waits until
            // getConfigParams("op_ctrl") equals {"launch":"2"}.
            String key = params.keys().next();
            String expected = params.get(key).toString();
            await(() -> expected.equals(UMGameAgent.getConfigParams(RuntimeEnvironment.getApplication(), key)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A config.json of two games (com.a tagged puzzle, com.b tagged action), four banners (com.d
     * excluded and com.e only included elsewhere than en_US) and one promoted app, whose images
     * the server holds under /img/.
     */
    public static String config(LocalServer server) {
        // Every image path serves the same PNG bytes, so any URL in the config can be fetched.
        for (String name : new String[] {"a", "b", "c", "d", "e", "f", "p"}) server.serve("/img/" + name + ".png", PNG);
        String img = server.url("/img/");
        return "{\"games\": ["
                + "{\"pname\": \"com.a\", \"img\": \"" + img + "a.png\", \"action\": \"http://a.example/\", \"tag\": \"puzzle\", \"weight\": 3},"
                + "{\"pname\": \"com.b\", \"img\": \"" + img + "b.png\", \"action\": \"http://b.example/\", \"tag\": \"action,arcade\", \"weight\": 2}],"
                + "\"banners\": ["
                + "{\"pname\": \"com.c\", \"img\": \"" + img + "c.png\", \"action\": \"http://c.example/\", \"weight\": 1},"
                + "{\"pname\": \"com.d\", \"img\": \"" + img + "d.png\", \"action\": \"http://d.example/\", \"weight\": 1, \"exclude\": \"en_US\"},"
                + "{\"pname\": \"com.e\", \"img\": \"" + img + "e.png\", \"action\": \"http://e.example/\", \"weight\": 1, \"include\": \"fr_FR\"},"
                + "{\"pname\": \"com.f\", \"img\": \"" + img + "f.png\", \"action\": \"http://f.example/\", \"weight\": 1}],"
                + "\"apps\": [{\"pname\": \"com.p\", \"img\": \"" + img + "p.png\", \"url\": \"http://p.example/\", \"title\": \"P\", \"desc\": \"Game P\"}]}";
    }

    /** Loads the config from files as the app's start does, and waits for its images. */
    public static GameApplication loadConfig(LocalServer server) throws Exception {
        GameApplication app = GameApplication.getInstance();
        // Writes config.json into the app's files directory, where checkConfigFiles reads it.
        Files.write(Paths.get(app.getFilesDir().getPath(), "config.json"), config(server).getBytes(StandardCharsets.UTF_8));
        app.checkConfigFiles();
        // Waits for configLoaded and for three cached images: p from apps, a from games and f from
        // banners.
        await(() -> AdConfig.configLoaded && cached("p.png") && cached("a.png") && cached("f.png"));
        return app;
    }

    public static boolean cached(String file) {
        // Cache files are named "img-" plus String.hashCode of the file name. A missing file has
        // length 0 and so counts as not cached.
        return new java.io.File(GameApplication.imageCacheDir, "img-" + file.hashCode()).length() > 0;
    }
}
