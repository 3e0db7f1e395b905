/*
 * Sets the layout, binds the OK text and gives it a click listener that finishes the activity,
 * returning to whatever screen lies below.
 */
package com.uu.leasingcar.wallet.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.R;

/**
 * Shown after a withdraw request was accepted; the OK button closes it.
 */
public class WalletWithdrawingActivity extends BasicBarActivity {

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdrawing);
        // Binding must follow setContentView, because the views it looks up come from that layout;
        // tvOk is null before this call.
        ButterKnife.bind(this);

        setTitle("提现");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
