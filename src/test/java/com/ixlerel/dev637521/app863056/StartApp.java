/*
 * Launches the app as the tests do and lets queued image loads finish. It then draws the window's
 * decor view into an ARGB bitmap, saves it as a lossless PNG and prints the file's absolute path.
 * NATIVE graphics mode is what makes the drawing produce real pixels.
 */
package com.ixlerel.dev637521.app863056;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command, not a test (surefire's default run leaves it out): launches the screen that
 * the manifest names MAIN/LAUNCHER and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launchApp();
        // Without this step the thumbnails would still be empty in the picture.
        finishBackgroundWork();
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screen.png").getAbsoluteFile();
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless and ignores the quality argument.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println(file);
    }
}
