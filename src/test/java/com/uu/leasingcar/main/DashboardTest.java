/*
 * Checks the dashboard in MainActivity against orders, intents, income and an audit result placed
 * on AppTestRunner.server for one vendor. An order-change push is sent, and the user cache is
 * cleared, before the counts and lists are read. A tap on "查看更多" opens the full order list. The
 * second test removes the home fragment while its reloads are still pending and checks that their
 * answers leave it without a view.
 */
package com.uu.leasingcar.main;

import android.app.Activity;

import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.main.controller.fragment.MainFragment;
import com.uu.leasingcar.order.controller.OrderListActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class DashboardTest {

    @Test
    public void theDashboardCountsOrdersListsThemAndOpensAList() throws Exception {
        StandInServer server = AppTestRunner.server;
        // The returned vendor id is the one that orders, income and the audit are attached to.
        long vendor = server.registerVendor("13900000101", "张三", "测试租车公司");
        signInAs("13900000101");
        Activity main = start(MainActivity.class, null);
        List<String> texts = Screens.visibleTexts(main);
        // A newly registered vendor sees the pending-audit notice and no orders.
        assertTrue(texts.contains(" 你的注册信息已提交审核，请稍后"));
        assertTrue(texts.contains("暂无订单"));

        for (int i = 0; i < 4; i++)
            server.placeOrder(vendor, null);
        server.placeOrder(vendor, StandInServer.map("vendor_status", 3));
        for (int i = 0; i < 3; i++)
            server.placeOrder(vendor, StandInServer.map("vendor_status", 4));
        // An amount of 12345 is shown below as 123.45.
        server.addIncome(vendor, 1, 12345, "订单收入");
        server.placeIntent(vendor, null);
        server.placeIntent(vendor, null);
        server.auditVendor(vendor, 3, "营业执照不清晰");
        // The order-change push the platform sends, then the user comes back to the screen.
        com.uu.leasingcar.application.AppManager.getInstance().receiveMessage("{\"message_type\":" + orderPush() + "}");
        // The wait ends once the tiles have taken the pushed change, so that "待确认" and a count of
        // 4 show.
        waitUntil(() -> Screens.visibleTexts(main).contains("待确认") && findText(main.getWindow().getDecorView(), "4") != null);
        // Clearing the cached user before settling is what the check on the audit reason below
        // depends on.
        com.uu.leasingcar.user.model.UserDataManager.getInstance().clearCacheForUid(com.uu.leasingcar.user.utils.UserUtils.currentUid());
        settle();

        texts = Screens.visibleTexts(main);
        // Each count is shown just before its label, so the tiles begin one entry before "待服务",
        // and 8 entries make four count-and-label pairs.
        int tiles = texts.indexOf("待服务") - 1;
        assertEquals(Arrays.asList("3", "待服务", "4", "待确认", "1", "待分配", "2", "报价单"), texts.subList(tiles, tiles + 8));
        assertTrue(texts.contains("123.45"));
        assertTrue(texts.contains(" 营业执照不清晰"));
        assertFalse(texts.contains("暂无订单"));
        // lastIndexOf skips the tile label and finds the section heading. The texts up to "待发车"
        // then belong to the to-confirm section, and the texts after it to the next one.
        int confirm = texts.lastIndexOf("待确认"), send = texts.indexOf("待发车");
        // The dashboard section shows 3 confirm buttons although 4 orders await confirmation.
        assertEquals(3, Collections.frequency(texts.subList(confirm, send), "确认"));
        assertEquals(1, Collections.frequency(texts.subList(send, texts.size()), "分配"));
        assertEquals(2, Collections.frequency(texts, "查看更多"));

        tap(main, "查看更多");
        Activity list = Screens.next();
        assertTrue(list instanceof OrderListActivity);
        texts = Screens.visibleTexts(list);
        assertTrue(texts.contains("待确认"));
        // The full list opened from the dashboard shows all 4 orders awaiting confirmation.
        assertEquals(4, Collections.frequency(texts, "确认"));
    }

    private static int orderPush() {
        return com.uu.leasingcar.common.push.utils.PushConstant.sPushMessageType_order_status_change;
    }

    @Test
    public void answersAfterTheDashboardIsGoneAreDropped() throws Exception {
        AppTestRunner.server.registerVendor("13900000102", "张三", "测试租车公司");
        signInAs("13900000102");
        MainActivity main = start(MainActivity.class, null);
        // The home fragment is found by its tag "首页".
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
        com.uu.leasingcar.user.model.UserDataManager.getInstance().clearCacheForUid(com.uu.leasingcar.user.utils.UserUtils.currentUid());
        home.onOrderDataChange();
        // commitNow removes the fragment synchronously, before the settle below delivers the
        // answers to the reloads.
        main.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        settle();
        // The late answers must not give the removed fragment a view again.
        assertEquals(null, home.getView());
    }
}
