/*
 * Starts the launcher activity main under Robolectric on a 480dp by 800dp mdpi screen with native
 * graphics. It then draws the window's decor view into a bitmap and writes that bitmap as a PNG
 * file. The single method runs the whole path in order: media setup, activity creation and
 * display, drawing, and file output.
 */
package com.evnetia.pinballdeluxe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of the start, not a test: starts the launcher activity main under Robolectric
 * and draws its screen to target/main-screen.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws Exception {
        // Robolectric's media player plays nothing; it is told each track's length instead.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        main activity = Robolectric.buildActivity(main.class).setup().visible().get();
        View decor = activity.getWindow().getDecorView();
        // Width and height are read only after setup().visible() has laid out the window. Before
        // that both would be zero, and createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must already exist
        // there, or FileOutputStream throws.
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen drawn to " + png);
    }
}
