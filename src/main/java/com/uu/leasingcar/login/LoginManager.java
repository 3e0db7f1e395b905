package com.uu.leasingcar.login;

import android.app.Activity;
import android.content.Intent;

import com.uu.leasingcar.main.controller.MainActivity;

/**
 * 登录后的界面跳转
 */
public class LoginManager {

    /**
     * Opens the main screen as a new task, so the login and registration screens are cleared.
     */
    public static void starActivityForLoginUser(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. Together they drop every activity
        // below, so back from the main screen leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
