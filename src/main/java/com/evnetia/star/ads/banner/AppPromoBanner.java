package com.evnetia.star.ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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

/**
 * Promotes apps from GameApplication's promo list, minus those already installed, as either a
 * four-icon strip or a single-app card.
 */
@SuppressLint(value = {"ViewConstructor"})
public class AppPromoBanner extends RelativeLayout implements Ad2 {
    private List apps = null;
    Activity activity = null;

    AdListener2 listener = null;
    private boolean loading = false;

    public AppPromoBanner(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    // Builds the four-icon strip. It needs a non-empty apps list, which load() ensures before
    // calling here.
    private void buildLinearLayout() {
        android.widget.LinearLayout.LayoutParams layoutParams;
        android.widget.LinearLayout.LayoutParams layoutParams2;
        // Clears the previous layout so repeated loads never stack banners.
        removeAllViews();
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setBackgroundResource(AppUtils.getResourceId(this.activity, "evnetia_banner_bg"));
        // Orientation 0 is horizontal, so the icons sit in one row.
        linearLayout.setOrientation(0);
        if (AdSizing.getSizeType() == AdSizeType.ADSIZE_UNIT_468) {
            if (AdSizing.isFixedWidth()) {
                // Sizes are dp times density; at density 2.0 this strip is 640 by 120 px.
                layoutParams = new android.widget.LinearLayout.LayoutParams((int) (320.0f * AdSizing.getDensity()), (int) (60.0f * AdSizing.getDensity()));
            } else {
                // -1 is MATCH_PARENT, so a strip without fixed width spans the parent.
                layoutParams = new android.widget.LinearLayout.LayoutParams(-1, (int) (60.0f * AdSizing.getDensity()));
            }
            // 17 is Gravity.CENTER.
            layoutParams.gravity = 17;
            layoutParams2 = new android.widget.LinearLayout.LayoutParams((int) (50.0f * AdSizing.getDensity()), (int) (50.0f * AdSizing.getDensity()));
            // Equal weights share the row's spare width evenly among the four icons.
            layoutParams2.weight = 1.0f;
        } else if (AdSizing.getSizeType() == AdSizeType.ADSIZE_UNIT_728) {
            if (AdSizing.isFixedWidth()) {
                layoutParams = new android.widget.LinearLayout.LayoutParams((int) (400.0f * AdSizing.getDensity()), (int) (90.0f * AdSizing.getDensity()));
            } else {
                layoutParams = new android.widget.LinearLayout.LayoutParams(-1, (int) (90.0f * AdSizing.getDensity()));
            }
            layoutParams.gravity = 17;
            layoutParams2 = new android.widget.LinearLayout.LayoutParams((int) (72.0f * AdSizing.getDensity()), (int) (72.0f * AdSizing.getDensity()));
            layoutParams2.weight = 1.0f;
        } else {
            if (AdSizing.isFixedWidth()) {
                layoutParams = new android.widget.LinearLayout.LayoutParams((int) (320.0f * AdSizing.getDensity()), (int) (60.0f * AdSizing.getDensity()));
            } else {
                layoutParams = new android.widget.LinearLayout.LayoutParams(-1, (int) (60.0f * AdSizing.getDensity()));
            }
            layoutParams.gravity = 17;
            layoutParams2 = new android.widget.LinearLayout.LayoutParams((int) (45.0f * AdSizing.getDensity()), (int) (45.0f * AdSizing.getDensity()));
            layoutParams2.weight = 1.0f;
        }
        addView(linearLayout, layoutParams);
        List<ImageView> arrayList = new ArrayList<ImageView>();
        arrayList.add(new ImageView(this.activity));
        arrayList.add(new ImageView(this.activity));
        arrayList.add(new ImageView(this.activity));
        arrayList.add(new ImageView(this.activity));
        // Draws four indices from 0 to size - 1; each picks the app for one icon.
        int[] randomIndices = AppUtils.randomIndices(0, this.apps.size() - 1, 4);
        for (int i = 0; i < 4; i++) {
            AdItem adItem = (AdItem) this.apps.get(randomIndices[i]);
            // If the image lookup throws, this icon stays blank and gets no click listener, while
            // the other icons still load.
            try {
                // Cached images are keyed by the hash of the URL's file name
                String str = "img-" + adItem.imageUrl.hashCode();
                int lastIndexOf = adItem.imageUrl.lastIndexOf('/');
                // A slash at index 0, or no slash, keeps the hash of the whole URL. For example,
                // ".../icon.png" gives "img-" plus "icon.png".hashCode(), which may be negative.
                if (lastIndexOf > 0) {
                    str = "img-" + adItem.imageUrl.substring(lastIndexOf + 1).hashCode();
                }
                Bitmap loadImage = AppUtils.loadImage(str);
                ((ImageView) arrayList.get(i)).setImageBitmap(loadImage);
                ((ImageView) arrayList.get(i)).setOnClickListener(new AppPromoIconClickListener(this, adItem));
            } catch (Exception e) {
            }
        }
        // Icons are added after the loop, so all four are present even when an image failed.
        for (ImageView addView : arrayList) {
            linearLayout.addView(addView, layoutParams2);
        }
        AdLog.log("G7_B_RC", "mediation:");
        // The listener hears onReceiveAd only after the views are in place.
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
        // Only mode "1" animates the strip in.
        if (AdConfig.mediationMode.equalsIgnoreCase("1")) {
            linearLayout.startAnimation(AppUtils.createAnimation(700, 104));
        }
    }

    // Builds the single-app card: icon on the left, arrows on the right, and title and description
    // between them.
    private void buildRelativeLayout() {
        LayoutParams layoutParams;
        LayoutParams layoutParams2;
        LayoutParams layoutParams3;
        LayoutParams layoutParams4;
        removeAllViews();
        RelativeLayout relativeLayout = new RelativeLayout(this.activity);
        relativeLayout.setBackgroundResource(AppUtils.getResourceId(this.activity, "evnetia_banner_bg"));
        ImageView imageView = new ImageView(this.activity);
        ImageView imageView2 = new ImageView(this.activity);
        imageView2.setImageResource(AppUtils.getResourceId(this.activity, "evnetia_banner_arrows"));
        TextView textView = new TextView(this.activity);
        // 16 is CENTER_VERTICAL and 48 is TOP; style 1 is Typeface.BOLD.
        textView.setGravity(16);
        textView.setTypeface(Typeface.defaultFromStyle(1));
        // -16777216 is 0xFF000000, opaque black.
        textView.setTextColor(-16777216);
        TextView textView2 = new TextView(this.activity);
        textView2.setGravity(48);
        textView2.setTextColor(-16777216);
        if (AdSizing.getSizeType() == AdSizeType.ADSIZE_UNIT_468) {
            if (AdSizing.isFixedWidth()) {
                layoutParams = new LayoutParams((int) (320.0f * AdSizing.getDensity()), (int) (60.0f * AdSizing.getDensity()));
            } else {
                layoutParams = new LayoutParams(-1, (int) (60.0f * AdSizing.getDensity()));
            }
            layoutParams2 = new LayoutParams((int) (50.0f * AdSizing.getDensity()), (int) (50.0f * AdSizing.getDensity()));
            layoutParams2.leftMargin = (int) (5.0f * AdSizing.getDensity());
            // Rule 15 centres vertically; rule 11 aligns to the parent's right edge.
            layoutParams2.addRule(15);
            layoutParams3 = new LayoutParams(-2, -2);
            layoutParams3.rightMargin = (int) (5.0f * AdSizing.getDensity());
            layoutParams3.addRule(11);
            layoutParams3.addRule(15);
            layoutParams4 = new LayoutParams(-1, -1);
            // Text starts 65 dp from the left, so the 5 dp margin plus the 50 dp icon leaves a 10
            // dp gap.
            layoutParams4.leftMargin = (int) (65.0f * AdSizing.getDensity());
            textView.setTextSize(16.0f);
            textView2.setTextSize(14.0f);
        } else if (AdSizing.getSizeType() == AdSizeType.ADSIZE_UNIT_728) {
            if (AdSizing.isFixedWidth()) {
                layoutParams = new LayoutParams((int) (400.0f * AdSizing.getDensity()), (int) (90.0f * AdSizing.getDensity()));
            } else {
                layoutParams = new LayoutParams(-1, (int) (90.0f * AdSizing.getDensity()));
            }
            layoutParams2 = new LayoutParams((int) (72.0f * AdSizing.getDensity()), (int) (72.0f * AdSizing.getDensity()));
            layoutParams2.leftMargin = (int) (9.0f * AdSizing.getDensity());
            layoutParams2.addRule(15);
            layoutParams3 = new LayoutParams(-2, -2);
            layoutParams3.rightMargin = (int) (5.0f * AdSizing.getDensity());
            layoutParams3.addRule(11);
            layoutParams3.addRule(15);
            layoutParams4 = new LayoutParams(-1, -1);
            // Text starts 91 dp from the left, so the 9 dp margin plus the 72 dp icon leaves a 10
            // dp gap.
            layoutParams4.leftMargin = (int) (91.0f * AdSizing.getDensity());
            textView.setTextSize(20.0f);
            textView2.setTextSize(18.0f);
        } else {
            // This card is 55 dp high, unlike the 60 dp four-icon strip in its default branch.
            if (AdSizing.isFixedWidth()) {
                layoutParams = new LayoutParams((int) (320.0f * AdSizing.getDensity()), (int) (55.0f * AdSizing.getDensity()));
            } else {
                layoutParams = new LayoutParams(-1, (int) (55.0f * AdSizing.getDensity()));
            }
            layoutParams2 = new LayoutParams((int) (45.0f * AdSizing.getDensity()), (int) (45.0f * AdSizing.getDensity()));
            layoutParams2.leftMargin = (int) (5.0f * AdSizing.getDensity());
            layoutParams2.addRule(15);
            layoutParams3 = new LayoutParams(-2, -2);
            layoutParams3.rightMargin = (int) (5.0f * AdSizing.getDensity());
            layoutParams3.addRule(11);
            layoutParams3.addRule(15);
            layoutParams4 = new LayoutParams(-1, -1);
            layoutParams4.leftMargin = (int) (60.0f * AdSizing.getDensity());
            textView.setTextSize(14.0f);
            textView2.setTextSize(12.0f);
        }
        addView(relativeLayout, layoutParams);
        // Picks one app uniformly at random; size is at least 1 here, since nextInt needs a
        // positive bound.
        AdItem adItem = (AdItem) this.apps.get(new Random().nextInt(this.apps.size()));
        // A failed image lookup leaves the icon empty, but the title, description and click still
        // work.
        try {
            // Cached images are keyed by the hash of the URL's file name
            String str = "img-" + adItem.imageUrl.hashCode();
            int lastIndexOf = adItem.imageUrl.lastIndexOf('/');
            if (lastIndexOf > 0) {
                str = "img-" + adItem.imageUrl.substring(lastIndexOf + 1).hashCode();
            }
            imageView.setImageBitmap(AppUtils.loadImage(str));
        } catch (Exception e) {
        }
        textView.setText(adItem.title);
        textView2.setText(adItem.description);
        // The whole card is clickable, not only the icon.
        relativeLayout.setOnClickListener(new AppPromoClickListener(this, adItem));
        relativeLayout.addView(imageView, layoutParams2);
        relativeLayout.addView(imageView2, layoutParams3);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(1);
        // -2 is WRAP_CONTENT. Weight 1 on both texts splits the column height between title and
        // description.
        android.widget.LinearLayout.LayoutParams layoutParams5 = new android.widget.LinearLayout.LayoutParams(-2, -2);
        layoutParams5.weight = 1.0f;
        linearLayout.addView(textView, layoutParams5);
        linearLayout.addView(textView2, layoutParams5);
        relativeLayout.addView(linearLayout, layoutParams4);
        AdLog.log("G7_B_RC", "mediation:");
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
        if (AdConfig.mediationMode.equalsIgnoreCase("1")) {
            relativeLayout.startAnimation(AppUtils.createAnimation(700, 104));
        }
    }

    // Rebuilds the candidate list on every call and reports failure when no uninstalled app is
    // left.
    public void load() {
        AdLog.log("G7_B_LO", "mediation:");
        this.loading = false;
        GameApplication application = GameApplication.getInstance();
        // A fresh list, so removing installed apps leaves the application's own list untouched.
        this.apps = new ArrayList();
        this.apps.addAll(application.getPromoApps());
        // Drop apps that are already installed on the device
        int i = 0;
        while (i < this.apps.size()) {
            try {
                // getPackageInfo throws NameNotFoundException for a missing package, so only
                // installed apps reach the removal.
                this.activity.getPackageManager().getPackageInfo(((AdItem) this.apps.get(i)).packageName, 0);
                this.apps.remove(i);
                // Steps back so the element that shifted into slot i is checked next.
                i--;
            } catch (Exception e) {
            }
            i++;
        }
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
            // Mode "0" is checked only after the list, so an empty list and a disabled banner
            // report failure the same way.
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

    public void setAdListener(AdListener2 adListener) {
        this.listener = adListener;
    }
}
