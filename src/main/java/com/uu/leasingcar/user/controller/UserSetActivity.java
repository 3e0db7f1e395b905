/*
 * Shows UserSetFragment as its only content, installed through the inherited setContainerFragment
 * when the activity is created.
 */
package com.uu.leasingcar.user.controller;

import android.os.Bundle;

import com.uu.foundation.common.base.activity.ResultCallBackActivity;
import com.uu.leasingcar.user.controller.fragment.UserSetFragment;

public class UserSetActivity extends ResultCallBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerFragment(new UserSetFragment());
    }
}
