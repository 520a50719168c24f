/*
 * Static helpers shared by the ad layer: zip extraction, connectivity and resource lookups, random
 * indices, the image cache naming and loading that AdLoader and the dialogs rely on, entry
 * animations, opening pages, and a region-based reachability check.
 */
package com.evnetia.star.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evnetia.star.GameApplication;
import com.evnetia.star.RegionChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AppUtils {
    /** Extracts the zip's files into dir and returns their names joined by commas. */
    public static String extractZip(File zip, File dir) throws Exception {
        StringBuilder names = new StringBuilder();
        // try-with-resources closes both streams, and any read or write error propagates to the
        // caller.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[4096];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                // Directory entries write nothing; parent directories are created per file
                // instead.
                if (entry.isDirectory()) {
                    continue;
                }
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // read returns -1 at the end of the current entry, not at the end of the whole
                    // zip.
                    for (int len; (len = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, len);
                    }
                }
                // Only file names are listed: entries "a.png", "img/" and "img/b.png" give
                // "a.png,img/b.png", and an empty zip gives "".
                names.append(names.length() == 0 ? "" : ",").append(entry.getName());
            }
        }
        return names.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo is null when no network is active, which counts as unavailable.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The id of the app's drawable of that name, 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** count random indices from from to to, both included. */
    public static int[] randomIndices(int from, int to, int count) {
        int[] indices = new int[count];
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            // The bound to - from + 1 keeps to reachable: from 2 and to 5 give nextInt(4), which
            // is 0 to 3, so results run 2 to 5. Values may repeat, and to below from makes the
            // bound non-positive, so nextInt throws.
            indices[i] = from + random.nextInt(to - from + 1);
        }
        return indices;
    }

    /** The cache name of an image url: "img-" and the hash of its file name. */
    public static String cacheName(String url) {
        int slash = url.lastIndexOf('/');
        return "img-" + (slash > 0 ? url.substring(slash + 1) : url).hashCode();
    }

    /** The cached image of that name, null when it is not cached. */
    public static Bitmap loadImage(String cacheName) {
        // decodeFile returns null for a missing or undecodable file, which callers treat as not
        // cached.
        return BitmapFactory.decodeFile(GameApplication.imageCacheDir + File.separator + cacheName);
    }

    /** Type 104 slides a view up into place; other types fade it in. */
    public static Animation createAnimation(int duration, int type) {
        // The translation starts one full own height below its place (y 1.0 relative to itself)
        // and ends at 0; the fade runs alpha from 0 to 1.
        Animation animation = type == 104
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0)
                : new AlphaAnimation(0, 1);
        // The duration is in milliseconds.
        animation.setDuration(duration);
        return animation;
    }

    public static void openUrl(Activity activity, String url) {
        try {
            // Any failure, such as no app handling the url, is swallowed, so callers get no
            // signal.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // No app opens it
        }
    }

    /** Google's services can't be reached from China. */
    public static boolean isGoogleBlocked() {
        // Based on the locale alone, with no test of an actual connection.
        return RegionChecker.get().isChinaRegion();
    }
}
