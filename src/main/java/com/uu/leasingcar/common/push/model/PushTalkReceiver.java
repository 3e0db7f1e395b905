/*
 * Receives JPush broadcasts and dispatches on the intent action. Custom messages and received
 * notifications are both forwarded to PushManager.receivePushMessage. Registration and
 * notification-opened events are only logged, and any other action is logged as unhandled.
 */
package com.uu.leasingcar.common.push.model;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.uu.leasingcar.common.push.PushManager;

/**
 * 自定义接收器
 */
public class PushTalkReceiver extends BroadcastReceiver {

    private static final String TAG = "TalkReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            // Fetched on the first broadcast and kept for the rest of this receiver instance's
            // life.
            nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        // Starts as an empty string so the log line below still has a value when the intent has no
        // extras.
        String extras = "";
        if (null != bundle) {
            extras = bundle.getString("cn.jpush.android.EXTRA");
        }
        Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + extras);

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
            // Passes the whole bundle; PushManager reads the same extras key out of it.
            PushManager.getInstance().receivePushMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            PushManager.getInstance().receivePushMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
