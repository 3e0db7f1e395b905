/*
 * Refund detail screen that hands two ids from its launching Intent to a WalletRefundFragment and
 * shows it as the container content.
 */
package com.uu.leasingcar.wallet.controller;

import android.os.Bundle;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.wallet.controller.fragment.WalletRefundFragment;

/**
 * 退款界面
 */

public class WalletRefundActivity extends BasicBarActivity {

    public static String sIntentIdKey = "sIntentIdKey";
    public static String sIntentLogIdKey = "sIntentLogIdKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ------------------------------------------------------- 退款详情
        WalletRefundFragment fragment = new WalletRefundFragment();
        // getLongExtra falls back to 0, so a launch missing either key gives the fragment an id of
        // 0 rather than failing.
        fragment.mId = getIntent().getLongExtra(sIntentIdKey, 0);
        fragment.mLog_id = getIntent().getLongExtra(sIntentLogIdKey, 0);
        setContainerFragment(fragment);

        setTitle("退款详情");
    }
}
