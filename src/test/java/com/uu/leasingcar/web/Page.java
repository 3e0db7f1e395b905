package com.uu.leasingcar.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.view.StaticWebView;
import com.uu.foundation.login.compat.AccountCompat;
import com.uu.leasingcar.AppTests;
import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.stub.server.AppTestRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Plays the page's part for the app's web screens (its script does not run here). */
public class Page {

    /**
     * Controllers of screens opened by next, so back can run their lifecycle down; back works only
     * on those screens.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> OPEN = new HashMap<>();

    /** Launches the next screen the app started, keeping it so that {@link #back} can close it. */
    public static Activity next() throws Exception {
        // Settle first so the screen the app started is recorded; if none was, the intent is null
        // and this throws.
        AppTests.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the screen is live when returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.put(controller.get(), controller);
        // Let work posted during startup run before the caller reads the screen.
        AppTests.settle();
        return controller.get();
    }

    /** The user leaves the screen with the back key. */
    public static void back(Activity activity) throws Exception {
        activity.onBackPressed();
        // Pause, stop and destroy in that order, as leaving a screen would.
        OPEN.remove(activity).pause().stop().destroy();
        AppTests.settle();
    }

    /** The user long-presses the row that shows the text. */
    public static void longPress(Activity activity, String text) throws Exception {
        View row = AppTests.findText(activity.getWindow().getDecorView(), text);
        // The pressed text is usually inside the row; climb to the view that takes long clicks.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AppTests.settle();
    }

    public static StaticWebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first; returns the first StaticWebView found, or null.
     */
    private static StaticWebView find(View view) {
        if (view instanceof StaticWebView) {
            return (StaticWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                StaticWebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Finishes loading the page, as the engine would, and returns its window.native. */
    public static JavaScriptInterface load(Activity activity) throws Exception {
        WebView web = webView(activity);
        // Reporting progress 100 is when the app passes its data to the page.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        AppTests.settle();
        // native is the name the page's script uses for the app.
        return (JavaScriptInterface) shadowOf(web).getJavascriptInterface("native");
    }

    /** The last script the app ran in the page. */
    public static String lastJs(Activity activity) {
        return shadowOf(webView(activity)).getLastEvaluatedJavascript();
    }

    /** Calls the stand-in server as the signed-in user; answers the whole JSON envelope. */
    public static String api(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppTestRunner.server.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        // The token header makes the call as the signed-in user.
        c.setRequestProperty("token", AccountCompat.getInstance().getToken());
        // A body is sent only when JSON is given; GET calls pass null.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getInputStream throws on an HTTP error status, so a failing call throws instead of
        // returning the envelope.
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                bytes.write(b, 0, n);
            }
        }
        // Decoded as UTF-8 to keep the Chinese texts intact.
        return bytes.toString("UTF-8");
    }
}
