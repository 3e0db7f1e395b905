/*
 * Walks an owner through the phone-and-SMS login: the terms link, the phone length and format
 * checks, sending a code, the countdown, a wrong code, a missing phone, and finally a correct code
 * that opens MainActivity. The mobile is registered as a vendor first, so a correct code signs in
 * instead of starting registration, and the code that was sent is read back from
 * AppTestRunner.server.
 */
package com.uu.leasingcar.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.uu.leasingcar.R;
import com.uu.leasingcar.login.controller.LoginActivity;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static com.uu.leasingcar.AppTests.settle;
import static com.uu.leasingcar.AppTests.start;
import static com.uu.leasingcar.AppTests.tap;
import static com.uu.leasingcar.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginTest {

    @Test
    public void anOwnerLogsInByPhoneAndSmsCode() throws Exception {
        String mobile = "13800138000";
        AppTestRunner.server.registerVendor(mobile, "张三", "测试租车公司");
        LoginActivity login = start(LoginActivity.class, new Intent());
        EditText phone = login.findViewById(R.id.et_mobile);
        EditText code = login.findViewById(R.id.editTextInput);

        tap(login, "登录即表示同意《服务条款》");
        // The terms link opens a screen whose "url" extra ends with the protocol path.
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").endsWith("supplier/register/protocol"));
        phone.setText("1380013800");
        // Ten digits are too few, so the send-code control stays disabled.
        assertFalse(login.findViewById(R.id.tv_code_sent).isEnabled());
        phone.setText(mobile + "9");
        tap(login, "获取验证码");
        // Twelve digits enable sending, but the number is then rejected with a toast.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText(mobile);
        tap(login, "获取验证码");
        waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.constraintLayout2).getVisibility());
        // After a successful send, the control counts down in the form "Ns后重新获取".
        waitUntil(() -> ((TextView) login.findViewById(R.id.tv_code_sent)).getText().toString().endsWith("s后重新获取"));

        String sent = AppTestRunner.server.lastCode(mobile);
        // Only the first digit is swapped, to 9, or to 0 when it already is 9, so the entered code
        // always differs from the one sent; for example "1234" becomes "9234" and "9234" becomes
        // "0234".
        code.setText(sent.charAt(0) == '9' ? "0" + sent.substring(1) : "9" + sent.substring(1));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("");
        code.setText(sent);
        // With the phone empty, entering the code is refused at once, which is why no wait is
        // needed here.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText(mobile);
        code.setText(sent);
        // A correct code is checked as soon as it is typed, with no tap, and the login screen then
        // finishes.
        waitUntil(login::isFinishing);
        settle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginDataManager.getInstance().isLogin());
    }
}
