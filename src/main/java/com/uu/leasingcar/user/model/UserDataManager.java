/*
 * Keeps user profiles in an in-memory map keyed by user id and fetches missing ones over HTTP.
 * Concurrent fetches for the same id share a single request. Observers registered through the base
 * manager are told of changes by user id. Avatar and intent-order updates are sent with PUT, and
 * on success the current user's cached model is patched in place. Member deletion only reports
 * success or failure. The singleton owns a preferences store and a DataDBManager. clearInstance
 * closes that database, so the next getInstance builds a new manager with empty caches.
 */
package com.uu.leasingcar.user.model;

import android.text.TextUtils;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.user.interfaces.UserDataInterface;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.model.http.UserAvatarPutRequest;
import com.uu.leasingcar.user.model.http.UserDelRequest;
import com.uu.leasingcar.user.model.http.UserInfoRequest;
import com.uu.leasingcar.user.model.http.UserIntentPutRequest;
import com.uu.leasingcar.user.utils.UserConstant;
import com.uu.leasingcar.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * Description: 用户基本信息的管理者。用以获取用户的昵称等信息
 */

public class UserDataManager extends BaseManager {

    private ExecutorService mThread = Executors.newSingleThreadExecutor();

    private static UserDataManager sInstance = null;

    /**
     * Lazily builds the shared manager and attaches its preferences store and database before
     * returning it, so callers never see it without these.
     */
    public static UserDataManager getInstance() {
        if (sInstance == null) {
            synchronized (UserDataManager.class) {
                if (sInstance == null) {
                    sInstance = new UserDataManager();
                    sInstance.mSp = new SPUtils(UserConstant.moduleSpKey());
                    sInstance.initDataDB();
                }
            }
        }
        return sInstance;
    }

    /**
     * Closes the database and drops the singleton. Any later getInstance call starts over with
     * empty user and callback maps.
     */
    public static void clearInstance() {
        if (sInstance != null) {
            sInstance.mDBManager.close();
            sInstance = null;
        }
    }

    private DataDBManager mDBManager;

    private void initDataDB() {
        mDBManager = new DataDBManager(UserConstant.sModuleKey, true);
    }

    private SPUtils mSp;

    /**
     * Cache of fetched profiles. Entries are only added by a successful fetch with non-null data,
     * and only removed by clearCacheForUid.
     */
    private Map<Long, UserDBModel> mUserModels = new HashMap<>();
    /**
     * Pending listeners for each uid whose profile request is in flight. A key is present only
     * between the first fetch and the response.
     */
    private Map<Long, List<DMListener<UserDBModel>>> mRequestCallBack = new HashMap<>();

    /**
     * Reads the cache only and never hits the network, so it returns null until asyncFetchUserInfo
     * has stored the user.
     */
    public UserDBModel fetchUserInfo(Long uid) {
        return mUserModels.get(uid);
    }

    /**
     * Evicts one user so the next asyncFetchUserInfo goes to the server, and tells observers that
     * this uid changed.
     */
    public void clearCacheForUid(Long uid) {
        mUserModels.remove(uid);
        notifyAllObservers(UserDataInterface.sUserDataChange, uid);
    }

    /**
     * Resolves a profile from the cache or the server. The listener may be called synchronously on
     * a cache hit, or later from the HTTP callback.
     */
    public void asyncFetchUserInfo(final Long uid, final DMListener<UserDBModel> listener) {
        // A null or zero id is rejected with an error before any cache or network access.
        if (uid == null || uid == 0) {
            if (listener != null) {
                listener.onError("userId错误");
            }
            return;
        }
        UserDBModel model = mUserModels.get(uid);
        if (model != null) {
            if (listener != null) {
                listener.onFinish(model);
            }
        } else {
            // Queues the listener under its uid. For example, two calls for uid 7 before any reply
            // grow the list to 1 and then 2, but only the first sends a request, and
            // requestCallBacks later notifies both.
            List<DMListener<UserDBModel>> listeners = mRequestCallBack.get(uid);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mRequestCallBack.put(uid, listeners);
            }
            // A null listener is still queued and counts toward starting the request.
            // requestCallBacks skips it when notifying.
            listeners.add(listener);
            if (listeners.size() == 1) {
                UserInfoRequest request = new UserInfoRequest();
                request.id = uid;
                HttpManager.get(request, new HttpCallBack<BasicResponse<UserDBModel>>() {
                    @Override
                    public void onResponse(BasicResponse<UserDBModel> userDBModelBasicResponse) {
                        if (userDBModelBasicResponse.isSuccess()) {
                            if (userDBModelBasicResponse.getData() != null) {
                                // Only non-null data is cached. A successful reply without data
                                // still reaches listeners, as onFinish(null).
                                mUserModels.put(uid, userDBModelBasicResponse.getData());
                            }
                            requestCallBacks(uid, userDBModelBasicResponse.getData(), null);
                        } else {
                            requestCallBacks(uid, null, userDBModelBasicResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Network failures are converted through errorTransform so listeners
                        // receive a message string rather than the exception.
                        requestCallBacks(uid, null, errorTransform(e).getMessage());
                    }
                });
            }
        }
    }

    /**
     * Delivers one outcome to every listener queued for the uid. A non-empty error string selects
     * onError; otherwise onFinish gets the model. So a failure whose message is empty reaches
     * listeners as onFinish(null).
     */
    private void requestCallBacks(Long uid, UserDBModel userModel, String errorString) {
        // Removing the entry before looping means the uid has no pending list while callbacks run.
        List<DMListener<UserDBModel>> list = mRequestCallBack.remove(uid);
        if (list != null) {
            for (DMListener<UserDBModel> dmListener : list) {
                if (dmListener != null) {
                    if (!TextUtils.isEmpty(errorString)) {
                        dmListener.onError(errorString);
                    } else {
                        dmListener.onFinish(userModel);
                    }
                }
            }
            // The list is out of the map, so a fetch made from a callback starts a new request.
            list.clear();
        }
    }

    /**
     * Sends the new avatar. On success the listener gets an empty string, the current user's
     * cached model takes the new avatar, and observers are told.
     */
    public void updateUserAvatar(final String avatar, final DMListener<String> listener) {
        UserAvatarPutRequest request = new UserAvatarPutRequest();
        request.avatar = avatar;

        HttpManager.put(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish("");
                    }
                    // 更新本地缓存
                    Long uid = UserUtils.currentUid();
                    UserDBModel model = mUserModels.get(uid);
                    if (model != null) {
                        model.setAvatar(avatar);
                    }
                    // Observers are notified even when the current user is not cached, so views
                    // can refetch.
                    notifyAllObservers(UserDataInterface.sUserDataChange, uid);
                } else {

                    if (listener != null) {
                        listener.onError(basicResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null) {
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        });
    }

    /**
     * Sets whether the current user receives intent orders. On success only the cached model is
     * patched, and no observer notification is sent.
     */
    public void asyncPutReceiveIntent(Boolean receive, final DMListener<Boolean> listener) {
        final UserIntentPutRequest request = new UserIntentPutRequest();
        // Unboxing means a null receive throws NullPointerException here. true maps to 1 and false
        // to 0.
        request.receive_intent_order = receive ? 1 : 0;
        HttpManager.put(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {

                    if (listener != null) {
                        listener.onFinish(true);
                    }
                    // 更新本地缓存
                    UserDBModel model = mUserModels.get(UserUtils.currentUid());
                    // Reuses the value already on the request so the cache matches exactly what
                    // was sent.
                    if (model != null) {
                        model.setReceive_intent_order(request.receive_intent_order);
                    }
                } else {

                    if (listener != null) {
                        listener.onError(basicResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null) {
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        });
    }

    /**
     * Deletes the member with the given id, sending the verification code with the request.
     * Success reports true, and no cache entry is touched.
     */
    public void asyncDelUser(Long id, String verify_code, final DMListener<Boolean> listener) {
        UserDelRequest request = new UserDelRequest();
        request.verify_code = verify_code;
        request.id = id;

        HttpManager.delete(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish(true);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(basicResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null) {
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        });
    }


}
