/*
 * Application base that publishes itself and its context statically, then runs four empty hooks in
 * a fixed order (foundation, SDK, icon font, module) for subclasses to fill.
 */
package com.uu.foundation.application;

import android.app.Application;
import android.graphics.Typeface;

import com.uu.foundation.login.compat.AccountCompat;

public class UApplication extends Application {
    private static UApplication sInstance;

    protected Typeface iconTypeface;

    public static UApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any hook runs, so code inside the hooks can already call getInstance().
        sInstance = this;
        AppContextUtils.init(this);
        registerActivityLifecycleCallbacks(AccountCompat.getInstance().activityTracker());
        initFoundation();
        initSdk();
        initIconFont();
        setupModule();
    }

    protected void initFoundation() {
    }

    protected void initSdk() {
    }

    protected void initIconFont() {
    }

    protected void setupModule() {
    }

    /**
     * Returns whatever the subclass stored in iconTypeface, usually in initIconFont; it is null if
     * nothing was set.
     */
    public Typeface iconTypeFace() {
        return iconTypeface;
    }
}
