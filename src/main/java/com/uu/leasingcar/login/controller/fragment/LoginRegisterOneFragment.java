package com.uu.leasingcar.login.controller.fragment;

import android.text.TextUtils;

import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

/**
 * Registration form page; step one uses register/edit, step two sets mIndex to register/edit2.
 * mJsonString, when set, fills the form once after the page has loaded.
 */
public class LoginRegisterOneFragment extends StaticWebFragment {

    public String mJsonString;
    public String mIndex = StaticWebConstant.index_register_edit;

    /**
     * Set after the first fill, so later page-load callbacks leave what the user typed in place.
     */
    private boolean mDataLoaded = false;

    @Override
    public String staticModuleIndex() {
        return mIndex;
    }

    @Override
    protected void onWebViewLoadFinish() {
        if (!TextUtils.isEmpty(mJsonString) && !mDataLoaded) {
            executeLoadDataJs(mJsonString);
            mDataLoaded = true;
        }
    }
}
