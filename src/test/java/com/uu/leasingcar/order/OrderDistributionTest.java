/*
 * Tests assigning a fleet, a driver and a vehicle to an order at vendor_status 3 through
 * OrderDistributionActivity, and how OrderDBModel keeps its dispatch list. The first test creates
 * data through the data managers, audits the buses on the server and refreshes the caches. It then
 * picks all three and checks that the order reaches status 4 with bus 1 and that
 * OrderDetailServerActivity opens. The second test checks that changing the fleet drops the picked
 * vehicle and that confirming without a vehicle keeps the screen open. listener marks each request
 * as finished in a shared array that the waits poll.
 */
package com.uu.leasingcar.order;

import android.app.Activity;
import android.content.Intent;

import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.driver.model.DriverDataManager;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.order.controller.OrderDetailActivity;
import com.uu.leasingcar.order.controller.OrderDetailDistributionActivity;
import com.uu.leasingcar.order.controller.OrderDetailServerActivity;
import com.uu.leasingcar.order.controller.OrderDistributionActivity;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.db.OrderDBModel;
import com.uu.leasingcar.order.model.db.OrderServerBean;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.uu.leasingcar.AppTests.*;
import static com.uu.stub.server.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class OrderDistributionTest {

    @Test
    public void driversAndVehiclesAreAssignedToAnOrder() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000501", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        // The order's bus_category_id 2 matches the car_type 2 vehicle created below; the car_type
        // 1 vehicle must be missing from the picker.
        long order = server.placeOrder(vendor, map("vendor_status", 3, "bus_category_id", 2));
        signInAs("13900000501");
        String[] done = new String[3];
        // The fleet and driver requests run together; the vehicle request waits for both because
        // it refers to motorcade_id 1, the fleet created here.
        FleetDataManager.getInstance().addFleetRequest(map("name", "一车队"), listener(done, 0));
        DriverDataManager.getInstance().addDriverRequest(map("name", "李师傅", "mobile", "13700000001"), listener(done, 1));
        waitUntil(() -> done[0] != null && done[1] != null);
        VehicleDataManager.getInstance().addVehicleRequest(map("car_type", 2, "motorcade_id", 1, "car_num", "粤A12345"), listener(done, 2));
        waitUntil(() -> done[2] != null);
        // This vehicle reuses slot 2, so the wait above cannot see it; settle covers it instead.
        VehicleDataManager.getInstance().addVehicleRequest(map("car_type", 1, "motorcade_id", 1, "car_num", "粤B00001"), listener(done, 2));
        settle();
        // Both buses are audited with status 2, the value used to audit the vendor.
        server.auditBus(1, 2, "");
        server.auditBus(2, 2, "");
        // The caches are refetched after the audit so that the picker reads the audited buses.
        VehicleDataManager.getInstance().asyncFetchVehicleList(null);
        FleetDataManager.getInstance().asyncFetchFleetList(null);
        settle();

        Activity detail = start(OrderDetailDistributionActivity.class, new Intent().putExtra(OrderDetailActivity.sOrderIdKey, order));
        waitUntil(() -> Screens.visibleTexts(detail).contains("分配车辆"));
        tap(detail, "分配车辆");
        Activity dispatch = Screens.next();
        assertTrue(dispatch instanceof OrderDistributionActivity);
        List<String> texts = Screens.visibleTexts(dispatch);
        assertTrue(texts.contains("分配司机与车牌") && texts.contains("车辆1"));

        // Asking for a vehicle before a fleet has been chosen only gives the "请先选择车队" toast.
        tap(dispatch, "车辆");
        assertEquals("请先选择车队", ShadowToast.getTextOfLatestToast());
        tap(dispatch, "车队");
        tap(dispatch, "一车队");
        tap(dispatch, "司机");
        tap(dispatch, "李师傅");
        tap(dispatch, "车辆");
        assertNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "粤B00001"));
        tap(dispatch, "粤A12345");
        assertTrue(Screens.visibleTexts(dispatch).containsAll(java.util.Arrays.asList("一车队", "李师傅", "粤A12345")));
        tap(dispatch, "确定");
        waitUntil(() -> "分配完成".equals(ShadowToast.getTextOfLatestToast()));
        // Both the dispatch screen and the detail screen finish once the "分配完成" toast shows.
        assertTrue(dispatch.isFinishing() && detail.isFinishing());

        OrderDBModel saved = OrderDataManager.getInstance().findOrderForId(order);
        assertEquals(4, (int) saved.getVendor_status());
        // Bus id 1 is "粤A12345", the first vehicle created.
        assertEquals(1L, (long) saved.getDispatch().get(0).getBus_id());
        Activity served = Screens.next();
        assertTrue(served instanceof OrderDetailServerActivity);
        waitUntil(() -> Screens.visibleTexts(served).contains("粤A12345"));
        assertTrue(Screens.visibleTexts(served).contains("李师傅 13700000001"));
    }

    @Test
    public void anotherFleetDropsTheVehicleAndAnEmptyVehiclePickerPicksNothing() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000502", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        long order = server.placeOrder(vendor, map("vendor_status", 3, "bus_category_id", 2));
        signInAs("13900000502");
        for (String name : new String[]{"一车队", "二车队"})
            Page.api("POST", "motorcade", "{\"name\":\"" + name + "\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        Page.api("POST", "bus", "{\"car_type\":2,\"motorcade_id\":1,\"car_num\":\"粤A12345\"}");
        server.auditBus(1, 2, "");
        VehicleDataManager.getInstance().asyncFetchVehicleList(null);
        FleetDataManager.getInstance().asyncFetchFleetList(null);
        settle();

        Activity detail = start(OrderDetailDistributionActivity.class, new Intent().putExtra(OrderDetailActivity.sOrderIdKey, order));
        waitUntil(() -> Screens.visibleTexts(detail).contains("分配车辆"));
        tap(detail, "分配车辆");
        Activity dispatch = Screens.next();
        tap(dispatch, "车队");
        tap(dispatch, "一车队");
        tap(dispatch, "车辆");
        tap(dispatch, "粤A12345");
        // Picking another fleet must clear the vehicle chosen under "一车队".
        tap(dispatch, "车队");
        tap(dispatch, "二车队");
        assertFalse(Screens.visibleTexts(dispatch).contains("粤A12345"));
        // "二车队" has no vehicles, so the picker adds nothing, and "确定" leaves the screen open on
        // "二车队".
        tap(dispatch, "车辆");
        tap(dispatch, "确定");
        assertTrue(Screens.visibleTexts(dispatch).containsAll(java.util.Arrays.asList("二车队", "分配司机与车牌")));
    }

    @Test
    public void aNewDispatchListIsNotReplacedByTheStoredOne() {
        OrderDBModel model = new OrderDBModel();
        // The stored JSON is set before the list, yet the getter must return that same list object
        // and not one parsed from the string.
        model.setDispatchString("[{\"bus_id\":1}]");
        List<OrderServerBean> dispatch = new ArrayList<>();
        model.setDispatch(dispatch);
        assertSame(dispatch, model.getDispatch());
    }

    /**
     * onFinish writes "" and onError writes the message, so the waits only check that a request
     * has ended, not that it succeeded.
     */
    private static DMListener<String> listener(String[] done, int i) {
        return new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                done[i] = "";
            }

            @Override
            public void onError(String error) {
                done[i] = error;
            }
        };
    }
}
