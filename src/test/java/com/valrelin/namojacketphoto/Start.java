/*
 * Resolves the launcher entry through the package manager, makes the intent explicit with that
 * class, drives the activity through setup(), then draws its decor view into a bitmap and saves it
 * as a PNG. The activity is loaded by class name at run time, so this class has no compile-time
 * tie to any activity.
 */
package com.valrelin.namojacketphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import java.io.OutputStream;

/**
 * The app's start here, where Robolectric is its host (see README): launches the manifest's
 * MAIN/LAUNCHER activity as Android does and writes what it shows to target/start.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match; if the manifest declares no launcher activity, the list is empty
        // and get(0) throws, which fails the run.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, launcher.activityInfo.name);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup() runs the activity through create, start, resume and making it visible, so the
        // decor view is laid out with a real size; createBitmap would throw on a zero width or
        // height.
        View screen = Robolectric.buildActivity(type, launch).setup().get().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must already exist
        // there, as it does under Maven.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.activityInfo.name + "; its screen is in target/start.png");
    }
}
