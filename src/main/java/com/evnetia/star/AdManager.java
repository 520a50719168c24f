/*
 * Coordinates banner and interstitial ads for one Android activity through static state that all
 * its methods share. initialize stores the activity and runs one-time setup. setupBannerLayers
 * adds a root overlay holding a banner layer and an interstitial layer, which later helpers find
 * by view id, and AdHandler messages drive the rest. Banners rotate through AdConfig.bannerList or
 * are picked once by showCachedAd. Interstitials are preloaded by loadNetwork or rotateFallback,
 * which set currentNetwork, and are shown by loadNetworkAd, with showFallbackAd as the backup.
 * Most layer lookups sit in try blocks that ignore exceptions, so a missing activity or layer
 * skips only that step.
 */
package com.evnetia.star;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evnetia.star.ads.AdBannerType;
import com.evnetia.star.ads.AdInitializer;
import com.evnetia.star.ads.AdSizing;
import com.evnetia.star.ads.banner.AdControl;
import com.evnetia.star.ads.banner.AdLoader;
import com.evnetia.star.ads.banner.AdmobAd;
import com.evnetia.star.ads.banner.AdmobBannerView;
import com.evnetia.star.ads.banner.AirpushAd;
import com.evnetia.star.ads.banner.AirpushBannerView;
import com.evnetia.star.ads.banner.AppFloodInterstitial;
import com.evnetia.star.ads.banner.AppPromoBanner;
import com.evnetia.star.ads.banner.ChartboostAd;
import com.evnetia.star.ads.banner.InmobiAd;
import com.evnetia.star.ads.banner.InMobiBanner;
import com.evnetia.star.ads.banner.MobfoxAd;
import com.evnetia.star.ads.banner.MobFoxBanner;
import com.evnetia.star.ads.banner.MqAd;
import com.evnetia.star.ads.banner.TencentBanner;
import com.evnetia.star.ads.dialog.ExitDialog;
import com.evnetia.star.ads.dialog.MoreGamesDialog;
import com.evnetia.star.ads.dialog.listener.OnExitListener;
import com.evnetia.star.ads.log.AdLog;
import com.evnetia.star.config.ConfigParser;
import com.evnetia.star.model.AdEntry;
import com.evnetia.star.util.AppUtils;
import com.evnetia.star.util.anim.TitleAnimation;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Map;
import java.util.Random;

/**
 * Every member is static, so all callers share one activity, one set of ad instances and one set
 * of flags.
 */
public class AdManager {
    /**
     * Used by most helpers for view lookups and ad construction. initialize sets it, and several
     * helpers use it even when they are passed a different activity.
     */
    public static Activity activity = null;
    public static boolean adReady = false;
    /**
     * While true, loadNetwork skips one reload of an existing chartboost instance and then clears
     * the flag; rotateFallback ignores it.
     */
    public static boolean chartboostSkipFirst = true;
    /**
     * Created when the class loads; rotateFallback posts message 105 to it to move past
     * unsupported entries.
     */
    public static Handler messageHandler = new AdHandler();
    /**
     * Next position in AdConfig.bannerList. It wraps to 0 once it passes the end.
     */
    static int mediationIndex = 0;
    /**
     * While true, rotateMediation picks no new banner. It is cleared by every banner helper except
     * the airpush one, and by showCachedAd, finishAds and killAds.
     */
    private static boolean adActive = false;
    /**
     * Only stored and returned, through setPaused and isPaused.
     */
    private static boolean paused = false;
    /**
     * Set by showInterstitial and cleared by resetBanner. showAirpushBanner is skipped only while
     * both this and adActive are true.
     */
    private static boolean interstitialShown = false;
    /**
     * Keeps showExitDialog from opening a second dialog; CancelDialogListener clears it when the
     * dialog is cancelled.
     */
    static boolean exitDialogShown = false;
    /**
     * The interstitial instances are created lazily by the init methods the first time their
     * network is selected, then reused and reloaded.
     */
    public static AdmobAd admobAd = null;
    public static AirpushAd airpushAd = null;
    public static InmobiAd inmobiAd = null;
    public static MqAd mqAd = null;
    public static AppFloodInterstitial appfloodAd = null;
    public static ChartboostAd chartboostAd = null;
    public static MobfoxAd mobfoxAd = null;
    /**
     * Interstitial network chosen by loadNetwork or rotateFallback and read by loadNetworkAd; null
     * means none is chosen.
     */
    private static String currentNetwork = null;
    /**
     * welcomeAnimation and welcomeLayout are set only by the image branch of showWelcome. Message
     * 109 dereferences both, so it needs that branch to have run first.
     */
    static TitleAnimation welcomeAnimation;
    static RelativeLayout welcomeLayout;
    /**
     * Next position in AdConfig.adList. It is reset to 0 on wrap and by message
     * 119.
     */
    static int fallbackIndex = 0;
    /**
     * Lets startAdThread start the one-second message thread only once. checkAdSwitch also sets it
     * when the switch is on, which then keeps startAdThread from starting that thread at all.
     */
    public static boolean started = false;

    /**
     * Re-picks and preloads the interstitial network for the stored activity.
     */
    public static void loadCurrentAd() {
        loadNetwork(activity);
    }

    /**
     * Stores the activity on every call, but runs setup only while AdConfig.initialized is false.
     * finishAds and killAds clear that flag, so a later call repeats setup. The flag is set first,
     * so an exception further down still leaves it marked initialized.
     */
    public static void initialize(Activity activity)
    {
        AdManager.activity = activity;
        if (!AdConfig.initialized) {
            AdConfig.initialized = true;

            // Sets the analytics session-continue interval to 60000 ms, one minute, before
            // requesting the online config that checkAdSwitch reads.
            UMGameAgent.setSessionContinueMillis(60000L);
            UMGameAgent.updateOnlineConfig(activity);
            AdInitializer.init(activity);
            AdControl.init();

            AdConfigApplication.getInstance().getPrefs().init();
            // Runs last, after the activity field and SDKs are set up, because it reads the online
            // parameter for that activity.
            checkAdSwitch();

        }
    }


    /**
     * Adds a full-screen root layer to the activity's decor view, with a banner layer and an
     * interstitial layer inside it anchored at the same position. The three view ids set here are
     * the ones the other helpers look up. Each call adds new layers to the given activity.
     */
    public static void setupBannerLayers(Activity activity, AdBannerType position)
    {
        // Added last to the decor view, the root layer is drawn over the existing content.
        RelativeLayout rootLayer = new RelativeLayout(activity);
        rootLayer.setId(573855351);
        ((ViewGroup)activity.getWindow().getDecorView()).addView(rootLayer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout bannerLayer = new RelativeLayout(activity);
        bannerLayer.setId(573855352);

        RelativeLayout interstitialLayer = new RelativeLayout(activity);
        interstitialLayer.setId(573855353);

        // The banner takes its own size and is only anchored.
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A null or unknown position falls back to bottom centre.
        if (position == AdBannerType.CENTER_BOTTOM) {
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        else if (position == AdBannerType.CENTER_TOP) {
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        else if (position == AdBannerType.LEFT_BOTTOM) {
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        else if (position == AdBannerType.LEFT_TOP) {
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        else if (position == AdBannerType.RIGHT_BOTTOM) {
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        else if (position == AdBannerType.RIGHT_TOP) {
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        else
        {
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }


        // The interstitial layer gets the same anchoring as the banner, so a null or unknown
        // position again means bottom centre.
        RelativeLayout.LayoutParams interstitialParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (position == AdBannerType.CENTER_BOTTOM) {
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            interstitialParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        else if (position == AdBannerType.CENTER_TOP) {
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            interstitialParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        else if (position == AdBannerType.LEFT_BOTTOM) {
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        else if (position == AdBannerType.LEFT_TOP) {
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        else if (position == AdBannerType.RIGHT_BOTTOM) {
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        else if (position == AdBannerType.RIGHT_TOP) {
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        else
        {
            interstitialParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            interstitialParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        // The banner layer is added first, so the interstitial layer draws over it where they
        // overlap.
        rootLayer.addView(bannerLayer, bannerParams);
        rootLayer.addView(interstitialLayer, interstitialParams);
        // The flag is false on the first call and is only set after this check, so the first setup
        // shows no banner and later calls do.
        if (AdConfig.bannerLayersCreated)
        {
            showCachedAd(activity);
        }
        AdConfig.bannerLayersCreated = true;
    }

    /**
     * Opens a new more-games dialog on each call.
     */
    public static void showMoreGamesDialog(Context context) {
        new MoreGamesDialog(context).show();
    }

    /**
     * Opens the exit dialog with AdConfig.exitAdType only when none is open. CancelDialogListener
     * resets the flag, and MoreDialogListener opens the more-games dialog from it.
     */
    public static void showExitDialog(Context context, OnExitListener listener) {
        if (!exitDialogShown) {
            new ExitDialog(context, AdConfig.exitAdType, listener, new MoreDialogListener(context), new CancelDialogListener()).show();
            exitDialogShown = true;
        }
    }

    public static void setPaused(boolean paused) {
        AdManager.paused = paused;
    }

    /**
     * Clears focus from the banner layer before forwarding the resume. If the activity or layer is
     * missing, the exception is ignored and the lifecycle calls still run.
     */
    public static void resume(Activity activity) {
        try {
            AdManager.activity.findViewById(573855352).clearFocus();
            AdLog.log("foucus", "skill:");
        }catch (Exception e){

        }

        UMGameAgent.onResume(activity);
        AdControl.resume();
    }

    /**
     * Has the same focus-clearing side effect as resume before asking AdControl whether a banner
     * is ready.
     */
    public static boolean isBannerReady() {
        try {
            AdManager.activity.findViewById(573855352).clearFocus();
            AdLog.log("foucus", "skill:");
        }catch (Exception e){

        }
        return AdControl.isReady();
    }

    public static GameApplication getApplication() {
        return GameApplication.getInstance();
    }

    // busy-waits until the config is loaded or the timeout (ms) has passed
    private static void waitForLoad(int timeout) {
        long start = System.currentTimeMillis();

        // The do-while checks the flag at least once, even with a zero timeout, and keeps the
        // calling thread busy for up to timeout ms. showWelcome passes 1000.
        do  {
            if (AdConfig.configLoaded) {
                break;
            }
        } while (System.currentTimeMillis() - start <= timeout);
    }

    /**
     * Mirrors resume: the analytics pause runs first, then AdControl.
     */
    public static void pause(Activity activity) {
        UMGameAgent.onPause(activity);
        AdControl.pause();
    }

    /**
     * Message 122 calls this. It loads a promo banner whose listener handles display, and marks
     * interstitialShown at once, before the ad has arrived.
     */
    public static void showInterstitial() {
        AppPromoBanner ad = new AppPromoBanner(activity);
        ad.setAdListener(new AdViewContainerListener());
        ad.load();
        interstitialShown = true;
    }

    public static void showAd(Activity activity) {
        AdControl.show(activity);
    }

    /**
     * Message 123 calls this to undo showInterstitial: it clears the flag, empties the
     * interstitial layer and makes the banner layer visible again. Each step has its own try, so a
     * missing layer skips only that step.
     */
    public static void resetBanner() {
        interstitialShown = false;
        try {
            ((RelativeLayout)activity.findViewById(573855353)).removeAllViews();
        }catch (Exception e){

        }

        try {
            activity.findViewById(573855352).setVisibility(View.VISIBLE);
        }catch (Exception e){

        }

    }

    public static void cleanupAds(Activity activity) {
        AdControl.cleanup(activity);
    }

    /**
     * Makes the banner, interstitial and root layers visible. Each lookup has its own try, so one
     * missing layer does not stop the others. Message 119 calls this after loading a network.
     */
    public static void showAllBanners() {
        try {
            activity.findViewById(573855352).setVisibility(View.VISIBLE);
        }catch (Exception e){

        }

        try {
            activity.findViewById(573855353).setVisibility(View.VISIBLE);
        }catch (Exception e){

        }

        try {
            activity.findViewById(573855351).setVisibility(View.VISIBLE);
        }catch (Exception e){

        }
    }

    /**
     * Clears adActive and the initialized flag so initialize can run setup again, then destroys
     * AdControl. Unlike killAds, it makes no analytics call.
     */
    public static void finishAds(Activity activity) {
        adActive = false;
        AdConfig.initialized = false;
        AdControl.destroy();
    }

    /**
     * Hides all three layers before an interstitial is shown, so no banner remains over it.
     */
    public static void hideAllBanners() {
        try {
            activity.findViewById(573855352).setVisibility(View.GONE);
        }catch (Exception e){

        }


        try {
            activity.findViewById(573855353).setVisibility(View.GONE);
        }catch (Exception e){

        }
        try {
            activity.findViewById(573855351).setVisibility(View.GONE);

        }catch (Exception e){

        }

    }

    /**
     * Waits up to one second for the config, then reads the "img" and "action" extras from the
     * stored activity's intent, not from the parameter. With no image it loads a welcome ad of
     * AdConfig.welcomeAdType. Otherwise it adds a title strip to the decor view and loads an ad of
     * type "2", which AnimationEndListener shows when the title animation ends.
     */
    public static void showWelcome(Activity activity) {
        waitForLoad(1000);
        String img = AdManager.activity.getIntent().getStringExtra("img");
        String action = AdManager.activity.getIntent().getStringExtra("action");
        // TextUtils.isEmpty treats null and "" alike, so both take this branch, and the empty
        // value is still passed on to the loader.
        if(TextUtils.isEmpty(img)) {
            AdLoader ad = new AdLoader(activity, AdConfig.welcomeAdType, new MoreGamesListener(activity), img, action);
            ad.setListener(new WelcomeAdListener(ad));
            ad.load();
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) (50.0F * AdSizing.getScale()));
            welcomeLayout = new RelativeLayout(activity);
            welcomeLayout.setBackgroundColor(-704643073);
            ImageView imageView = new ImageView(activity);
            imageView.setBackgroundResource(AppUtils.getResourceId(
                    activity, "evnetia_title_welcome"));
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            welcomeLayout.addView(imageView, imageParams);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(
                    welcomeLayout, params);
            AdLoader ad = new AdLoader(activity, "2",
                    new TitleMoreGamesListener(activity), img, action);
            // EmptyAdListener ignores load events; the ad is shown only when the title animation
            // ends.
            ad.setListener(new EmptyAdListener());
            ad.load();
            // welcomeAnimation is set here and read by message 109, which starts it on
            // welcomeLayout; its end listener then shows the loaded ad.
            welcomeAnimation = new TitleAnimation();
            welcomeAnimation
                    .setAnimationListener(new AnimationEndListener(ad));
            new Thread(new WelcomeAnimationTask()).start();
        }
    }

    /**
     * Shows the interstitial for currentNetwork if it is ready, otherwise the fallback. It relies
     * on loadNetwork having created the instance named by currentNetwork (chartboost, which needs
     * two keys, may have none), and does nothing while currentNetwork is null.
     */
    public static void loadNetworkAd(Activity activity) {
        if (currentNetwork != null) {
            // A ready network gets the layers hidden before show(); a network that is not ready
            // falls back to showFallbackAd. A name matching no branch does nothing.
            if (currentNetwork.equalsIgnoreCase("admob")) {
                if (admobAd.isReady()) {
                    hideAllBanners();
                    admobAd.show();
                } else {
                    showFallbackAd();
                }
            } else if (currentNetwork.equalsIgnoreCase("appflood")) {
                if (appfloodAd.isReady()) {
                    hideAllBanners();
                    appfloodAd.show();
                } else {
                    showFallbackAd();
                }
            } else if (currentNetwork.equalsIgnoreCase("mq")) {
                (new Thread(new MqShowDelayTask())).start();
            } else if (currentNetwork.equalsIgnoreCase("airpush")) {
                if (airpushAd.isReady()) {
                    hideAllBanners();
                    airpushAd.show();
                } else {
                    showFallbackAd();
                }
            } else if (currentNetwork.equalsIgnoreCase("inmobi")) {
                if (inmobiAd.isReady()) {
                    hideAllBanners();
                    inmobiAd.show();
                } else {
                    showFallbackAd();
                }
            } else if (currentNetwork.equalsIgnoreCase("chartboost")) {
                if (chartboostAd != null && chartboostAd.isReady()) {
                    hideAllBanners();
                    chartboostAd.show();
                } else {
                    showFallbackAd();
                }
            } else if (currentNetwork.equalsIgnoreCase("self")) {
                // For "self", the fallback ad is shown at once, then loadNetwork picks and
                // preloads the next interstitial.
                showFallbackAd();
                loadNetwork(activity);
            } else if (currentNetwork.equalsIgnoreCase("mobfox")) {
                if (mobfoxAd.isReady()) {
                    hideAllBanners();
                    mobfoxAd.show();
                } else {
                    showFallbackAd();
                }
            }

        }
    }

    public static boolean isPaused() {
        return paused;
    }

    /**
     * Reports the same AdSizing flag that makes showInmobiBanner skip when it is true.
     */
    public static boolean isAdEnabled() {
        return AdSizing.isEnabled();
    }

    /**
     * Does nothing when fallback is off. When on, the ad appears only after it arrives, through
     * FallbackAdListener.
     */
    public static void showFallbackAd() {
        if (AdConfig.fallbackEnabled) {
            // Uses ad type "2", the same type as the welcome title loader, with no image or
            // action; clicks go to CurrentActivityMoreGamesListener.
            AdLoader ad = new AdLoader(activity, "2", new CurrentActivityMoreGamesListener(), null, null);
            ad.setListener(new FallbackAdListener(ad));
            ad.load();
        }

    }

    /**
     * Like finishAds, but it also reports process exit to analytics, using the stored activity.
     */
    public static void killAds() {
        AdConfig.initialized = false;
        adActive = false;
        UMGameAgent.onKillProcess(activity);
        AdControl.destroy();
    }

    /**
     * Shows a banner only if a last time is recorded (above 0) and more than adDelay ms
     * have passed since it. For example, an interval of 30000 and a stamp 40000 ms old gives 40000
     * > 30000, so a banner is shown. An exception from the picker counts as no network.
     */
    private static void showCachedAd(Activity activity) {
        AdConfigApplication application = AdConfigApplication.getInstance();
        String network = null;
        try
        {
            network = application.pickBannerNetwork();
        }catch (Exception e){

        }
        if (network != null) {
            // A last time of 0 or less shows nothing, whatever the delay.
            long last = GameApplication.getInstance().getPrefs().getLastTime();
            long now = System.currentTimeMillis();
            if (last > 0L) {
                long elapsed = now - last;
                if (elapsed > AdConfig.adDelay) {
                    // adActive is cleared before the network check. A later rotateMediation can
                    // therefore run even when the picked name matches no branch here, such as
                    // "appflood" or "chartboost".
                    adActive = false;
                    if ("admob".equalsIgnoreCase(network)) {
                        showAdmobBanner(activity);
                    } else if ("airpush".equalsIgnoreCase(network)) {
                        // The airpush branch passes the stored activity rather than the parameter.
                        showAirpushBanner(AdManager.activity);
                    } else if ("inmobi".equalsIgnoreCase(network)) {
                        showInmobiBanner(activity);
                    } else if ("self".equalsIgnoreCase(network)) {
                        showSelfBanner(activity);
                    } else if ("mq".equalsIgnoreCase(network)) {
                        showMqBanner(activity);
                    } else if ("mobfox".equalsIgnoreCase(network)) {
                        showMobfoxBanner(activity);
                    }
                }
            }
        }
    }

    /**
     * Shared banner pattern. Look up the banner layer, and do nothing if it is missing or not a
     * RelativeLayout. Otherwise remove the old banner, clear adActive, load the new view with its
     * listener and add it to the layer.
     */
    private static void showAdmobBanner(Activity activity) {
        RelativeLayout bannerLayer = null;
        try{
          bannerLayer =  (RelativeLayout)AdManager.activity.findViewById(573855352);
        }catch (Exception e){

        }

        if (bannerLayer != null) {
            bannerLayer.removeAllViews();
            adActive = false;
            AdmobBannerView ad = new AdmobBannerView(activity);
            ad.setAdListener(new AdmobBannerListener(activity));
            ad.load();
            bannerLayer.addView(ad);
        }
    }

    /**
     * Same pattern as showAdmobBanner, with the TencentBanner view and MqBannerListener.
     */
    private static void showMqBanner(Activity activity) {
        RelativeLayout bannerLayer = null;
        try{
             bannerLayer = (RelativeLayout)AdManager.activity.findViewById(573855352);
        }catch (Exception e){

        }

        if (bannerLayer != null) {
            bannerLayer.removeAllViews();
            adActive = false;
            TencentBanner ad = new TencentBanner(activity);
            ad.setAdListener(new MqBannerListener());
            ad.load();
            bannerLayer.addView(ad);
        }
    }

    /**
     * Runs unless both interstitialShown and adActive are true. Unlike the other banner helpers,
     * it leaves adActive as it is.
     */
    private static void showAirpushBanner(Activity activity) {
        if (!interstitialShown || !adActive) {
            RelativeLayout bannerLayer = null;
            try{
                bannerLayer =  (RelativeLayout)AdManager.activity.findViewById(573855352);
            }catch (Exception e){

            }

            if (bannerLayer != null) {
                bannerLayer.removeAllViews();
                AirpushBannerView ad = new AirpushBannerView(activity);
                ad.setAdListener(new AirpushBannerListener(activity));
                ad.load();
                bannerLayer.addView(ad);
            }
        }
    }

    /**
     * Runs only while AdSizing.isEnabled() is false, the value isAdEnabled reports; otherwise the
     * banner layer keeps its current contents.
     */
    private static void showInmobiBanner(Activity activity) {
        if (!AdSizing.isEnabled()) {
            RelativeLayout bannerLayer = null;
            try{
                bannerLayer = (RelativeLayout)AdManager.activity.findViewById(573855352);
            }catch (Exception e){

            }


            if (bannerLayer != null) {
                bannerLayer.removeAllViews();
                adActive = false;
                InMobiBanner ad = new InMobiBanner(activity);
                ad.setAdListener(new InmobiBannerListener(activity));
                ad.load();
                bannerLayer.addView(ad);
            }
        }
    }

    /**
     * Same pattern, showing the app's own promo banner with SelfBannerListener.
     */
    private static void showSelfBanner(Activity activity) {
        RelativeLayout bannerLayer = null;
        try{
             bannerLayer = (RelativeLayout)AdManager.activity.findViewById(573855352);
        }catch (Exception e){

        }
        if (bannerLayer != null) {
            bannerLayer.removeAllViews();
            adActive = false;
            AppPromoBanner ad = new AppPromoBanner(activity);
            ad.setAdListener(new SelfBannerListener());
            ad.load();
            bannerLayer.addView(ad);
        }
    }

    /**
     * Message 106 calls this to show the next banner from AdConfig.bannerList. It needs a
     * non-empty list, network access and adActive false. Each call shows the entry at
     * mediationIndex and advances the index, even when the name matches no branch. With two
     * entries, successive calls show entry 0, then entry 1, then run the wrap step, then show
     * entry 0 again.
     */
    static void rotateMediation() {
        if (AdConfig.bannerList != null && AdConfig.bannerList.size() != 0) {
            if (AppUtils.isNetworkAvailable(activity)) {
                if (!adActive) {
                    String network = null;
                    AdLog.log("defalut_B", "mediation:");
                    if (mediationIndex >= AdConfig.bannerList.size()) {
                        mediationIndex = 0;
                        if (!AdConfig.bannerLoopEnabled) {
                            return;
                        }

                        int count = AdConfigApplication.getInstance().getPrefs().getCount();
                        // The wrap call shows nothing from the list. With looping on, it shows an
                        // admob banner only when the preference count is 9 or more, and nothing
                        // otherwise.
                        if (count >= 9) {
                            showAdmobBanner(activity);
                        }

                    } else {
                        // The cast expects every list element to be an AdEntry; its network name
                        // is compared ignoring case.
                        network = ((AdEntry) AdConfig.bannerList.get(mediationIndex)).network;
                        mediationIndex++;
                        if (network.equalsIgnoreCase("admob")) {
                            showAdmobBanner(activity);
                        } else if (network.equalsIgnoreCase("airpush")) {
                            showAirpushBanner(activity);
                        } else if (network.equalsIgnoreCase("inmobi")) {
                            showInmobiBanner(activity);
                        } else if (network.equalsIgnoreCase("self")) {
                            showSelfBanner(activity);
                        } else if (network.equalsIgnoreCase("mq")) {
                            showMqBanner(activity);
                        } else if (network.equalsIgnoreCase("mobfox")) {
                            showMobfoxBanner(activity);
                        }

                    }
                }

            }
        }
    }

    /**
     * Same pattern, with the MobFoxBanner view and listener.
     */
    private static void showMobfoxBanner(Activity activity) {
        RelativeLayout bannerLayer = null;
        try{
            bannerLayer = (RelativeLayout)AdManager.activity.findViewById(573855352);
        }catch (Exception e){

        }
        if (bannerLayer != null) {
            bannerLayer.removeAllViews();
            adActive = false;
            MobFoxBanner ad = new MobFoxBanner(activity);
            ad.setAdListener(new MobfoxBannerListener(activity));
            ad.load();
            bannerLayer.addView(ad);
        }
    }

    /**
     * Message 121 calls this. It reloads the ad config on every call, starts the one-second
     * message thread only once, and may create a chartboost interstitial.
     */
    static void startAdThread() {
        AdConfigApplication application = AdConfigApplication.getInstance();
        application.loadAdConfig(application);
        if (!started) {
            started = true;
            new Thread(new OneSecondMessageTask()).start();
        }

        if (chartboostAd == null && AdConfig.cbCtrl != 0) {
            // nextInt(10) + 1 gives a roll from 1 to 10, so cbCtrl acts as a chance in tenths.
            // cbCtrl 3 loads on rolls 1 to 3, a 3 in 10 chance, and 10 or more always loads. The
            // roll repeats on later calls until an instance exists.
            int chance = (new Random()).nextInt(10) + 1;
            if (chance <= AdConfig.cbCtrl) {
                AdLog.log("CB Running", "debug:");
                initChartboost(activity);
            }
        }
    }

    /**
     * The init methods share one order: create the instance, attach its listener, then start
     * loading, so the listener is in place before any load event.
     */
    private static void initAdmob(Activity activity) {
        admobAd = new AdmobAd(activity);
        admobAd.setListener(new AdmobInterstitialListener());
        admobAd.load();
    }

    /**
     * Reads the "banner_ctrl" online parameter and parses it into a map. The switch is on when its
     * "exe" value is "on", "true" or "1", ignoring case; a null or empty map or an empty "exe"
     * value means off. On sets started and starts AdSwitchOnTask; off starts AdTimeoutTask.
     */
    private static void checkAdSwitch() {
        boolean isOn = false;
        Map map = ConfigParser.parse(UMGameAgent.getConfigParams(activity, "banner_ctrl"));
        if (map != null && map.size() > 0 && !TextUtils.isEmpty((CharSequence)map.get("exe"))) {
            isOn = ((String)map.get("exe")).equalsIgnoreCase("on") || ((String)map.get("exe")).equalsIgnoreCase("true") || ((String)map.get("exe")).equalsIgnoreCase("1");
        }

        if (isOn)
        {
            started = true;
            AdLog.log("AD_SWITCH_ON", "skill:");
            new Thread(new AdSwitchOnTask()).start();
        }
        else
        {
            new Thread(new AdTimeoutTask()).start();
        }

    }

    private static void initMq(Activity activity) {
        mqAd = new MqAd(activity);
        mqAd.setListener(new MqInterstitialListener());
        mqAd.load();
    }

    /**
     * Message 120 calls this to show a banner chosen by showCachedAd.
     */
    static void onAdStart() {
        AdLog.log("AD_START", "skill:");
        showCachedAd(activity);
    }

    private static void initAirpush(Activity activity) {
        airpushAd = new AirpushAd(activity);
        airpushAd.setListener(new AirpushInterstitialListener());
        airpushAd.load();
    }

    private static void initInmobi(Activity activity) {
        inmobiAd = new InmobiAd(activity);
        inmobiAd.setListener(new InmobiInterstitialListener());
        inmobiAd.load();
    }

    private static void initAppflood(Activity activity) {
        appfloodAd = new AppFloodInterstitial(activity);
        appfloodAd.setEventListener(new AppfloodInterstitialListener());
        appfloodAd.load();
    }

    /**
     * Static synchronized, so it shares the class lock with loadNetwork. With fewer than two
     * chartboost ids, chartboostAd stays null, and loadNetworkAd then shows the fallback.
     */
    private static synchronized void initChartboost(Activity activity) {
        if (AdConfig.chartboostIds != null && AdConfig.chartboostIds.length >= 2) {
            chartboostAd = new ChartboostAd(activity);
            chartboostAd.setListener(new ChartboostInterstitialListener());
            chartboostAd.load();
        }

    }

    private static void initMobfox(Activity activity) {
        mobfoxAd = new MobfoxAd(activity);
        mobfoxAd.setListener(new MobfoxInterstitialListener());
        mobfoxAd.load();
    }

    /**
     * Asks AdConfigApplication for an interstitial network and stores it in currentNetwork; an
     * exception clears it to null and nothing loads. A known name reloads its existing instance or
     * creates one. A name with no branch here, such as "self", is stored but loads nothing.
     */
    static synchronized void loadNetwork(Activity activity) {
        AdConfigApplication application = AdConfigApplication.getInstance();
        try
        {
            currentNetwork = application.pickAdNetwork();
        }catch (Exception e){
            currentNetwork = null;
        }
        if (currentNetwork != null) {
            if (currentNetwork.equalsIgnoreCase("admob")) {
                if (admobAd != null) {
                    admobAd.load();
                } else {
                    initAdmob(activity);
                }
            } else if (currentNetwork.equalsIgnoreCase("airpush")) {
                if (airpushAd != null) {
                    airpushAd.load();
                } else {
                    initAirpush(activity);
                }
            } else if (currentNetwork.equalsIgnoreCase("inmobi")) {
                if (inmobiAd != null) {
                    inmobiAd.load();
                } else {
                    initInmobi(activity);
                }
            } else if (currentNetwork.equalsIgnoreCase("mq")) {
                if (mqAd != null) {
                    mqAd.load();
                } else {
                    initMq(activity);
                }
            } else if (currentNetwork.equalsIgnoreCase("appflood")) {
                if (appfloodAd != null) {
                    appfloodAd.load();
                } else {
                    initAppflood(activity);
                }
            } else if (currentNetwork.equalsIgnoreCase("chartboost")) {
                if (chartboostAd != null) {
                    // The first time an existing chartboost instance is picked, the reload is
                    // skipped and the flag cleared; later picks reload it.
                    if (chartboostSkipFirst) {
                        chartboostSkipFirst = false;
                    } else {
                        chartboostAd.load();
                    }
                } else {
                    initChartboost(activity);
                }
            } else if (currentNetwork.equalsIgnoreCase("mobfox")) {
                if (mobfoxAd != null) {
                    mobfoxAd.load();
                } else {
                    initMobfox(activity);
                }
            }

        }
    }

    /**
     * Walks AdConfig.adList one entry per call, setting currentNetwork and loading
     * that network. Past the end it resets to 0 and selects "self" without loading. A null or
     * empty list does nothing.
     */
    static void rotateFallback(Activity activity) {
        if (AdConfig.adList != null && AdConfig.adList.size() != 0) {
            String network = null;
            AdLog.log("defalut_I", "mediation:");
            // With two entries, calls load entry 0, then entry 1. The third call wraps, resets the
            // index to 0 and selects "self", and the fourth loads entry 0 again.
            if (fallbackIndex >= AdConfig.adList.size()) {
                fallbackIndex = 0;
                currentNetwork = "self";

            } else {
                network = ((AdEntry)AdConfig.adList.get(fallbackIndex)).network;
                // The index advances before loading. An unrecognised entry posts message 105, so
                // the handler re-enters here with the next entry, and a run of such entries is
                // skipped until a known one or the wrap.
                ++fallbackIndex;
                if (network.equalsIgnoreCase("admob")) {
                    currentNetwork = "admob";
                    if (admobAd != null) {
                        admobAd.load();
                    } else {
                        initAdmob(activity);
                    }
                } else if (network.equalsIgnoreCase("airpush")) {
                    currentNetwork = "airpush";
                    if (airpushAd != null) {
                        airpushAd.load();
                    } else {
                        initAirpush(activity);
                    }
                } else if (network.equalsIgnoreCase("inmobi")) {
                    currentNetwork = "inmobi";
                    if (inmobiAd != null) {
                        inmobiAd.load();
                    } else {
                        initInmobi(activity);
                    }
                } else if (network.equalsIgnoreCase("mq")) {
                    currentNetwork = "mq";
                    if (mqAd != null) {
                        mqAd.load();
                    } else {
                        initMq(activity);
                    }
                } else if (network.equalsIgnoreCase("appflood")) {
                    currentNetwork = "appflood";
                    if (appfloodAd != null) {
                        appfloodAd.load();
                    } else {
                        initAppflood(activity);
                    }
                } else if (network.equalsIgnoreCase("chartboost")) {
                    currentNetwork = "chartboost";
                    if (chartboostAd != null) {
                        // Unlike loadNetwork, this path does not consult chartboostSkipFirst.
                        chartboostAd.load();
                    } else {
                        initChartboost(activity);
                    }
                } else if (network.equalsIgnoreCase("mobfox")) {
                    currentNetwork = "mobfox";
                    if (mobfoxAd != null) {
                        mobfoxAd.load();
                    } else {
                        initMobfox(activity);
                    }
                } else {

                    // unsupported entry: move on to the next one

                    messageHandler.sendEmptyMessage(105);
                }

            }
        }
    }
}
