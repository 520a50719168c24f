/*
 * Builds a promotion banner from the app's own list of promoted apps, skipping any already
 * installed on the device. load filters the list and then, depending on AdConfig.mediationMode,
 * either reports failure or builds one of two layouts: a card for a single randomly picked app, or
 * a row of four app icons. Both builders clear the view and size their content from AdSizing's
 * size type, density and fixed-width setting. They then report the ad as received and, in mode
 * "1", animate the new content. Clicks open the promoted app's url through AppUtils.
 */
package com.evnetia.star.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetia.star.AdConfig;
import com.evnetia.star.GameApplication;
import com.evnetia.star.data.AdItem;
import com.evnetia.star.ads.Ad2;
import com.evnetia.star.ads.AdListener2;
import com.evnetia.star.ads.AdSizeType;
import com.evnetia.star.ads.AdSizing;
import com.evnetia.star.ads.log.AdLog;
import com.evnetia.star.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint(value = {"ViewConstructor"})
public class AppPromoBanner extends RelativeLayout implements Ad2 {
    // Working copy of the promo apps for the current load. Both builders index into it, so it must
    // be non-empty before either runs.
    private List apps = null;
    Activity activity = null;

    AdListener2 listener = null;
    private boolean loading = false;

    public AppPromoBanner(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    // Shows four icons side by side, each taken from apps and opening that app's url when tapped.
    // It is called only from load, after the non-empty check.
    private void buildLinearLayout() {
        LinearLayout.LayoutParams stripParams;
        LinearLayout.LayoutParams iconParams;
        // Clears the previous load's content so that repeated loads don't stack banners.
        removeAllViews();
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setBackgroundResource(AppUtils.getResourceId(this.activity, "evnetia_banner_bg"));
        // The icons sit in one row.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Each size type sets the strip size as dp times density. For example, ADSIZE_UNIT_468
        // with a fixed width at density 2.0 gives a 640 by 120 pixel strip with 100 by 100 pixel
        // icons. The int cast truncates, so 45 dp at density 1.5 becomes 67 pixels.
        if (AdSizing.getSizeType() == AdSizeType.ADSIZE_UNIT_468) {
            if (AdSizing.isFixedWidth()) {
                stripParams = new LinearLayout.LayoutParams((int) (320.0f * AdSizing.getDensity()), (int) (60.0f * AdSizing.getDensity()));
            } else {
                // A strip without fixed width spans the parent.
                stripParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (60.0f * AdSizing.getDensity()));
            }
            stripParams.gravity = Gravity.CENTER;
            // All four icons share this params object, and weight 1 on each makes them split the
            // strip's leftover width equally.
            iconParams = new LinearLayout.LayoutParams((int) (50.0f * AdSizing.getDensity()), (int) (50.0f * AdSizing.getDensity()));
            iconParams.weight = 1.0f;
        } else if (AdSizing.getSizeType() == AdSizeType.ADSIZE_UNIT_728) {
            if (AdSizing.isFixedWidth()) {
                stripParams = new LinearLayout.LayoutParams((int) (400.0f * AdSizing.getDensity()), (int) (90.0f * AdSizing.getDensity()));
            } else {
                stripParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (90.0f * AdSizing.getDensity()));
            }
            stripParams.gravity = Gravity.CENTER;
            iconParams = new LinearLayout.LayoutParams((int) (72.0f * AdSizing.getDensity()), (int) (72.0f * AdSizing.getDensity()));
            iconParams.weight = 1.0f;
        } else {
            // Any other size type uses the 320 by 60 dp strip with smaller 45 dp icons.
            if (AdSizing.isFixedWidth()) {
                stripParams = new LinearLayout.LayoutParams((int) (320.0f * AdSizing.getDensity()), (int) (60.0f * AdSizing.getDensity()));
            } else {
                stripParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (60.0f * AdSizing.getDensity()));
            }
            stripParams.gravity = Gravity.CENTER;
            iconParams = new LinearLayout.LayoutParams((int) (45.0f * AdSizing.getDensity()), (int) (45.0f * AdSizing.getDensity()));
            iconParams.weight = 1.0f;
        }
        // The strip is attached first; the icons join it only after their images and handlers are
        // set.
        addView(linearLayout, stripParams);
        List<ImageView> icons = new ArrayList<ImageView>();
        icons.add(new ImageView(this.activity));
        icons.add(new ImageView(this.activity));
        icons.add(new ImageView(this.activity));
        icons.add(new ImageView(this.activity));
        // Requests four indices between 0 and apps.size() - 1; icon i shows the app at
        // randomIndices[i].
        int[] randomIndices = AppUtils.randomIndices(0, this.apps.size() - 1, 4);
        for (int i = 0; i < 4; i++) {
            AdItem adItem = (AdItem) this.apps.get(randomIndices[i]);
            // If the cached image fails to load, the exception is swallowed and that icon stays
            // blank with no click handler, because setOnClickListener sits in the same try.
            try {
                icons.get(i).setImageBitmap(AppUtils.loadImage(AppUtils.cacheName(adItem.imageUrl)));
                icons.get(i).setOnClickListener(new AppPromoIconClickListener(this, adItem));
            } catch (Exception e) {
            }
        }
        // Icons are added in list order, so each keeps the position its app was given above.
        for (ImageView icon : icons) {
            linearLayout.addView(icon, iconParams);
        }
        AdLog.log("G7_B_RC", "mediation:");
        // Success is reported synchronously from inside load, after the content is in place.
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
        // Only mediation mode "1" animates the new strip, and only after the listener has been
        // told.
        if (AdConfig.mediationMode.equalsIgnoreCase("1")) {
            linearLayout.startAnimation(AppUtils.createAnimation(700, 104));
        }
    }

    // Shows one app as a card: its icon on the left, title over description in the middle, and an
    // arrows image on the right. Tapping anywhere on the card opens the app's url.
    private void buildRelativeLayout() {
        LayoutParams cardParams;
        LayoutParams iconParams;
        LayoutParams arrowsParams;
        LayoutParams textParams;
        removeAllViews();
        RelativeLayout relativeLayout = new RelativeLayout(this.activity);
        relativeLayout.setBackgroundResource(AppUtils.getResourceId(this.activity, "evnetia_banner_bg"));
        ImageView iconView = new ImageView(this.activity);
        ImageView arrowsView = new ImageView(this.activity);
        arrowsView.setImageResource(AppUtils.getResourceId(this.activity, "evnetia_banner_arrows"));
        TextView titleView = new TextView(this.activity);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(Color.BLACK);
        TextView descriptionView = new TextView(this.activity);
        descriptionView.setGravity(Gravity.TOP);
        descriptionView.setTextColor(Color.BLACK);
        // For each size type the card height, icon size and text sizes change. The text's left
        // margin is the icon margin plus the icon width plus 10 dp, e.g. 5 + 50 + 10 = 65 for
        // ADSIZE_UNIT_468 and 5 + 45 + 10 = 60 for the default.
        if (AdSizing.getSizeType() == AdSizeType.ADSIZE_UNIT_468) {
            if (AdSizing.isFixedWidth()) {
                cardParams = new LayoutParams((int) (320.0f * AdSizing.getDensity()), (int) (60.0f * AdSizing.getDensity()));
            } else {
                cardParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (60.0f * AdSizing.getDensity()));
            }
            iconParams = new LayoutParams((int) (50.0f * AdSizing.getDensity()), (int) (50.0f * AdSizing.getDensity()));
            iconParams.leftMargin = (int) (5.0f * AdSizing.getDensity());
            iconParams.addRule(CENTER_VERTICAL);
            arrowsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowsParams.rightMargin = (int) (5.0f * AdSizing.getDensity());
            // The arrows are pinned to the right edge and centered vertically in every size.
            arrowsParams.addRule(ALIGN_PARENT_RIGHT);
            arrowsParams.addRule(CENTER_VERTICAL);
            // The text column fills the card, and its left margin keeps it clear of the icon.
            textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            textParams.leftMargin = (int) (65.0f * AdSizing.getDensity());
            titleView.setTextSize(16.0f);
            descriptionView.setTextSize(14.0f);
        } else if (AdSizing.getSizeType() == AdSizeType.ADSIZE_UNIT_728) {
            if (AdSizing.isFixedWidth()) {
                cardParams = new LayoutParams((int) (400.0f * AdSizing.getDensity()), (int) (90.0f * AdSizing.getDensity()));
            } else {
                cardParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (90.0f * AdSizing.getDensity()));
            }
            iconParams = new LayoutParams((int) (72.0f * AdSizing.getDensity()), (int) (72.0f * AdSizing.getDensity()));
            iconParams.leftMargin = (int) (9.0f * AdSizing.getDensity());
            iconParams.addRule(CENTER_VERTICAL);
            arrowsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowsParams.rightMargin = (int) (5.0f * AdSizing.getDensity());
            arrowsParams.addRule(ALIGN_PARENT_RIGHT);
            arrowsParams.addRule(CENTER_VERTICAL);
            textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Text starts 91 dp from the left, so the 9 dp margin plus the 72 dp icon leaves a 10
            // dp gap.
            textParams.leftMargin = (int) (91.0f * AdSizing.getDensity());
            titleView.setTextSize(20.0f);
            descriptionView.setTextSize(18.0f);
        } else {
            if (AdSizing.isFixedWidth()) {
                // The default card is 55 dp high, 5 dp shorter than the strip in
                // buildLinearLayout's default case.
                cardParams = new LayoutParams((int) (320.0f * AdSizing.getDensity()), (int) (55.0f * AdSizing.getDensity()));
            } else {
                cardParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (55.0f * AdSizing.getDensity()));
            }
            iconParams = new LayoutParams((int) (45.0f * AdSizing.getDensity()), (int) (45.0f * AdSizing.getDensity()));
            iconParams.leftMargin = (int) (5.0f * AdSizing.getDensity());
            iconParams.addRule(CENTER_VERTICAL);
            arrowsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowsParams.rightMargin = (int) (5.0f * AdSizing.getDensity());
            arrowsParams.addRule(ALIGN_PARENT_RIGHT);
            arrowsParams.addRule(CENTER_VERTICAL);
            textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            textParams.leftMargin = (int) (60.0f * AdSizing.getDensity());
            titleView.setTextSize(14.0f);
            descriptionView.setTextSize(12.0f);
        }
        addView(relativeLayout, cardParams);
        // nextInt(size) picks an index from 0 to size - 1, and load's check guarantees size is at
        // least 1.
        AdItem adItem = (AdItem) this.apps.get(new Random().nextInt(this.apps.size()));
        // A failed image load leaves the icon blank; the card still gets its texts and click
        // handler.
        try {
            iconView.setImageBitmap(AppUtils.loadImage(AppUtils.cacheName(adItem.imageUrl)));
        } catch (Exception e) {
        }
        titleView.setText(adItem.title);
        descriptionView.setText(adItem.description);
        // The handler covers the whole card rather than just the icon, and it also reports a
        // dismissal.
        relativeLayout.setOnClickListener(new AppPromoClickListener(this, adItem));
        relativeLayout.addView(iconView, iconParams);
        relativeLayout.addView(arrowsView, arrowsParams);
        // Title and description stack in a vertical column placed to the right of the icon.
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 on both texts splits the column height between title and description.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.weight = 1.0f;
        linearLayout.addView(titleView, lineParams);
        linearLayout.addView(descriptionView, lineParams);
        relativeLayout.addView(linearLayout, textParams);
        // As in the row layout, the listener hears success before the optional animation starts.
        AdLog.log("G7_B_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
        if (AdConfig.mediationMode.equalsIgnoreCase("1")) {
            relativeLayout.startAnimation(AppUtils.createAnimation(700, 104));
        }
    }

    // Refills and filters apps from GameApplication's promo list, then picks the outcome from
    // AdConfig.mediationMode. Each path reports once to a non-null listener: either failure or a
    // received ad.
    public void load() {
        AdLog.log("G7_B_LO", "mediation:");
        this.loading = false;
        GameApplication application = GameApplication.getInstance();
        // A new list is built each time, so removing installed apps here never alters the list
        // held by GameApplication.
        this.apps = new ArrayList();
        this.apps.addAll(application.getPromoApps());
        // Drop apps that are already installed on the device
        int i = 0;
        while (i < this.apps.size()) {
            try {
                // getPackageInfo throws when the package isn't installed. So the catch keeps the
                // app, and a successful lookup removes it.
                this.activity.getPackageManager().getPackageInfo(((AdItem) this.apps.get(i)).packageName, 0);
                this.apps.remove(i);
                // After a removal, i is stepped back so the i++ below lands on the element that
                // moved into slot i. For [A installed, B], A is removed at i = 0 and B is then
                // checked at i = 0.
                i--;
            } catch (Exception e) {
            }
            i++;
        }
        // If every promo app is installed, or none are listed, there is nothing to show and
        // failure is reported.
        if (this.apps == null || this.apps.size() == 0) {
            AdLog.log("G7_B_FD", "mediation:");
            if (this.listener != null) {
                this.listener.onFailedToReceiveAd(this);
                return;
            }
            return;
        }
        // Mode "0" disables the banner, "3" forces the single-app layout, others pick a layout at random
        if (AdConfig.mediationMode.equalsIgnoreCase("0")) {
            AdLog.log("G7_B_FD", "mediation:");
            if (this.listener != null) {
                this.listener.onFailedToReceiveAd(this);
            }
        } else if (AdConfig.mediationMode.equalsIgnoreCase("3")) {
            buildRelativeLayout();
        } else if (new Random().nextInt() % 2 == 0) {
            buildRelativeLayout();
        } else {
            buildLinearLayout();
        }
    }

    // Stores the listener that load, the builders and AppPromoClickListener read at call time.
    public void setAdListener(AdListener2 adListener) {
        this.listener = adListener;
    }
}
