/*
 * Keeps the login state. getInstance builds the singleton once, under a lock, reading uid and
 * token from SP and handing them to AccountCompat. saveLogin keeps the fields, SP and
 * AccountCompat in step on login and on logout. The request methods wrap HttpManager and turn
 * answers into DMListener or HttpCallBack results, passing transport errors through
 * errorTransform. A code login either stores the account or, when none exists, keeps the mobile
 * and code for registerRequest, which registers and then logs in again with them. Registered
 * listeners hear loginSuccess and logoutSuccess.
 */
package com.uu.leasingcar.login.model;

import android.text.TextUtils;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicRequest;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.login.compat.AccountCompat;
import com.uu.foundation.sp.SPUtils;
import com.uu.leasingcar.login.model.bean.LoginBean;
import com.uu.leasingcar.login.model.bean.LoginVendorBean;
import com.uu.leasingcar.login.model.http.LoginRegisterRequest;
import com.uu.leasingcar.login.model.http.LoginRequestModel;
import com.uu.leasingcar.login.model.http.request.LoginCloseSelfRequest;
import com.uu.leasingcar.login.model.http.request.LoginVendorDetailRequest;
import com.uu.leasingcar.login.model.http.request.LoginVendorFileRequest;
import com.uu.leasingcar.login.model.http.request.LoginVerifyCodeRequest;
import com.uu.leasingcar.login.model.http.request.LogoutRequest;
import com.uu.leasingcar.login.model.http.response.LoginRegisterResponse;
import com.uu.leasingcar.login.utils.LoginStatusListener;

import java.util.Map;

import okhttp3.Call;

/**
 * 登录状态的管理者。uid 与 token 保存在 SP 中，实例创建时放回 AccountCompat，退出登录时清除。
 */
public class LoginDataManager extends BaseManager {

    /**
     * The SP keys under which saveLogin writes the uid and token, and from which getInstance reads
     * them back.
     */
    private static final String sUidKey = "loginUid";
    private static final String sTokenKey = "loginToken";

    private static LoginDataManager sInstance = null;

    /**
     * Double-checked locking: the second null check stops two threads that both saw null from each
     * building a manager. sInstance is assigned last, after SP and AccountCompat are set up.
     */
    public static LoginDataManager getInstance() {
        if (sInstance == null) {
            synchronized (LoginDataManager.class) {
                if (sInstance == null) {
                    LoginDataManager manager = new LoginDataManager();
                    manager.mSp = new SPUtils("LoginModule_sp");
                    manager.mUid = manager.mSp.getLong(sUidKey);
                    manager.mToken = manager.mSp.getString(sTokenKey);
                    AccountCompat.getInstance().setUid(manager.mUid);
                    AccountCompat.getInstance().setToken(manager.mToken);
                    sInstance = manager;
                }
            }
        }
        return sInstance;
    }

    /**
     * Drops the singleton together with its registered listeners; the login state stays in SP.
     */
    public static void clearInstance() {
        sInstance = null;
    }

    private SPUtils mSp;
    private Long mUid;
    private String mToken;

    /**
     * Mobile and code of the last login that found no account; registration sends the code and
     * then logs in with it.
     */
    private String mRegisterMobile;
    private String mRegisterCode;

    public boolean isLogin() {
        // Both parts are needed. A uid with a null or empty token counts as logged out, and so
        // does a token without a uid.
        return mUid != null && !TextUtils.isEmpty(mToken);
    }

    public Long getLoginUid() {
        return mUid;
    }

    /**
     * Serves both login and logout, where logout passes nulls. That keeps the fields, SP and
     * AccountCompat in agreement through a single path.
     */
    private void saveLogin(Long uid, String token) {
        mUid = uid;
        mToken = token;
        mSp.putLong(sUidKey, uid);
        mSp.putString(sTokenKey, token);
        AccountCompat.getInstance().setUid(uid);
        AccountCompat.getInstance().setToken(token);
    }

    /**
     * post sends getObject() as the body, so the request's own fields are set as its object.
     */
    private static <T> void post(BasicRequest request, HttpCallBack<T> callBack) {
        request.setObject(request);
        HttpManager.post(request, callBack);
    }

    /**
     * Adapts a BasicResponse callback to a Boolean listener. A success gives true, a failed
     * response gives its message, and a transport error gives the transformed exception's message.
     * With a null listener, the answer is dropped.
     */
    private HttpCallBack<BasicResponse> booleanCallBack(final DMListener<Boolean> listener) {
        return new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse response) {
                if (listener == null) {
                    return;
                }
                if (response.isSuccess()) {
                    listener.onFinish(true);
                } else {
                    listener.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null) {
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        };
    }

    /**
     * Asks the server to send a login code to this mobile. The listener only learns whether the
     * request succeeded.
     */
    public void fetchLoginCode(String mobile, DMListener<Boolean> listener) {
        LoginVerifyCodeRequest request = new LoginVerifyCodeRequest();
        request.mobile = mobile;
        post(request, booleanCallBack(listener));
    }

    /**
     * Answers 0 when the mobile has an account (login data stored, loginSuccess sent to every
     * listener afterwards) and 1 when it has none.
     */
    public void loginRequestByMobile(final String mobile, final String code, final HttpCallBack<Integer> callBack) {
        LoginRequestModel request = new LoginRequestModel();
        request.mobile = mobile;
        request.verify_code = code;
        post(request, new HttpCallBack<BasicResponse<LoginBean>>() {
            @Override
            public void onResponse(BasicResponse<LoginBean> response) {
                // A failed response becomes an exception that carries the server message, with a
                // null Call.
                if (!response.isSuccess()) {
                    if (callBack != null) {
                        callBack.onError(null, new Exception(response.getMsg()));
                    }
                    return;
                }
                LoginBean bean = response.getData();
                // A successful answer without an id means no account exists. The mobile and code
                // are kept for registerRequest, and the caller gets 1.
                if (bean == null || bean.getId() == null) {
                    mRegisterMobile = mobile;
                    mRegisterCode = code;
                    if (callBack != null) {
                        callBack.onResponse(1);
                    }
                    return;
                }
                // Stored before the callback and the observers run, so isLogin and getLoginUid
                // already return the new values inside them.
                saveLogin(bean.getId(), bean.token);
                if (callBack != null) {
                    callBack.onResponse(0);
                }
                // Observers are told after the caller's callback, so the caller acts first.
                notifyAllObservers(LoginStatusListener.sMethod_loginSuccess);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (callBack != null) {
                    callBack.onError(call, errorTransform(e));
                }
            }
        });
    }

    /**
     * Registers with the code of the last unregistered login of this mobile, then logs in with
     * them; the callback gets the login answer.
     */
    public void registerRequest(final String mobile, Map<String, Object> data, final HttpCallBack<Integer> callBack) {
        // The kept code is used only when the mobile matches the last login that found no account.
        // Otherwise verify_code is sent as null. Example: after a login of mobile A found no
        // account, registering A sends A's code, while registering B sends null.
        final String code = TextUtils.equals(mobile, mRegisterMobile) ? mRegisterCode : null;
        // Written into the caller's map, so that map is changed in place, and these two keys
        // replace any the form sent.
        data.put("mobile", mobile);
        data.put("verify_code", code);
        LoginRegisterRequest request = new LoginRegisterRequest();
        // The map itself is set as the body, unlike post(), which sends the request object.
        request.setObject(data);
        HttpManager.post(request, new HttpCallBack<BasicResponse<LoginRegisterResponse>>() {
            @Override
            public void onResponse(BasicResponse<LoginRegisterResponse> response) {
                if (response.isSuccess()) {
                    // On success, the same mobile and code log in. The callback therefore receives
                    // that login's answer, 0 or 1, rather than a register result.
                    loginRequestByMobile(mobile, code, callBack);
                } else if (callBack != null) {
                    callBack.onError(null, new Exception(response.getMsg()));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (callBack != null) {
                    callBack.onError(call, errorTransform(e));
                }
            }
        });
    }

    /**
     * Sends the logout request, then clears the login data at once and tells every listener.
     */
    public void logoutRequest(DMListener<Boolean> listener) {
        // The request is only sent. Local state is cleared right away, so the user is logged out
        // here even if the request fails.
        post(new LogoutRequest(), booleanCallBack(listener));
        saveLogin(null, null);
        // Also forgets any pending registration code, so a later registerRequest sends a null
        // code.
        mRegisterMobile = null;
        mRegisterCode = null;
        notifyAllObservers(LoginStatusListener.sMethod_logoutSuccess);
    }

    /**
     * 解除绑定：向当前账号的手机发送验证码
     */
    public void fetchCloseSelfCode(DMListener<Boolean> listener) {
        // Nothing is set on the request. The listener only hears whether the send succeeded.
        post(new LoginCloseSelfRequest(), booleanCallBack(listener));
    }

    public void fetchVendorDetailInfo(Long vendorId, final DMListener<LoginVendorBean> listener) {
        LoginVendorDetailRequest request = new LoginVendorDetailRequest();
        request.id = vendorId;
        // A GET with the vendor id on the request. The listener gets the vendor data or the server
        // message, and a null listener drops the answer.
        HttpManager.get(request, new HttpCallBack<BasicResponse<LoginVendorBean>>() {
            @Override
            public void onResponse(BasicResponse<LoginVendorBean> response) {
                if (listener == null) {
                    return;
                }
                if (response.isSuccess()) {
                    listener.onFinish(response.getData());
                } else {
                    listener.onError(response.getMsg());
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
     * 修改供应商信息（重新提交审核）
     */
    public void putVendorInfo(Long vendorId, Object data, DMListener<Boolean> listener) {
        LoginVendorFileRequest request = new LoginVendorFileRequest();
        request.id = vendorId;
        request.setObject(data);
        // Sent through putMap with data as the body. The result reaches the listener through
        // booleanCallBack.
        HttpManager.putMap(request, booleanCallBack(listener));
    }
}
