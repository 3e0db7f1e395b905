/*
 * First step of supplier registration, shown through a static-web fragment. It takes the mobile
 * number and optional prefilled JSON from the intent, sets can_edit_vendor_type to 0 in that JSON
 * and hands it to the fragment. On submit it starts LoginRegisterTwoActivity with the submitted
 * JSON, the number and a merged JSON of prefilled file fields plus the chosen vendor_type. While
 * it lives it is registered with LoginDataManager, so a completed login closes it.
 */
package com.uu.leasingcar.login.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.ModelUtils;
import com.uu.leasingcar.login.controller.fragment.LoginRegisterOneFragment;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.login.utils.LoginStatusListener;
import com.uu.leasingcar.user.model.bean.UserFileBean;

import java.util.HashMap;
import java.util.Map;

public class LoginRegisterOneActivity extends StaticWebActivity implements LoginStatusListener {

    /**
     * Intent extra keys read in onCreate; LoginActivity sets only the mobile key.
     */
    public static String sLoginMobileKey = "LoginMobileKey";
    public static String sLoginValueStringKey = "LoginValueStringKey";

    private String mMobileString;
    private String mDataString;
    private LoginRegisterOneFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMobileString = getIntent().getStringExtra(sLoginMobileKey);
        mDataString =getIntent().getStringExtra(sLoginValueStringKey);

        mFragment = new LoginRegisterOneFragment();
        // The JSON is assigned before setContainerFragment, so the fragment has it from the start.
        mFragment.mJsonString = resetShowJsonString(mDataString);
        setContainerFragment(mFragment);

        setTitle("供应商注册");

        LoginDataManager.getInstance().register(this);
    }

    private String resetShowJsonString(String dataString) {

        // Null or empty input is returned unchanged. Otherwise an object with can_edit_vendor_type
        // 1 comes back as the same object with that field set to 0.
        if (!TextUtils.isEmpty(dataString)){
            Map<String ,Object> map = JSONUtils.fromJson(dataString,Map.class);
            map.put("can_edit_vendor_type",0);
            dataString = JSONUtils.toJson(map);
        }
        return dataString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LoginDataManager.getInstance().unregister(this);
    }

    @Override
    public void webViewDidSelectSubmit(final String jsonString) {
        Intent intent = new Intent(this, LoginRegisterTwoActivity.class);

        // The raw submission goes under a literal key, while the other two extras use the next
        // screen's constants.
        intent.putExtra("sLoginDataString",jsonString);
        intent.putExtra(LoginRegisterTwoActivity.sLoginMobileKey,mMobileString);
        intent.putExtra(LoginRegisterTwoActivity.sCurrentValueString, fileDataString(jsonString));
        startActivity(intent);


    }

    private String fileDataString(String jsonString){

        Map<String ,Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(mDataString)){

            // Prefilled data is round-tripped through UserFileBean before merging; with no
            // prefilled data the map ends up holding only vendor_type.
            Map<String ,Object> retMap  = JSONUtils.fromJson(mDataString,Map.class);
            UserFileBean  bean = ModelUtils.mapToObject(retMap,UserFileBean.class);
            Map<String,Object> fileMap = ModelUtils.modelToMap(bean);

            map.putAll(fileMap);
        }

        Map<String ,Object>tempMap = JSONUtils.fromJson(jsonString, Map.class);
        // The submitted vendor_type overrides any prefilled value, and it is put even when the
        // submission lacks it, as null.
        map.put("vendor_type",tempMap.get("vendor_type"));

        return JSONUtils.toJson(map);
    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public void logoutSuccess() {

    }
}
