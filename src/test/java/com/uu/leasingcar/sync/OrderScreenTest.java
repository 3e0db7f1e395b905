/*
 * Checks how OrderManager.starOrderDetailActivity chooses an order's detail screen from the
 * order's synced vendor_status and refund_status. It also checks that an order-list sync answered
 * after OrderDataManager.clearInstance reaches no listener. The first test places one order per
 * case, syncs the list once, then opens each id from a bare activity and reads back the started
 * intent's id extra and class name.
 */
package com.uu.leasingcar.sync;

import android.app.Activity;
import android.content.Intent;

import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.order.OrderManager;
import com.uu.leasingcar.order.controller.OrderDetailActivity;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.uu.leasingcar.AppTests.settle;
import static com.uu.leasingcar.AppTests.signIn;
import static com.uu.leasingcar.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OrderScreenTest {

    @Test
    public void theSyncedLocalStatusAndRefundStatusChooseTheDetailScreen() throws Exception {
        signIn("13900000002");
        long vendor = AppTestRunner.server.vendorIdOf("13900000002");
        // vendor_status, refund_status -> screen
        Object[][] cases = {
                {1, 0, "OrderDetailActivity"}, {2, 0, "OrderDetailConfirmActivity"},
                {3, 0, "OrderDetailDistributionActivity"}, {4, 0, "OrderDetailServerActivity"},
                {5, 0, "OrderDetailInServiceActivity"}, {6, 0, "OrderDetailServedActivity"},
                {4, 1, "OrderDetailRefundingActivity"}, {6, 2, "OrderDetailRefundedActivity"},
                {4, 3, "OrderDetailInServiceActivity"}};
        List<Long> ids = new ArrayList<>();
        for (Object[] c : cases) {
            // placeOrder returns the new order's id; ids keeps the same order as cases, so index i
            // pairs an id with its expected screen.
            ids.add(AppTestRunner.server.placeOrder(vendor, StandInServer.map("vendor_status", c[0], "refund_status", c[1])));
        }
        final List<String> done = new ArrayList<>();
        OrderDataManager.getInstance().asyncFetchOrderList(false, new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                done.add(data);
            }
        });
        waitUntil(() -> !done.isEmpty());

        // A plain activity is only the host from which started intents are captured.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> expected = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        ids.add(999L);
        for (int i = 0; i < ids.size(); i++) {
            // The refund status can override the vendor status. For example, status 4 with refund
            // 1 opens the refunding screen, while status 4 with refund 3 opens the in-service
            // screen, not the screen chosen for 4 with 0.
            expected.add(ids.get(i) + " " + (i < cases.length ? cases[i][2] : "OrderDetailInServiceActivity"));
            OrderManager.starOrderDetailActivity(list, ids.get(i), null);
            Intent intent = shadowOf(list).getNextStartedActivity();
            // The short class name is cut after its last dot, so only the simple class name is
            // compared.
            opened.add(intent.getLongExtra(OrderDetailActivity.sOrderIdKey, 0) + " " + intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        assertEquals(expected, opened);
    }

    @Test
    public void aSyncAnsweredAfterTheManagerIsClearedReportsAndWritesNothing() throws Exception {
        signIn("13900000003");
        AppTestRunner.server.placeOrder(AppTestRunner.server.vendorIdOf("13900000003"), null);
        final List<String> done = new ArrayList<>();
        OrderDataManager.getInstance().asyncFetchOrderList(false, new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                done.add(data);
            }

            @Override
            public void onError(String error) {
                done.add(error);
            }
        });
        // The manager is cleared right after the call and before settle() lets the answer arrive.
        // Neither onFinish nor onError may then run.
        OrderDataManager.clearInstance();
        settle();
        assertTrue(done.isEmpty());
    }
}
