/*
 * Finds the activity to start by querying the package manager for MAIN/LAUNCHER within the app's
 * own package, so whichever activity the manifest marks is started without naming it here. Native
 * graphics mode makes draw produce real pixels for the saved image.
 */
package com.dalbevia.bassbooster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: Robolectric is the device. Like a launcher, it resolves the manifest's
 * MAIN/LAUNCHER activity, starts it through its lifecycle and saves its window to target/screen.png.
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context device = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(device.getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException if no launcher
        // activity is declared.
        ActivityInfo info = device.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        // Runs posted layout and drawing work so the window has its size before it is captured.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException when the window still has zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must exist, or this
        // throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + info.name + "; its window is in target/screen.png");
    }
}
