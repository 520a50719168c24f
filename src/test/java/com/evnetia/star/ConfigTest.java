/*
 * Robolectric tests of GameApplication's config handling. They cover starting from a cached
 * config.json, downloading a newer zipped config through ServerSelector, reading ad settings from
 * online parameters, and the weighted picks of games and banners. Each test resets static state
 * and fixes the US locale. It prepares files and parameters through AdTestSupport, calls the app,
 * then checks the app's lists, its preferences, the AdConfig fields and the paths the server was
 * asked for.
 */
package com.evnetia.star;

import static com.evnetia.star.AdTestSupport.*;
import static org.junit.Assert.*;

import com.evnetia.star.model.AdEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private LocalServer server;
    private GameApplication app;

    @Before
    public void setUp() throws Exception {
        reset();
        Locale.setDefault(Locale.US);
        server = new LocalServer();
        app = GameApplication.getInstance();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The lists hold FeaturedGame or AdEntry items. This reads the first item's packageName from
     * whichever type it is, and throws on an empty list.
     */
    private static String first(java.util.List<?> items) {
        Object item = items.get(0);
        return item instanceof FeaturedGame ? ((FeaturedGame) item).packageName : ((AdEntry) item).packageName;
    }

    @Test
    public void startWithCachedConfigFillsTheParallelLists() throws Exception {
        app.getPrefs().setLastVersion("2");
        Files.write(Paths.get(app.getFilesDir().getPath(), "config.json"), config(server).getBytes(StandardCharsets.UTF_8));
        onlineParams(server, "{\"op_ctrl\": {\"launch\": \"2\"}}");
        // Calls onCreate again on the already-created application, so the start path runs with the
        // file and parameters in place.
        app.onCreate();
        await(() -> AdConfig.configLoaded && cached("a.png") && cached("p.png"));

        // Both parallel lists hold the two games in the same order. All four banners are kept at
        // load, whatever the locale.
        assertEquals(2, app.adItems.size());
        assertEquals(2, app.gameItems.size());
        assertEquals("com.a", first(app.gameItems));
        assertEquals("com.a", first(app.adItems));
        assertEquals(4, app.bannerEntries.size());
        assertEquals("com.c", ((BannerEntry) app.bannerEntries.get(0)).packageName);
        assertEquals("http://c.example/", ((BannerEntry) app.bannerEntries.get(0)).actionUrl);
        assertEquals("Game P", app.getPromoApps().get(0).description);
        // op_ctrl's launch value "2" becomes welcomeAdType.
        assertEquals("2", AdConfig.welcomeAdType);
        // f.png was fetched even though only a.png and p.png were awaited.
        assertTrue(server.asked.contains("/img/f.png"));
    }

    @Test
    public void newerOnlineVersionDownloadsTheZipPastAFailingServerAndAppliesIt() throws Exception {
        LocalServer failing = new LocalServer();
        server.serve("/en/config.zip", zip("config.json", config(server), "extra.png", PNG));
        app.getPrefs().setLastVersion("1");
        // server_ctrl lists servers as {url,weight}. The failing server is asked first and answers
        // 404, so the download moves on to the other server. Both are asked for /en/config.zip,
        // not the zip URL's /files path.
        onlineParams(server, "{\"en_server\": {\"version\": \"2\", \"zip\": \"http://other.example/files/config.zip\"},"
                + " \"server_ctrl\": \"{" + failing.url("/") + ",100000}{" + server.url("/") + ",1}\"}");
        await(() -> AdConfig.configLoaded && "2".equals(app.getPrefs().getLastVersion()));
        failing.close();

        assertTrue(failing.asked.contains("/en/config.zip"));
        // lastPackage records the zip's entry names, comma-joined in zip order.
        assertEquals("config.json,extra.png", app.getPrefs().getLastPackage());
        assertTrue(new java.io.File(app.getFilesDir(), "extra.png").exists());
        assertEquals(2, app.gameItems.size());
        // A forced refresh stores the config's weights for the games.
        assertEquals(3, app.getPrefs().getWeight("com.a"));
        // b.png is cached after configLoaded turns true, so it is awaited separately.
        await(() -> cached("b.png"));
        assertTrue(server.asked.contains("/img/b.png"));
    }

    @Test
    public void aDownloadCutOffMidwayGivesNoFile() throws Exception {
        // The server socket is bound to loopback with a backlog of 1; one thread serves a single
        // connection.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = socket.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    // Drains the request headers up to the blank line before sending the reply.
                    while (!request.readLine().isEmpty()) { }
                    // One chunk of a chunked body, then the connection drops.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n4\r\nPNG!\r\n".getBytes(StandardCharsets.US_ASCII));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).start();
            String image = "http://127.0.0.1:" + socket.getLocalPort() + "/img/cut.png";
            // download must return null for a chunked body that breaks off after one chunk.
            assertNull(ServerSelector.getInstance().download(image, new java.io.File(app.getFilesDir(), "cut").getPath()));
        }
    }

    @Test
    public void loadAdConfigReadsIdsTagsDelaysAndControls() throws Exception {
        onlineParams(server, "{\"ad_ctrl\": {\"tag\": \"puzzle, action\", \"ad_delay\": \"3\", \"cb_ctrl\": \"15\"},"
                + " \"cn_ad_ids\": {\"admob\": \"CN\", \"inmobi_full\": \"IF\"},"
                + " \"ad_ids\": {\"admob\": \"A1\", \"inmobi\": \"I1\", \"mobfox\": \"m1,m2\", \"chartboost\": \"c1,c2\", \"mq_appid\": \"Q\", \"mq\": \"QP\"},"
                + " \"op_ctrl\": {\"mybanner\": \"3\", \"exit\": \"0\"}, \"cn_b_ctrl\": {\"set\": \"2\"}, \"cn_ngs_ctrl\": {\"set\": \"0\"}}");
        app.loadAdConfig(app);
        // Tags are split on commas without trimming, so " action" keeps its leading space.
        assertEquals(Arrays.asList("puzzle", " action"), Arrays.asList(AdConfig.tags));
        // ad_delay is given in seconds and stored in milliseconds: "3" becomes 3000.
        assertEquals(3000, AdConfig.adDelay);
        // cb_ctrl "15" is stored as 10, and the second load turns "-2" into 0, so the value is
        // held from 0 to 10.
        assertEquals(10, AdConfig.cbCtrl);
        assertEquals("A1", AdConfig.admobId);
        // admobId takes A1 from ad_ids, not CN from cn_ad_ids. inmobi_full, which ad_ids lacks,
        // comes from cn_ad_ids.
        assertEquals("IF", AdConfig.inmobiFullId);
        assertEquals("I1", AdConfig.inmobiId);
        // mobfox and chartboost ids are split on commas into arrays.
        assertEquals("m2", AdConfig.mobfoxIds[1]);
        assertEquals(2, AdConfig.chartboostIds.length);
        assertEquals("Q", AdConfig.mqAppId);
        assertEquals("3", AdConfig.mediationMode);
        assertEquals("0", AdConfig.exitAdType);
        // cn_b_ctrl's set value becomes bannerSetting, and cn_ngs_ctrl's set value becomes
        // ngsSetting.
        assertEquals("2", AdConfig.bannerSetting);
        assertEquals("0", AdConfig.ngsSetting);

        onlineParams(server, "{\"ad_ctrl\": {\"cb_ctrl\": \"-2\", \"ad_delay\": \"soon\"}}");
        app.loadAdConfig(app);
        assertEquals(0, AdConfig.cbCtrl);
        // The unparsable "soon" keeps the earlier 3000, and admobId stays A1 although this load
        // has no ad_ids.
        assertEquals(3000, AdConfig.adDelay);
        assertEquals("A1", AdConfig.admobId);
    }

    @Test
    public void pickGameDrawsByStoredWeightAndNotTheLastShownTwice() throws Exception {
        loadConfig(server);
        app.getPrefs().setWeight("com.a", 0);
        app.getPrefs().setWeight("com.b", 5);
        // With com.a at weight 0, only com.b can be drawn. The pick stores it as last shown and
        // lowers its weight by one, from 5 to 4.
        assertEquals("com.b", app.pickGame().packageName);
        assertEquals("com.b", app.getPrefs().getLastShown());
        assertEquals(4, app.getPrefs().getWeight("com.b"));

        app.getPrefs().setWeight("com.a", 5);
        app.getPrefs().setWeight("com.b", 5);
        for (int i = 0; i < 4; i++) {
            app.getPrefs().markShown("com.b");
            // Both games have equal weights and com.b is marked last shown, so each pick gives
            // com.a and never repeats the last shown game.
            assertEquals("com.a", app.pickGame().packageName);
        }
    }

    @Test
    public void bannerPicksSkipExcludedLocalesAndTheGivenPackages() throws Exception {
        loadConfig(server);
        Set<String> picked = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            // 40 draws from equal weights. In en_US, only com.c and com.f can appear.
            picked.add(app.pickBannerEntry().packageName);
        }
        assertEquals(new HashSet<>(Arrays.asList("com.c", "com.f")), picked);
        // The picks removed the two locale-excluded entries, leaving 2 of the 4 banners.
        assertEquals(2, app.bannerEntries.size());
        assertEquals("com.f", app.pickBannerFrom(Collections.singletonList("com.c")).packageName);
        // pickBannerFrom skips the packages it is given. With both remaining banners skipped, it
        // returns null.
        assertNull(app.pickBannerFrom(Arrays.asList("com.c", "com.f")));
    }

    @Test
    public void sortByPriorityPutsTaggedGamesFirstInBothLists() throws Exception {
        onlineParams(server, "{\"ad_ctrl\": {\"tag\": \"action\"}}");
        loadConfig(server);
        // com.b, tagged "action,arcade", matches the action tag and moves ahead of com.a in both
        // lists.
        assertEquals("com.b", first(app.gameItems));
        assertEquals("com.b", first(app.adItems));
        AdEntry b = (AdEntry) app.adItems.get(0);
        // The config weight 2 is kept in oldWeight, while weight becomes 4 and ratio 1. The game
        // entry's rating is also 1.
        assertEquals(1, b.ratio);
        assertEquals(4, b.weight);
        assertEquals(2, b.oldWeight);
        assertEquals(1, ((FeaturedGame) app.gameItems.get(0)).rating);
    }
}
