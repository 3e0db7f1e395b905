/*
 * Launches the app from its launcher intent and follows the screens it opens by itself, up to
 * five. Each screen gets one second of main-looper time before its picture is saved under a name
 * made from the step and the class. The visible texts are printed next to the picture's path.
 */
package com.uu.leasingcar.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The app's start: the backend stand-in runs on 127.0.0.1, Robolectric creates the application
 * and opens the launcher activity, and each screen the app goes to is printed and saved as a PNG
 * under target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("backend stand-in on 127.0.0.1:" + AppTestRunner.server.port());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Screens.launch(launcher);
        int step = 1;
        while (screen != null && step <= 5) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            File png = Screens.savePng(screen, new File("target/screens/" + step + "-" + screen.getClass().getSimpleName() + ".png"));
            System.out.println("screen " + step + ": " + screen.getClass().getSimpleName());
            System.out.println("  shows: " + Screens.visibleTexts(screen));
            System.out.println("  picture: " + png.getPath());
            Activity next = null;
            // Gives the app up to ten one-second looper turns to start another screen. If none
            // comes, screen becomes null and the walk ends.
            for (int second = 0; second < 10 && next == null; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                next = Screens.next();
            }
            screen = next;
            step++;
        }
    }
}
