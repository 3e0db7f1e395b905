/*
 * Reuses the login screen to unbind the current account. initUI locks the mobile field to the
 * account's own number. fetchMobileCode asks the server for an unbind code and starts the resend
 * countdown. loginAction sends the entered code to delete the user, and on success it logs out and
 * restarts at the login screen as a new task.
 */
package com.uu.leasingcar.login.controller;

import android.content.Intent;
import android.view.View;

import com.uu.foundation.common.funcation.SyncTimer;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserUtils;

import java.util.Timer;

/**
 * 解除绑定：the login screen reused for the current account. A code is sent to the account's
 * mobile; entering it deletes the account, then the user is logged out to the login screen.
 */
public class LoginResetActivity extends LoginActivity {

    @Override
    protected boolean showBackIcon() {
        return true;
    }

    @Override
    protected void initUI() {
        super.initUI();

        setTitle("解除绑定");
        tvProtocol.setVisibility(View.GONE);

        // The code goes to the account's own mobile, so the number is shown but not editable.
        etMobile.setEnabled(false);
        UserDataManager.getInstance().asyncFetchUserInfo(UserUtils.currentUid(), new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {
                // The number arrives asynchronously, so etMobile is checked before use. A null
                // user or mobile leaves the field as it was.
                if (data != null && data.getMobile() != null && etMobile != null) {
                    etMobile.setText(data.getMobile());
                }
            }
        });
    }

    @Override
    public void fetchMobileCode() {
        LoginDataManager.getInstance().fetchCloseSelfCode(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                ToastUtils.showShortToast("验证码发送成功");

                // Each successful send gets a new Timer that ticks every 1000 ms from now. The
                // SyncTimer shows the countdown in tvCodeSent.
                timer = new Timer();
                timerTask = new SyncTimer(tvCodeSent, timer);
                timer.schedule(timerTask, 0, 1000);

                setupViewForCode(true);

                // The listener is attached after scheduling. When the countdown ends, the send
                // button is set up again from the mobile text still in the field.
                timerTask.mListener = new SyncTimer.SyncTimerListener() {
                    @Override
                    public void runFinish() {
                        setupSentCodeButton(etMobile.getText().toString());
                    }
                };
            }

            @Override
            public void onError(String error) {
                super.onError(error);

                // A failed send shows the server or transport message and starts no countdown.
                ToastUtils.showLongToast(error);
            }
        });
    }

    /**
     * Runs when the 4th digit is entered.
     */
    @Override
    public void loginAction() {
        String code = codeEditText.getText().toString();
        showLoading();
        UserDataManager.getInstance().asyncDelUser(UserUtils.currentUid(), code, new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                dismissLoading();
                ToastUtils.showShortToast("解除绑定成功");

                // The listener is null, so the logout answer is ignored. The local login data is
                // cleared at once in any case.
                LoginDataManager.getInstance().logoutRequest(null);
                Intent intent = new Intent(LoginResetActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so no screen of the
                // deleted account can be returned to with Back.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The loading indicator is dismissed on both paths. A failure leaves the user on
                // this screen to retry.
                dismissLoading();
                ToastUtils.showLongToast(error);
            }
        });
    }
}
