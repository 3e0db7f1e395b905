package com.uu.leasingcar.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.uu.foundation.login.compat.AccountCompat;
import com.uu.leasingcar.login.controller.LoginActivity;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.controller.UserSetActivity;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.uu.leasingcar.AppTests.findText;
import static com.uu.leasingcar.AppTests.settle;
import static com.uu.leasingcar.AppTests.signInAs;
import static com.uu.leasingcar.AppTests.start;
import static com.uu.leasingcar.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserSetTest {

    @Test
    public void settingsShowTheVersionAndLogOutToTheLoginScreen() throws Exception {
        long vendorId = AppTestRunner.server.registerVendor("13500135000", "张三", "测试租车公司");
        AppTestRunner.server.auditVendor(vendorId, 2, "");
        AppTestRunner.server.placeOrder(vendorId, null);
        UserDBModel user = signInAs("13500135000");
        // Sign-in has already synced the order placed above; this count of one is the baseline
        // that the final assertion compares against.
        assertEquals(1, OrderDataManager.getInstance().findOrderForStatus(2).size());
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "我的");
        tap(main, "设置");
        Activity set = Screens.next();
        assertTrue(set instanceof UserSetActivity);
        settle();
        assertTrue(Screens.visibleTexts(set).containsAll(Arrays.asList("头像设置", "解除绑定", "版本号", "v1.0", "退出登录")));
        View version = findText(set.getWindow().getDecorView(), "v1.0");
        // The text view need not take long clicks itself, so the loop climbs to the nearest
        // ancestor that does and long-presses that view instead.
        while (!version.isLongClickable()) {
            version = (View) version.getParent();
        }
        version.performLongClick();
        settle();
        assertTrue(Screens.visibleTexts(set).contains("1.0.0.1"));

        tap(set, "退出登录");
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定退出登录？") != null);
        tap(set, "确定");
        // The intent is read from the application's record of started activities. The new-task and
        // clear-task flags make the login screen replace the whole task, so back cannot return to
        // the signed-in screens.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(LoginDataManager.getInstance().isLogin());
        assertNull(AccountCompat.getInstance().getToken());
        assertNull(UserDataManager.getInstance().fetchUserInfo(user.getId()));
        assertEquals(0, OrderDataManager.getInstance().findOrderForStatus(2).size());
    }
}
