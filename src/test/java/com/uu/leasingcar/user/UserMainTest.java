/*
 * Covers the Mine tab of the main screen: the profile line, the balance, the menus that depend on
 * vendor type, and the peak-season and support-call entries. It also covers a user-info answer
 * that arrives after the tab's view is gone. Finally, it checks that when one user fetch fails and
 * one waiter asks again from its error callback, every waiter still hears the failure.
 */
package com.uu.leasingcar.user;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.peak.controller.PeakListActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.uu.leasingcar.AppTests.settle;
import static com.uu.leasingcar.AppTests.signIn;
import static com.uu.leasingcar.AppTests.start;
import static com.uu.leasingcar.AppTests.tap;
import static com.uu.leasingcar.AppTests.waitUntil;
import static com.uu.stub.server.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserMainTest {

    @Test
    public void theMineTabShowsTheProfileMenusByVendorTypeAndTheSupportCall() throws Exception {
        UserDBModel user = signIn("13600136000");
        // An income of 12345 shows as "¥123.45", so the amount is kept in hundredths and shown
        // divided by 100 with two decimals.
        AppTestRunner.server.addIncome(user.getVendor_id(), 0, 12345, "订单收入");
        // Clearing the cache makes the tab fetch the user info again instead of reusing the copy
        // from sign-in.
        UserDataManager.getInstance().clearCacheForUid(user.getId());
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "我的");

        List<String> texts = Screens.visibleTexts(main);
        // Vendor type as signed in shows the owner role and the company menus ("公司信息", "管理员管理").
        assertTrue(texts.containsAll(Arrays.asList("张三  所有者", "测试租车公司", "¥123.45", "车辆管理", "司机管理",
                "车队管理", "公司信息", "旺季设置", "管理员管理", "联系我们 400-000-0000")));
        tap(main, "旺季设置");
        assertEquals(PeakListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(main, "联系我们 400-000-0000");
        // The support row asks for confirmation first; "确定" starts a dial intent for the number
        // shown in the row, and the test reads it from the application's started activities.
        tap(main, "确定");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        Boolean[] saved = {null};
        // Switching vendor_type to 2 on the server; the wait ends when putVendorInfo calls
        // onFinish.
        LoginDataManager.getInstance().putVendorInfo(user.getVendor_id(), map("vendor_type", 2), new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                saved[0] = data;
            }
        });
        waitUntil(() -> saved[0] != null);
        UserDataManager.getInstance().clearCacheForUid(user.getId());
        // Clearing the cache and settling lets the tab refetch; type 2 shows "个人信息" and hides the
        // company and admin menus.
        settle();
        texts = Screens.visibleTexts(main);
        assertTrue(texts.contains("个人信息"));
        assertFalse(texts.contains("公司信息") || texts.contains("管理员管理"));
    }

    @Test
    public void aUserInfoAnswerAfterTheMineViewIsGoneIsDropped() throws Exception {
        UserDBModel user = signIn("13600136001");
        MainActivity main = start(MainActivity.class, new Intent());
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("我的");
        UserDataManager.getInstance().clearCacheForUid(user.getId());
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        settle();
        assertEquals(user.getName(), UserDataManager.getInstance().fetchUserInfo(user.getId()).getName());
    }

    @Test
    public void aWaiterThatAsksAgainWhenTheFetchFailsLetsTheOtherWaitersHearToo() throws Exception {
        UserDBModel user = signIn("13600136002");
        UserDataManager users = UserDataManager.getInstance();
        // An id 100 past the signed-in user's, asked for with the server stopped, so every fetch
        // for it fails.
        Long gone = user.getId() + 100;
        AppTestRunner.server.stop();
        List<String> heard = new ArrayList<>();
        // The first waiter asks again from inside its error callback, while the second waiter is
        // still queued on the same failure. It must hear that failure before the re-ask fails,
        // giving the order first, second, again.
        users.asyncFetchUserInfo(gone, hear(heard, "first", () -> users.asyncFetchUserInfo(gone, hear(heard, "again", () -> { }))));
        users.asyncFetchUserInfo(gone, hear(heard, "second", () -> { }));
        waitUntil(() -> heard.size() == 3);
        assertEquals(Arrays.asList("first", "second", "again"), heard);
    }

    /**
     * onFinish forwards to onError(null), so a success and a failure both count as heard. Each
     * callback records its name and then runs then.
     */
    private static DMListener<UserDBModel> hear(List<String> heard, String name, Runnable then) {
        return new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {
                onError(null);
            }

            @Override
            public void onError(String error) {
                heard.add(name);
                then.run();
            }
        };
    }
}
