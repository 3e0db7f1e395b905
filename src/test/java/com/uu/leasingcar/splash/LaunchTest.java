/*
 * Checks the splash screen's timed hand-off. Launched from the app's launcher intent with no one
 * signed in, it finishes and opens the login screen once the main looper has idled four seconds.
 * If back is pressed and the splash is torn down first, idling the same time starts no screen.
 */
package com.uu.leasingcar.splash;

import android.app.Activity;
import android.content.Context;

import com.uu.leasingcar.login.controller.LoginActivity;
import com.uu.leasingcar.splash.controller.SplashActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class LaunchTest {

    @Test
    public void withNoLoginTheSplashOpensTheLoginScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = Screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Idling the main looper four seconds lets the splash's delayed step run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        Activity next = Screens.next();
        assertTrue(next instanceof LoginActivity);
        assertTrue(splash.isFinishing());
        assertTrue(Screens.visibleTexts(next).contains("登录"));
    }

    @Test
    public void backOnTheSplashStopsTheCountdown() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The activity is paused, stopped and destroyed before the delay runs out, so any
        // countdown left running would show up as a started screen below.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(Screens.next());
    }
}
