/*
 * Robolectric tests of AdManager: banner rotation, interstitial fallback, the welcome ad, and the
 * exit and more-games dialogs. They are driven by online parameters from a LocalServer and by the
 * config from loadConfig. Each test first resets the static state and forces the US locale. It
 * then calls start, which builds a plain Activity, initializes AdManager on it and adds the banner
 * layers. Results are read from four places: the layer views found by id, AdManager's static
 * fields, the latest shown dialog, and the URLs of started activities. Static fill flags on the
 * network classes are set to make a network's requests fill.
 */
package com.evnetia.star;

import static com.evnetia.star.AdTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnetia.star.ads.AdBannerType;
import com.evnetia.star.ads.banner.AdmobBannerView;
import com.evnetia.star.ads.banner.AppPromoBanner;
import com.evnetia.star.ads.banner.InMobiBanner;
import com.evnetia.star.ads.dialog.listener.OnExitListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Created fresh for each test and closed in tearDown, so no test sees another's files or
     * request log.
     */
    private LocalServer server;
    /**
     * Set by start. The helpers layer and opened read it, so they only work after start.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        reset();
        // Banner picks filter by the include and exclude locales in the config. With the US
        // locale, com.d and com.e are always left out.
        Locale.setDefault(Locale.US);
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Builds and resumes a plain Activity with the given intent, whose extras showWelcome reads.
     * It then initializes AdManager on that activity and adds the banner layers at CENTER_BOTTOM;
     * layer(id) looks these up later.
     */
    private Activity start(Intent intent) {
        activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        AdManager.initialize(activity);
        AdManager.setupBannerLayers(activity, AdBannerType.CENTER_BOTTOM);
        return activity;
    }

    /**
     * The cast is unchecked. If no view has the id, this returns null, and the caller's next call
     * on it throws.
     */
    private ViewGroup layer(int id) {
        return (ViewGroup) activity.findViewById(id);
    }

    private static String network() {
        // Reads the private static currentNetwork through reflection, giving the name of the
        // network AdManager chose last.
        return ReflectionHelpers.getStaticField(AdManager.class, "currentNetwork");
    }

    /**
     * getNextStartedActivity removes the intent from the queue. So each call returns the next
     * started activity's URL, or null once none is left.
     */
    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void bannerComesAfterTheStartMessageAndRotatesPastFailures() throws Exception {
        onlineParams(server, "{\"banner_ctrl\": {\"exe\": \"1\", \"list\": [{\"network\": \"admob\", \"weight\": 5},"
                + " {\"network\": \"self\", \"weight\": 0}]}}");
        loadConfig(server);
        start(new Intent());
        // 120 comes a second after initialize; admob has no ad (106), so the rotation moves on to
        // the game's own banner.
        await(() -> layer(573855352).getChildCount() == 1 && layer(573855352).getChildAt(0) instanceof AppPromoBanner);
        // Both entries stay in bannerList, including self with weight 0, so a zero weight does not
        // drop an entry.
        assertEquals(2, AdConfig.bannerList.size());
    }

    @Test
    public void aFilledBannerNetworkKeepsItsBannerAtBannerSize() throws Exception {
        // With the fill flag set before start, the admob request fills. reset() in the next setUp
        // restores the flag.
        com.google.ads.InterstitialAd.fill = true;
        onlineParams(server, "{\"banner_ctrl\": {\"exe\": \"on\", \"list\": [{\"network\": \"admob\", \"weight\": 5},"
                + " {\"network\": \"self\", \"weight\": 0}]}}");
        start(new Intent());
        await(() -> layer(573855352).getChildCount() == 1);
        // One more idle lets any pending rotation run, so the check below shows that the admob
        // view stayed in place.
        shadowOf(Looper.getMainLooper()).idle();
        // Unfilled, the rotation would have moved on to the own banner.
        View banner = layer(573855352).getChildAt(0);
        assertTrue(banner instanceof AdmobBannerView);
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the decor by hand at 480 by 800 pixels, so the banner gets real
        // dimensions to compare.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected size is 320 by 50 dp times the density. At the default mdpi density of 1,
        // that is 320 by 50 pixels.
        assertEquals((int) (320 * density), banner.getWidth());
        assertEquals((int) (50 * density), banner.getHeight());
    }

    @Test
    public void aBannerListNamingInmobiShowsItsBanner() throws Exception {
        // The inmobi entry is the list's only one. With IMInterstitial's fill flag set, its
        // InMobiBanner fills and stays in the layer.
        com.inmobi.monetization.IMInterstitial.fill = true;
        onlineParams(server, "{\"banner_ctrl\": {\"exe\": \"on\", \"list\": [{\"network\": \"inmobi\", \"weight\": 5}]}}");
        start(new Intent());
        await(() -> layer(573855352).getChildCount() == 1);
        assertTrue(layer(573855352).getChildAt(0) instanceof InMobiBanner);
    }

    @Test
    public void appfloodUnfilledAfterAnAnsweredLoadReportsItsFailure() throws Exception {
        com.appflood.AppFlood.fill = true;
        onlineParams(server, "{\"ngs_ctrl\": {\"list\": [{\"network\": \"appflood\", \"weight\": 5}]},"
                + " \"ad_ids\": {\"appflood\": \"key,secret\"}}");
        start(new Intent());
        // Loading waits until AdConfig.appfloodIds is set from the "key,secret" entry of ad_ids.
        await(() -> AdConfig.appfloodIds != null);
        // With fill on, this first load makes appfloodAd ready.
        AdManager.loadCurrentAd();
        await(() -> AdManager.appfloodAd.isReady());

        com.appflood.AppFlood.fill = false;
        // With fill now off, the second load leaves the ad not ready after idling, but no failure
        // is counted until the timeout.
        AdManager.loadCurrentAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.appfloodAd.isReady());
        // No answer in 10 s is a failure, and the interstitial rotation takes the list's next entry.
        Thread.sleep(9000);
        // Sleeping 9 s, then awaiting up to 10 s more, outlasts the 10 s timeout. When
        // fallbackIndex reaches 1, the rotation has advanced.
        await(() -> AdManager.fallbackIndex == 1);
    }

    @Test
    public void interstitialFallsBackThroughTheListToTheOwnFullScreenAd() throws Exception {
        onlineParams(server, "{\"ngs_ctrl\": {\"list\": [{\"network\": \"admob\", \"weight\": 5}, {\"network\": \"mobfox\", \"weight\": 0}]}}");
        loadConfig(server);
        start(new Intent());
        AdManager.loadCurrentAd();
        shadowOf(Looper.getMainLooper()).idle();
        // admob, then admob and mobfox from the list (105 each), then the own ad.
        assertEquals("self", network());
        // mobfoxAd is non-null because the rotation created it while passing over mobfox, even
        // though mobfox has weight 0.
        assertNotNull(AdManager.mobfoxAd);

        // With self as the current network, loadNetworkAd shows the own full-screen dialog that
        // shownAd checks.
        AdManager.loadNetworkAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout own = shownAd();
        // Two children means the More button is present beside the image, unlike the welcome ad
        // without an image extra.
        assertEquals(2, own.getChildCount());
        own.getChildAt(0).performClick();
        // The image opens the page of com.a or com.b, the config's two games.
        assertTrue(opened().matches("http://[ab].example/"));
    }

    @Test
    public void chartboostPickedWithoutItsKeysShowsTheOwnAd() throws Exception {
        onlineParams(server, "{\"ngs_ctrl\": {\"list\": [{\"network\": \"chartboost\", \"weight\": 5}]}}");
        loadConfig(server);
        start(new Intent());
        AdManager.loadCurrentAd();
        // chartboost becomes current even though ad_ids gives it no keys, so no chartboostAd
        // object is made.
        assertEquals("chartboost", network());
        assertNull(AdManager.chartboostAd);
        // With no chartboost object, loadNetworkAd shows the own ad instead, which shownAd
        // requires to be showing.
        AdManager.loadNetworkAd(activity);
        shownAd();
    }

    /** The own full-screen ad on show: its image, and the More button of type "2". */
    private static LinearLayout shownAd() {
        // If no dialog was shown, getLatestDialog gives null and the next line throws instead of
        // failing an assertion.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ad's layout is the first child of the dialog's content frame. Its child 0 must be an
        // ImageView with a drawable set.
        LinearLayout layout = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((ImageView) layout.getChildAt(0)).getDrawable());
        return layout;
    }

    @Test
    public void welcomeAdShowsAtOnceWithoutAnImageExtra() throws Exception {
        loadConfig(server);
        start(new Intent());
        AdManager.showWelcome(activity);
        // Without an img extra, the own ad shows at once with only its image, and no welcomeLayout
        // is created.
        assertEquals(1, shownAd().getChildCount());
        assertNull(AdManager.welcomeLayout);
    }

    @Test
    public void welcomeWithAnImageExtraShowsItAfterTheTitleAnimation() throws Exception {
        loadConfig(server);
        // The extras give the welcome image, served by the local server, and the URL that its
        // click opens.
        start(new Intent().putExtra("img", server.url("/img/p.png")).putExtra("action", "http://p.example/"));
        AdManager.showWelcome(activity);
        // welcomeLayout is attached to a parent while no dialog exists yet. The dialog comes only
        // after the title animation.
        assertNotNull(AdManager.welcomeLayout.getParent());
        assertNull(ShadowDialog.getLatestDialog());
        await(() -> AdManager.welcomeLayout.getAnimation() != null);
        // Advancing the main looper's clock by 2 s lets the animation end and the dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LinearLayout own = shownAd();
        own.getChildAt(1).performClick();
        // More opens the page of a featured game drawn by weight.
        assertTrue(opened().matches("http://[ab].example/"));
    }

    @Test
    public void exitDialogYesNoAndMore() throws Exception {
        loadConfig(server);
        start(new Intent());
        // A one-element array, so the lambda can change the flag.
        boolean[] exited = {false};
        OnExitListener onExit = () -> exited[0] = true;
        AdManager.showExitDialog(activity, onExit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The exit dialog's custom view is a banner image. Clicking it opens com.c or com.f, the
        // two banners left in en_US.
        ImageView banner = (ImageView) shadowOf(dialog).getView();
        banner.performClick();
        assertTrue(opened().matches("http://[cf].example/"));
        AdManager.showExitDialog(activity, onExit);
        // A second showExitDialog while the first is open reuses that dialog instead of making a
        // new one.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // No closes the dialog without calling the listener.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exited[0]);
        AdManager.showExitDialog(activity, onExit);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Neutral opens the more-games dialog, whose title in the US locale is "More games".
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("More games", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        AdManager.showExitDialog(activity, onExit);
        // Only Positive calls onExit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exited[0]);
    }

    @Test
    public void exitDialogOfTypeNoneHasNoBanner() throws Exception {
        // With exitAdType "0", the exit dialog is built with no custom view.
        AdConfig.exitAdType = "0";
        loadConfig(server);
        start(new Intent());
        AdManager.showExitDialog(activity, () -> { });
        assertNull(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView());
    }

    @Test
    public void moreGamesDialogListsEachShownBannerOnceAndOpensIt() throws Exception {
        loadConfig(server);
        start(new Intent());
        AdManager.showMoreGamesDialog(activity);
        ViewGroup list = (ViewGroup) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
        // Two rows: com.c and com.f, the only banners shown in en_US, each listed once.
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        // Each opened() call removes one intent, so the two clicks must have opened different
        // URLs. The left call runs first.
        assertNotEquals(opened(), opened());
    }

    /** The own banner that showInterstitial puts in the interstitial layer, with its content. */
    private ViewGroup shownInterstitial() {
        // Each call adds another own banner to layer 573855353. The first child of its first child
        // is the chosen content view.
        AdManager.showInterstitial();
        return (ViewGroup) ((ViewGroup) layer(573855353).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void ownBannerCardAndStripOpenTheAppsPage() throws Exception {
        loadConfig(server);
        start(new Intent());
        // Mode "3" gives the RelativeLayout card.
        AdConfig.mediationMode = "3";
        ViewGroup card = shownInterstitial();
        assertTrue(card instanceof RelativeLayout);
        card.performClick();
        assertEquals("http://p.example/", opened());

        AdConfig.mediationMode = "2";
        ViewGroup strip = shownInterstitial();
        // Mode "2" does not always give the strip, so up to 100 more shows are tried until a
        // LinearLayout appears.
        for (int i = 0; i < 100 && !(strip instanceof LinearLayout); i++) {
            strip = shownInterstitial();
        }
        // The strip has four children. The fourth opens the promoted app's url.
        assertEquals(4, strip.getChildCount());
        strip.getChildAt(3).performClick();
        assertEquals("http://p.example/", opened());

        AdManager.resetBanner();
        AdConfig.mediationMode = "0";
        // After resetBanner, mode "0" puts nothing into the interstitial layer.
        AdManager.showInterstitial();
        assertEquals(0, layer(573855353).getChildCount());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-mdpi")
    public void ownBannerCardAtTheWideSizeHasItsTextBesideTheIcon() throws Exception {
        loadConfig(server);
        start(new Intent());
        AdConfig.mediationMode = "3";
        ViewGroup card = shownInterstitial();
        RelativeLayout.LayoutParams icon = (RelativeLayout.LayoutParams) card.getChildAt(0).getLayoutParams();
        RelativeLayout.LayoutParams text = (RelativeLayout.LayoutParams) card.getChildAt(2).getLayoutParams();
        // At 800dp wide, the text (child 2) starts no further left than the icon's (child 0) left
        // margin plus its width, so the text sits beside the icon.
        assertTrue(text.leftMargin >= icon.leftMargin + icon.width);
    }

    @Test
    public void interstitialTakesTheSecondLayerUntilTheBannerIsReset() throws Exception {
        loadConfig(server);
        start(new Intent());
        // showInterstitial hides layer 573855352 and fills layer 573855353. resetBanner empties
        // 573855353 and shows 573855352 again.
        AdManager.showInterstitial();
        assertEquals(View.GONE, layer(573855352).getVisibility());
        assertTrue(layer(573855353).getChildAt(0) instanceof AppPromoBanner);
        AdManager.resetBanner();
        assertEquals(0, layer(573855353).getChildCount());
        assertEquals(View.VISIBLE, layer(573855352).getVisibility());
    }

    @Test
    public void aShownInterstitialClosingRestartsTheOrderAndShowsTheLayers() throws Exception {
        com.google.ads.InterstitialAd.fill = true;
        onlineParams(server, "{\"ngs_ctrl\": {\"list\": [{\"network\": \"admob\", \"weight\": 5}]}}");
        start(new Intent());
        AdManager.loadCurrentAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.admobAd.isReady());
        // Set by hand to 1, so the close can be seen restoring it to 0.
        AdManager.fallbackIndex = 1;
        AdManager.loadNetworkAd(activity);
        // The layer is hidden while the admob ad shows. Idling delivers the close, which resets
        // fallbackIndex and shows the layer again.
        assertEquals(View.GONE, layer(573855352).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AdManager.fallbackIndex);
        assertEquals(View.VISIBLE, layer(573855352).getVisibility());
    }
}
