/*
 * Runs the second registration page inside the shared static-web screen. onCreate reads the
 * step-one form JSON, the mobile and any current values from the Intent, loads the form fragment,
 * and subscribes to login status. On submit, mappingData merges the step-one map under this page's
 * data, and postDataToNet picks a path by login state. Registration ends with a user-info fetch
 * and a jump to the main screen as a new task. The edit path ends with a vendor update and a
 * return to the company info screen.
 */
package com.uu.leasingcar.login.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.login.LoginManager;
import com.uu.leasingcar.login.controller.fragment.LoginRegisterOneFragment;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.login.utils.LoginStatusListener;
import com.uu.leasingcar.user.controller.UserVendorDetailActivity;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Second registration step (files). The submit merges the step-one form with this one: a new
 * vendor is registered and logged in; a logged-in user (company info edit) updates the vendor.
 */
public class LoginRegisterTwoActivity extends StaticWebActivity implements LoginStatusListener {

    /**
     * Intent extra keys read in onCreate. The value under sCurrentValueString is JSON that fills
     * the form once the page has loaded.
     */
    public static String sLoginMobileKey = "LoginMobileKey";
    public static String sCurrentValueString = "CurrentValueString";

    private String mMobileString;
    /**
     * The step-one form as JSON. When it is absent or empty, only this page's data is sent.
     */
    private String mLoginDataString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Step one writes this key as a literal.
        mLoginDataString = getIntent().getStringExtra("sLoginDataString");
        mMobileString = getIntent().getStringExtra(sLoginMobileKey);

        LoginRegisterOneFragment fragment = new LoginRegisterOneFragment();
        fragment.mIndex = StaticWebConstant.index_register_edit2;
        fragment.mJsonString = getIntent().getStringExtra(sCurrentValueString);
        setContainerFragment(fragment);

        setTitle("供应商注册");

        // Subscribing lets loginSuccess finish this screen. onDestroy removes the subscription so
        // the singleton manager does not keep calling a destroyed activity.
        LoginDataManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LoginDataManager.getInstance().unregister(this);
    }

    @Override
    protected Map<String, Object> mappingData(Map<String, Object> data) {
        // The order of putAll matters. Step-one values go in first, so a key present in both maps
        // ends with this page's value. Example: step one {name: A} and this page {name: B} send
        // name B.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(mLoginDataString)) {
            // fromJson yields a raw Map, and its entries are merged without any type check.
            map.putAll(JSONUtils.fromJson(mLoginDataString, Map.class));
        }
        map.putAll(data);
        return super.mappingData(map);
    }

    @Override
    protected void postDataToNet(Object object, final DMListener<String> listener) {
        final Map<String, Object> data = (Map<String, Object>) object;

        // When logged in, the submit is handled as an edit of the existing vendor, and no
        // registration or login request is sent.
        if (LoginDataManager.getInstance().isLogin()) {
            putVendorInfo(data, listener);
            return;
        }

        LoginDataManager.getInstance().registerRequest(mMobileString, data, new HttpCallBack<Integer>() {
            @Override
            public void onResponse(Integer type) {
                // registerRequest answers 0 only when the follow-up login found the account. Any
                // other value, such as 1 when no account was found, is reported as a failed
                // registration.
                if (type != 0) {
                    listener.onError("注册失败");
                    return;
                }
                // As in LoginActivity, the main screen opens after the user info fetch either way.
                Long uid = LoginDataManager.getInstance().getLoginUid();
                UserDataManager.getInstance().asyncFetchUserInfo(uid, new DMListener<UserDBModel>() {
                    @Override
                    public void onFinish(UserDBModel data) {
                        registerSuccessAction(listener);
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        registerSuccessAction(listener);
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e) {
                // Transport and server failures both arrive here as an exception, so the page
                // shows that exception's message.
                listener.onError(e.getMessage());
            }
        });
    }

    /**
     * Reports success to the page first, then opens the main screen as a new task, which clears
     * this screen and step one from the back stack.
     */
    private void registerSuccessAction(DMListener<String> listener) {
        listener.onFinish("");
        LoginManager.starActivityForLoginUser(this);
    }

    private void putVendorInfo(Map<String, Object> data, final DMListener<String> listener) {
        // The vendor id comes from the user read here. Without that user there is nothing to
        // update, so the page gets an error and no request is sent.
        final Long uid = UserUtils.currentUid();
        UserDBModel user = UserDataManager.getInstance().fetchUserInfo(uid);
        if (user == null) {
            listener.onError("用户信息获取失败");
            return;
        }
        LoginDataManager.getInstance().putVendorInfo(user.getVendor_id(), data, new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean result) {
                listener.onFinish("");
                // Clears this uid's cached user info, so the company info screen does not read the
                // pre-edit vendor details.
                UserDataManager.getInstance().clearCacheForUid(uid);
                // Back to the company info screen, which reloads; the two edit steps are cleared.
                Intent intent = new Intent(LoginRegisterTwoActivity.this, UserVendorDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The server message or the transformed transport error is passed on unchanged to
                // the page.
                listener.onError(error);
            }
        });
    }

    /**
     * Any login reported by LoginDataManager finishes this screen, including the one that follows
     * a successful registration. That login is reported before the user-info fetch completes.
     */
    @Override
    public void loginSuccess() {
        finish();
    }

    /**
     * A logout needs no action on this screen.
     */
    @Override
    public void logoutSuccess() {

    }
}
