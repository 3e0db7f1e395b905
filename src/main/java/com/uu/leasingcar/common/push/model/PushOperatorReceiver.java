/*
 * Receives the push service's results for alias and tag operations and forwards both kinds, with
 * the context, to the same registerPushSuccess method on the PushManager instance. No distinction
 * between the two kinds is made here.
 */
package com.uu.leasingcar.common.push.model;

import android.content.Context;

import com.uu.leasingcar.common.push.PushManager;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 推送别名与标签的注册结果
 */
public class PushOperatorReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().registerPushSuccess(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().registerPushSuccess(context, jPushMessage);
    }
}
