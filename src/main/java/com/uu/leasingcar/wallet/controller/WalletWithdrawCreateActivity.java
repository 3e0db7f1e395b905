/*
 * Withdraw screen built on StaticWebActivity. It hosts WalletWithdrawCreateFragment and overrides
 * postDataToNet so submitted data goes to WalletDataManager.asyncWithdrawRequest. Success opens
 * the withdrawing screen, finishes this one and clears the cached user data for the current uid.
 * Failure shows the error as a long toast.
 */
package com.uu.leasingcar.wallet.controller;

import android.content.Intent;
import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.utils.UserUtils;
import com.uu.leasingcar.wallet.controller.fragment.WalletWithdrawCreateFragment;
import com.uu.leasingcar.wallet.model.WalletDataManager;

/**
 * 提现
 */

public class WalletWithdrawCreateActivity extends StaticWebActivity {

    private WalletWithdrawCreateFragment mFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 正常初始化
        mFragment = new WalletWithdrawCreateFragment();
        setContainerFragment(mFragment);

        setTitle("提现至");
    }

    /**
     * Only delegates to the base class; the submit handling itself is inherited.
     */
    @Override
    public void webViewDidSelectSubmit(String jsonString) {
        super.webViewDidSelectSubmit(jsonString);
    }

    @Override
    protected void postDataToNet(Object object, final DMListener<String> dmListener) {

        // ------------------------------------------------------- 提现
        WalletDataManager.getInstance().asyncWithdrawRequest(object, new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {

                // ------------------------------------------------------- 发起提现
                Intent intent = new Intent(WalletWithdrawCreateActivity.this, WalletWithdrawingActivity.class);
                startActivity(intent);
                // Finishing removes the form from the back stack, so going back from the
                // withdrawing screen skips it.
                finish();

                // ------------------------------------------------------- 更新用户数据
                UserDataManager.getInstance().clearCacheForUid(UserUtils.currentUid());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // super.onError runs the base listener's handling first; the error string is then
                // shown to the user as is.
                ToastUtils.showLongToast(error);
            }
        });
    }

}
