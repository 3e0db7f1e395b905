/*
 * Keeps one shared instance that registers the device with JPush under an alias and a tag set,
 * records what the service confirmed in shared preferences, and retries on failure. Every alias or
 * tag request carries a fixed sequence number. registerPushSuccess takes the result message and
 * uses that number to tell alias results from tag results. It saves successful values, and after a
 * failure it schedules a retry 5 seconds later on the inherited handler. Incoming payloads are
 * handed on to observers, and clearInstance cancels any queued retries before dropping the
 * instance.
 */
package com.uu.leasingcar.common.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.utils.DeviceUtils;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.sp.SPUtils;
import com.uu.leasingcar.common.push.model.interfaces.PushMessageInterfaces;
import com.uu.leasingcar.common.push.utils.PushUtils;

import java.util.Set;

public class PushManager extends BaseManager {
    /**
     * Sequence numbers sent with each request and read back from the result message; the two must
     * differ so registerPushSuccess can tell alias results (10001) from tag results (10002).
     */
    private int mAliasSequence = 10001;
    private int mTagsSequence = 10002;
    private Runnable mResetRun;
    private Runnable mTagResetRun;
    private static PushManager sInstance = null;
    private SPUtils mSp;

    public static PushManager getInstance() {
        if (PushManager.sInstance == null) {
            synchronized (PushManager.class) {
                if (PushManager.sInstance == null) {
                    PushManager.sInstance = new PushManager();
                    // The preferences store is opened under PushUtils.sModuleCommonSpKey, which is
                    // "PushModule_sp", and holds the saved alias and the saved tag JSON.
                    PushManager.sInstance.mSp = new SPUtils(PushUtils.sModuleCommonSpKey);
                }
            }
        }
        return PushManager.sInstance;
    }

    public static void clearInstance() {
        if (null != PushManager.sInstance) {
            if (null != PushManager.sInstance.mResetRun) {
                // Cancels a queued retry so it cannot re-register through the instance being
                // discarded.
                PushManager.sInstance.handler.removeCallbacks(PushManager.sInstance.mResetRun);
            }
            if (null != PushManager.sInstance.mTagResetRun) {
                PushManager.sInstance.handler.removeCallbacks(PushManager.sInstance.mTagResetRun);
            }
            sInstance = null;
        }
    }

    /*!
     * 初始化极光推送服务
     */
    public void initPush (Context context) {
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }

    /*!
     * 注册token
     */
    public void registerPushForDeviceToken (Context context) {
        String saveToken = mSp.getString("pushTokenSaveKey");
        // Registers only while no alias has been saved; once a successful result stores one, later
        // calls and queued retries do nothing.
        if (saveToken == null) {
            String deviceToken = DeviceUtils.getDeviceId(context);
            JPushInterface.setAlias(context, mAliasSequence, deviceToken);
        }
    }

    /*!
     * 注册tags，已保存相同的tags时不再注册
     */
    public void registerPushTags (Context context, Set<String> tags) {
        String tagsValue = mSp.getString("pushTagSaveKey");
        String tagsString = JSONUtils.toJson(tags);
        // Compares JSON text: when the stored JSON equals the JSON of tags, no request is sent; a
        // missing value or any difference sends the whole set again.
        if (tagsValue == null || !tagsValue.equals(tagsString)) {
            JPushInterface.setTags(context, mTagsSequence, tags);
        }
    }

    /*!
     * 清除绑定的tag
     */
    public void clearPushTag (Context context) {
        // Uses the tag sequence, so its result lands in the tag branch of registerPushSuccess.
        JPushInterface.cleanTags(context, mTagsSequence);
    }

    /*!
     * 注册token成功的回调
     */
    public void registerPushSuccess(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        if (sequence == mAliasSequence) {
            String alias = jPushMessage.getAlias();
            int code = jPushMessage.getErrorCode();
            // Error code 0 means success, and the alias the service returns becomes the saved
            // token.
            if (code == 0) {
                mSp.putString("pushTokenSaveKey", alias);
            } else {
                // Retries after 5000 ms through registerPushForDeviceToken, which checks the saved
                // alias again; a new failure schedules another retry and replaces this reference,
                // so only the latest one can be cancelled.
                mResetRun = new Runnable() {
                    @Override
                    public void run() {
                        registerPushForDeviceToken(context);
                    }
                };
                handler.postDelayed(mResetRun, 5*1000);
            }
        } else if (sequence == mTagsSequence) {
            Set<String> tags = jPushMessage.getTags();
            int code = jPushMessage.getErrorCode();
            if (code == 0) {
                mSp.putString("pushTagSaveKey", JSONUtils.toJson(tags));
            } else {
                // Retries with the tags carried in the failed result, and registerPushTags
                // compares them with the stored JSON again.
                mTagResetRun = new Runnable() {
                    @Override
                    public void run() {
                        registerPushTags(context, tags);
                    }
                };
                handler.postDelayed(mTagResetRun, 5*1000);
            }
        }
    }

    /*!
     * 推送接收消息回调
     */
    public void receivePushMessage(Context context, Bundle bundle) {
        String jsonString = bundle.getString("cn.jpush.android.EXTRA");
        try {
            // Observers registered for the receiveMessage key get the raw extras string; any
            // exception thrown while notifying them is logged and swallowed.
            notifyAllObservers(PushMessageInterfaces.sReceiveMessage, jsonString);
        } catch (Exception e){
            Log.w("PushManager", "Unexpected: extras is not a valid json", e);
            return;
        }

    }
}
