/*
 * Tests rejecting and confirming a pending order from OrderDetailConfirmActivity, confirming one
 * from a row of OrderListActivity, and that role 4 sees neither button. Each action is checked
 * through toasts, finishing screens and the vendor status stored in OrderDataManager: 9 after a
 * reject, 3 after a confirm. open starts the confirm detail for an order id and waits until "拒绝"
 * shows, so taps happen only after the async load.
 */
package com.uu.leasingcar.order;

import android.app.Activity;
import android.content.Intent;

import com.uu.leasingcar.order.controller.OrderDetailActivity;
import com.uu.leasingcar.order.controller.OrderDetailConfirmActivity;
import com.uu.leasingcar.order.controller.OrderDetailDistributionActivity;
import com.uu.leasingcar.order.controller.OrderListActivity;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class OrderConfirmTest {

    @Test
    public void anOrderIsRejectedOrConfirmedFromItsDetailOrItsRow() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000401", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        long rejected = server.placeOrder(vendor, null), confirmed = server.placeOrder(vendor, null);
        long fromRow = server.placeOrder(vendor, null);
        signInAs("13900000401");

        Activity detail = open(rejected);
        tap(detail, "拒绝");
        // The second tap answers the rejection prompt; the "已提交" toast marks that the request has
        // completed.
        tap(detail, "决意不接");
        waitUntil(() -> "已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        assertEquals(9, (int) OrderDataManager.getInstance().findOrderForId(rejected).getVendor_status());

        detail = open(confirmed);
        tap(detail, "确认接单");
        // Confirming first asks in a dialog, and only "确定" sends the confirmation.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认接单后不可取消订单，确定？"));
        tap(detail, "确定");
        waitUntil(detail::isFinishing);
        // After confirming, the distribution detail of the same order opens.
        Activity next = Screens.next();
        assertTrue(next instanceof OrderDetailDistributionActivity);
        assertEquals(confirmed, next.getIntent().getLongExtra(OrderDetailActivity.sOrderIdKey, 0));
        assertEquals(3, (int) OrderDataManager.getInstance().findOrderForId(confirmed).getVendor_status());

        // By now the other two orders are at statuses 9 and 3, so the "确认" tapped here must belong
        // to fromRow, as the final status check proves.
        Activity list = start(OrderListActivity.class, new Intent().putExtra(OrderListActivity.sIntentStatusKey, 2));
        tap(list, "确认");
        tap(list, "确定");
        // The button disappears once the list has reloaded after the confirmation.
        waitUntil(() -> !Screens.visibleTexts(list).contains("确认"));
        assertEquals(3, (int) OrderDataManager.getInstance().findOrderForId(fromRow).getVendor_status());
    }

    @Test
    public void withoutTheOrderEditPermissionNeitherRejectNorConfirmShows() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000402", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        long order = server.placeOrder(vendor, null);
        server.addUser(vendor, "13900000403", "财务甲", 4);
        signInAs("13900000403");
        Activity detail = start(OrderDetailConfirmActivity.class, new Intent().putExtra(OrderDetailActivity.sOrderIdKey, order));
        // Waiting for "订单总额" makes sure the page has loaded, so the missing buttons are not just
        // an unloaded page.
        waitUntil(() -> Screens.visibleTexts(detail).contains("订单总额"));
        assertFalse(Screens.visibleTexts(detail).contains("拒绝") || Screens.visibleTexts(detail).contains("确认接单"));
    }

    private static Activity open(long order) throws Exception {
        Activity detail = start(OrderDetailConfirmActivity.class, new Intent().putExtra(OrderDetailActivity.sOrderIdKey, order));
        waitUntil(() -> Screens.visibleTexts(detail).contains("拒绝"));
        return detail;
    }
}
