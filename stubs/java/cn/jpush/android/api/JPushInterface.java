// Stand-in for the JPush SDK (not served by any registry): JPushInterface, keeping alias and tags in memory.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean sDebugMode;
    private static boolean sInited;
    private static final Set<String> sTags = new LinkedHashSet<>();
    private static final Map<Integer, JPushMessage> sResults = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void init(Context context) {
        sInited = true;
        log("init " + context.getPackageName());
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        record(new JPushMessage(sequence, alias, null, 0));
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        if (tags != null) {
            sTags.addAll(tags);
        }
        record(new JPushMessage(sequence, null, new LinkedHashSet<>(sTags), 0));
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        sTags.clear();
        record(new JPushMessage(sequence, null, new LinkedHashSet<String>(), 0));
    }

    /**
     * Stand-in only: the result the push service would report for the last operation with this
     * sequence (the real SDK hands it to a JPushMessageReceiver), or null.
     */
    public static synchronized JPushMessage getOperatorResult(int sequence) {
        return sResults.get(sequence);
    }

    private static void record(JPushMessage result) {
        sResults.put(result.getSequence(), result);
        log((sInited ? "" : "(not inited) ") + result);
    }

    private static void log(String message) {
        if (sDebugMode) {
            Log.d(TAG, message);
        }
    }
}
