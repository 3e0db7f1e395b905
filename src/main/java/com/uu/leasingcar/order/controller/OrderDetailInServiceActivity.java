/*
 * Shows the in-service order detail with the driver edit link hidden, so assignments can be viewed
 * but not edited here.
 */
package com.uu.leasingcar.order.controller;

import android.view.View;
import android.widget.TextView;

/**
 * 服务状态界面
 */
public class OrderDetailInServiceActivity extends OrderDetailServerActivity {

    /**
     * 设置编辑View
     * @param editView editView
     */
    @Override
    protected void setupEditTextView(TextView editView) {
        editView.setVisibility(View.GONE);
    }
}
