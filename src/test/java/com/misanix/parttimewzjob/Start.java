/*
 * Draws the whole window into an ARGB bitmap once pictures have had time to load, then saves it as
 * a PNG.
 */
package com.misanix.parttimewzjob;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command's host part (run only by name, not by the plain test command): MainActivity
 * against the API stand-in, its window written to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void screenshot() throws Exception {
        // Glide fetches the pictures on its own threads and hands them to the main looper.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist in the working directory, or FileOutputStream
        // throws.
        FileOutputStream out = new FileOutputStream("target/screenshot.png");
        // PNG is lossless, so the quality 100 is ignored for it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
