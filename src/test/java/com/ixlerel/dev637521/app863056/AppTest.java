/*
 * Shared base for the Robolectric tests. Each test routes AsyncTask work into a paused executor,
 * so image loads wait until finishBackgroundWork runs them and then drains the main looper for
 * their onPostExecute callbacks. launchApp starts whatever activity the package's launch intent
 * names. read and asset let tests compare bytes with the app's assets.
 */
package com.ixlerel.dev637521.app863056;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * What the tests share: the app as the launcher starts it, and a background executor that runs
 * the image loads when a test says so.
 */
abstract class AppTest {
    /**
     * Asset folder that holds the gallery's photos; asset puts it in front of every name.
     */
    static final String ASSETS = "Photogallery_1596752055_55b22ee2b1/gallery_0/";

    private final PausedExecutorService background = new PausedExecutorService();
    final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void runImageLoadsOnRequest() {
        // Runs before each test, so every AsyncTask started during launch waits in the paused
        // executor instead of running at once.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    Activity launchApp() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the manifest's launcher entry rather than being named
        // here, so the tests follow any change there.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    void finishBackgroundWork() {
        // Order matters: the background work runs first, then the main looper is idled to deliver
        // the onPostExecute calls it queued.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read returns -1, then closes the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    byte[] asset(String name) throws IOException {
        return read(context.getAssets().open(ASSETS + name));
    }
}
