/*
 * Checks that a tapped order row opens OrderDetailConfirmActivity with the order's fields, and
 * that OrderManager.starOrderDetailActivity picks a detail screen from the vendor_status and
 * refund_status pair. Each row of screens holds the two statuses, the expected activity and a text
 * that proves that screen has loaded.
 */
package com.uu.leasingcar.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.uu.leasingcar.R;
import com.uu.leasingcar.order.controller.*;
import com.uu.leasingcar.start.Screens;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.uu.leasingcar.AppTests.*;
import static com.uu.stub.server.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OrderDetailTest {

    @Test
    public void aRowOpensTheDetailScreenOfItsStatus() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000301", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        // This order's invoice fields and its discount_money 5000 are the values checked on the
        // confirm screen.
        server.placeOrder(vendor, map("is_invoice", 1, "invoice_type", 1, "invoice_title", "某某公司",
                "invoice_tax_num", "91440101MA5", "invoice_email", "fp@example.com", "discount_money", 5000));
        // Status 5 and status 9 with refund 3 both open OrderDetailInServiceActivity; a refund of
        // 1 at status 4 opens the refunding screen, and a refund of 2 at status 6 opens the
        // refunded screen, which shows refund_money 5000 as "50.00元".
        Object[][] screens = {{1, 0, OrderDetailActivity.class, "订单总额"}, {3, 0, OrderDetailDistributionActivity.class, "预定人"},
                {4, 0, OrderDetailServerActivity.class, "订单总额"}, {6, 0, OrderDetailServedActivity.class, "车况良好"},
                {4, 1, OrderDetailRefundingActivity.class, "退款中"}, {6, 2, OrderDetailRefundedActivity.class, "50.00元"},
                {5, 0, OrderDetailInServiceActivity.class, "订单总额"}, {9, 3, OrderDetailInServiceActivity.class, "订单总额"}};
        long[] ids = new long[screens.length];
        for (int i = 0; i < screens.length; i++)
            ids[i] = server.placeOrder(vendor, map("vendor_status", screens[i][0], "refund_status", screens[i][1],
                    "tag_ids", "1,2", "score", 4.5, "refund_reason", "行程有变", "refund_money", 5000));
        signInAs("13900000301");

        Activity list = start(OrderListActivity.class, new Intent().putExtra(OrderListActivity.sIntentStatusKey, 2));
        // The row is found by its "1辆  1天" text.
        tap(list, "1辆  1天");
        Activity detail = Screens.next();
        assertTrue(detail instanceof OrderDetailConfirmActivity);
        waitUntil(() -> Screens.visibleTexts(detail).contains("订单总额"));
        List<String> texts = Screens.visibleTexts(detail);
        for (String text : new String[]{"订单号", "出发城市", "出发地址", "广州市天河区体育西路", "出发时间", "按天", "到达地址",
                "广州市越秀区北京路", "1天", "1辆", "需要发票", "是", "某某公司(公司)", "91440101MA5", "fp@example.com",
                "1000.00元", "50.00元", "900.00"})
            assertTrue(text + " in " + texts, texts.contains(text));

        for (int i = 0; i < screens.length; i++) {
            // The started intent is taken from the application shadow and then launched with
            // Screens.launch, so that both the routing and the loaded screen can be checked.
            OrderManager.starOrderDetailActivity(list, ids[i], null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) screens[i][2]).getName(), next.getComponent().getClassName());
            assertEquals(ids[i], next.getLongExtra(OrderDetailActivity.sOrderIdKey, 0));
            Activity screen = Screens.launch(next);
            String shown = (String) screens[i][3];
            waitUntil(() -> Screens.visibleTexts(screen).contains(shown));
            if (screen instanceof OrderDetailServedActivity)
                assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.rb_evaluate_driver)).getRating(), 0f);
        }
    }
}
