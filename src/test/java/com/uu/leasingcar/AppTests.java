package com.uu.leasingcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.stub.server.AppTestRunner;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;

/** What the tests share: waiting for the stand-in server, signing in, finding and tapping views. */
public class AppTests {

    /**
     * Runs the main looper until the condition holds, while answers come in from the server; a slow
     * machine's first request can take seconds, so it gives up only after half a minute.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after 30000 ms, since a slow machine's first request can take seconds.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            // Runs the callbacks that arriving answers posted to the main looper before the
            // condition is checked.
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // Lets the network and server threads move on between checks.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Lets pending answers arrive and be handled, however long the calls in flight take. */
    public static void settle() throws Exception {
        // About 300 ms of idling lets requests started by posted tasks be enqueued first. Without
        // it, the running-call count below could read 0 before they begin.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Waits until OkHttp has no call in flight.
        waitUntil(() -> HttpManager.client().dispatcher().runningCallsCount() == 0);
        Thread.sleep(10);
        // Runs the callbacks the last finished call posted.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Registers a vendor on the server, approves it, and signs its owner in through the app's own
     * login; returns once the user info is cached. The app's managers outlive a test, as in one
     * process, so the last account is signed out first, as a user would.
     */
    public static UserDBModel signIn(String mobile) throws Exception {
        // Signs out the previous account, since the managers keep it across tests.
        LoginDataManager.getInstance().logoutRequest(null);
        long vendorId = AppTestRunner.server.registerVendor(mobile, "张三", "测试租车公司");
        AppTestRunner.server.auditVendor(vendorId, 2, "");
        return signInAs(mobile);
    }

    /** Signs an existing account in through the app's own login. */
    public static UserDBModel signInAs(String mobile) throws Exception {
        final LoginDataManager login = LoginDataManager.getInstance();
        // A one-element array, because the anonymous listener can only change an element of a
        // final variable, not the variable itself.
        final Boolean[] sent = {null};
        login.fetchLoginCode(mobile, new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                sent[0] = true;
            }
        });
        // The code must exist on the server before it is read below.
        waitUntil(() -> sent[0] != null);
        login.loginRequestByMobile(mobile, AppTestRunner.server.lastCode(mobile), new HttpCallBack<Integer>() {
            @Override
            public void onResponse(Integer type) {
            }
        });
        waitUntil(login::isLogin);
        final UserDBModel[] user = {null};
        UserDataManager.getInstance().asyncFetchUserInfo(login.getLoginUid(), new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {
                user[0] = data;
            }
        });
        waitUntil(() -> user[0] != null);
        // Lets the requests that sign-in started finish before the caller goes on.
        settle();
        return user[0];
    }

    /** Starts a screen as Android would and lets its first requests be answered. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, as a real launch does.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The shown view whose text is exactly the given one, or null. */
    public static TextView findText(View root, String text) {
        // isShown() also checks the ancestors, so a hidden container hides every text inside it.
        if (!root.isShown()) {
            return null;
        }
        // Only an exact match of the whole text counts; a partial match does not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with the text on the screen or in its latest dialog. */
    public static void tap(Activity activity, String text) throws Exception {
        // The dialog is searched first, so its button wins over a view with the same text behind
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog != null && dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) {
            view = findText(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            fail("no view shows " + text);
        }
        View target = view;
        // The text is often inside a clickable row, so the click goes to the nearest clickable
        // ancestor.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        settle();
    }

    /** The shown texts that start with the prefix, top to bottom: the rows of a list. */
    public static List<String> rows(Activity activity, String prefix) {
        List<String> rows = new ArrayList<>();
        for (String text : Screens.visibleTexts(activity)) {
            if (text.startsWith(prefix)) {
                rows.add(text);
            }
        }
        return rows;
    }

    /**
     * Runs the main looper one task at a time until the condition holds, for half a minute at most,
     * so that views stand as each task leaves them.
     */
    public static void stepUntil(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        // Unlike waitUntil, this returns without failing when the half minute runs out, so callers
        // must check the condition themselves.
        for (long end = System.currentTimeMillis() + 30000; !condition.call() && System.currentTimeMillis() < end; ) {
            // Sleeps when the looper is idle, so background threads can post the next task.
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
    }

    /**
     * Presses the list row that shows the text, holds it past the long-press time and lets go, as a
     * finger does.
     */
    public static void pressAndHold(Activity activity, String text) throws Exception {
        View view = findText(activity.getWindow().getDecorView(), text);
        // Climbs to the row that takes long clicks, since the text view itself usually does not.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the clock by twice the long-press timeout, so the long-press callback fires
        // before the finger lifts.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() * 2L, TimeUnit.MILLISECONDS);
        // Uses the same down time, so the view treats this UP as the end of that press.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }
}
