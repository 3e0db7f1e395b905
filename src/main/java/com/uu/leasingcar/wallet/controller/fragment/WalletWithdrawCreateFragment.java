/*
 * Shows a web page for creating a withdrawal. After the page first finishes loading, it passes the
 * current user's withdrawable money into the page as JSON under the key account_money. When no
 * stored user record is found, it passes an empty string instead.
 */
package com.uu.leasingcar.wallet.controller.fragment;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class WalletWithdrawCreateFragment extends StaticWebFragment {



    @Override
    public String staticModuleIndex() {
        // Selects which bundled static web module this fragment loads.
        return StaticWebConstant.index_wallet_withdraw_edit;
    }

    /**
     * Makes the data injection run only once per fragment instance, even if the web view reports a
     * finished load again.
     */
    private boolean mDataLoaded = false;

    @Override
    protected void onWebViewLoadFinish() {

        if (!mDataLoaded){
            // Reads the locally stored user record for the current uid.
            UserDBModel userModel = UserDataManager.getInstance().fetchUserInfo(UserUtils.currentUid());
            if (userModel != null){

                Map<String,Object> dic = new HashMap<>();
                dic.put("account_money", userModel.getWithdraw_money());

                executeLoadDataJs(JSONUtils.toJson(dic));
            }else {
                // With no user record the page still gets a load call, but with an empty string
                // instead of JSON.
                executeLoadDataJs("");
            }
            // Set on both branches, so a missing user record is not retried on later loads.
            mDataLoaded = true;
        }
    }



}
