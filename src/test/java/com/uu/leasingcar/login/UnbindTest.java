/*
 * Unbinds a signed-in owner's account from the settings screen with an SMS code. It checks the
 * confirm dialog, the reset screen with its locked phone field, a wrong code that leaves the
 * binding in place, and a correct code that signs the user out, removes the server's vendor
 * binding and opens LoginActivity.
 */
package com.uu.leasingcar.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.uu.leasingcar.R;
import com.uu.leasingcar.login.controller.LoginActivity;
import com.uu.leasingcar.login.controller.LoginResetActivity;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.controller.UserSetActivity;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static com.uu.leasingcar.AppTests.signIn;
import static com.uu.leasingcar.AppTests.start;
import static com.uu.leasingcar.AppTests.tap;
import static com.uu.leasingcar.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UnbindTest {

    @Test
    public void theOwnerUnbindsTheAccountWithACodeSentToItsMobile() throws Exception {
        String mobile = "13300133000";
        signIn(mobile);
        UserSetActivity set = start(UserSetActivity.class, new Intent());
        tap(set, "解除绑定");
        // Unbinding first asks for confirmation in a dialog.
        tap(set, "确定");
        Activity reset = Screens.next();
        assertTrue(reset instanceof LoginResetActivity);
        // The mobile fills in asynchronously, and the field is then locked so that the code goes
        // only to this number.
        waitUntil(() -> Screens.visibleTexts(reset).contains(mobile));
        EditText phone = reset.findViewById(R.id.et_mobile);
        assertFalse(phone.isEnabled());
        assertTrue(Screens.visibleTexts(reset).contains("解除绑定"));

        tap(reset, "获取验证码");
        waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = AppTestRunner.server.lastCode(mobile);
        EditText code = reset.findViewById(R.id.editTextInput);
        // Whichever of "0000" and "1111" differs from the sent code is chosen, so this input is
        // always wrong.
        code.setText(sent.equals("0000") ? "1111" : "0000");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave the vendor still bound on the server.
        assertTrue(AppTestRunner.server.vendorIdOf(mobile) != null);

        code.setText(sent);
        waitUntil(() -> "解除绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginDataManager.getInstance().isLogin());
        // The success path both signs out locally and removes the vendor from the server.
        assertNull(AppTestRunner.server.vendorIdOf(mobile));
    }
}
