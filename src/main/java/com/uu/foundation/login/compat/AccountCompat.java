/*
 * mTracker does its work only after activityTracker() is registered with the Application's
 * lifecycle callbacks. From then on mCurrentActivity follows each created or resumed activity, is
 * cleared when that activity is destroyed, and is what showPromptDialog reads. Token and uid are
 * plain fields set by callers; FileManager reads the token for its upload header.
 */
package com.uu.foundation.login.compat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

import com.uu.foundation.common.utils.ToastUtils;

/**
 * Holds the login token and uid for the foundation, and tracks the foreground activity so a
 * prompt can be shown without a Context.
 */
public class AccountCompat {
    private static AccountCompat sInstance;

    /**
     * volatile so a token or uid set on one thread is seen by readers on other threads.
     */
    private volatile String mToken;
    private volatile Long mUid;
    private Activity mCurrentActivity;

    private final Application.ActivityLifecycleCallbacks mTracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed activity is still the tracked one, so destroying a
            // background activity leaves the foreground one in place.
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }
    };

    public static synchronized AccountCompat getInstance() {
        if (sInstance == null) {
            sInstance = new AccountCompat();
        }
        return sInstance;
    }

    public Application.ActivityLifecycleCallbacks activityTracker() {
        return mTracker;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public Long getUid() {
        return mUid;
    }

    public void setUid(Long uid) {
        mUid = uid;
    }

    /** Shows message in an alert on the foreground activity, or as a toast without one. */
    public void showPromptDialog(String message) {
        // Read once into a local so the check and the builder use the same activity.
        Activity activity = mCurrentActivity;
        // A missing or finishing activity falls back to a toast, since a dialog needs a live
        // window.
        if (activity == null || activity.isFinishing()) {
            ToastUtils.showLongToast(message);
            return;
        }
        // Not cancelable, so only the button closes it; with a null listener that button just
        // dismisses.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .show();
    }
}
