// Stand-in for the JPush SDK (not served by any registry): JPushInterface, keeping alias and tags in memory.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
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
        record(context, new JPushMessage(sequence, alias, null, 0));
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        if (tags != null) {
            sTags.addAll(tags);
        }
        record(context, new JPushMessage(sequence, null, new LinkedHashSet<>(sTags), 0));
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        sTags.clear();
        record(context, new JPushMessage(sequence, null, new LinkedHashSet<String>(), 0));
    }

    /**
     * The result of the last operation with this sequence, or null; the app's JPushMessageReceiver
     * gets it when the result's broadcast arrives.
     */
    public static synchronized JPushMessage getOperatorResult(int sequence) {
        return sResults.get(sequence);
    }

    /**
     * Every operation succeeds locally with error code 0 and is reported by a broadcast to this
     * package; the SDK sends the request to the push service, which can fail.
     */
    private static void record(Context context, JPushMessage result) {
        sResults.put(result.getSequence(), result);
        log((sInited ? "" : "(not inited) ") + result);
        context.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .setPackage(context.getPackageName()).putExtra("sequence", result.getSequence()));
    }

    private static void log(String message) {
        if (sDebugMode) {
            Log.d(TAG, message);
        }
    }
}
