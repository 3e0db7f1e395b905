/*
 * Tests the order tab of MainActivity and the cleanup of OrderListActivity. The first test seeds
 * 102 orders so that the oldest lies beyond the first page of 100 that login fetches. It then
 * checks the status tabs, loading older orders by pulling up, refreshing after a server status
 * change, and the "全部" tab. The second test reads private fields by reflection to check that the
 * destroyed list's fragment is not left among VehicleDataManager's observers. rows counts order
 * rows by their "1辆  1天" text; page returns the visible OverScrollLayout inside the order pager.
 */
package com.uu.leasingcar.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.leasingcar.R;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.order.controller.OrderListActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class OrderListTest {

    @Test
    public void theOrderTabPagesByStatusRefreshesAndLoadsOlderOrders() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000201", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        // The oldest order is beyond the first page of 100 that the login sync fetches.
        server.placeOrder(vendor, StandInServer.map("vendor_status", 5));
        for (int i = 0; i < 100; i++)
            server.placeOrder(vendor, StandInServer.map("vendor_status", 6));
        long serving = server.placeOrder(vendor, StandInServer.map("vendor_status", 4));
        signInAs("13900000201");
        Activity main = start(MainActivity.class, null);
        tap(main, "订单");

        List<String> texts = Screens.visibleTexts(main);
        int first = texts.indexOf("待服务");
        // The five tabs appear in this order, with "全部" and "服务中" each shown once.
        assertEquals(Arrays.asList("待服务", "待确认", "待分配", "服务中", "全部"), texts.subList(first, first + 5));
        assertEquals(1, Collections.frequency(texts, "全部"));
        assertEquals(1, Collections.frequency(texts, "服务中"));

        tap(main, "服务中");
        // The only status-5 order is the oldest one, outside the first synced page, so this tab
        // starts empty until pulling up loads it.
        assertEquals(0, rows(main));
        page(main).startLoading();
        waitUntil(() -> rows(main) == 1);

        // Moving the newest order to status 5 and refreshing adds it to the tab, giving 2 rows.
        server.setOrderStatus(serving, 5, 0);
        page(main).startRefresh();
        waitUntil(() -> rows(main) == 2);

        tap(main, "全部");
        // "全部" lists the 100 status-6 orders, shown as "已完成".
        assertEquals(100, Collections.frequency(Screens.visibleTexts(main), "已完成"));
    }

    @Test
    public void aClosedListLeavesNoObserverBehind() throws Exception {
        signIn("13900000202");
        ActivityController<OrderListActivity> list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra(OrderListActivity.sIntentStatusKey, 2)).setup();
        // The fragment is read before destroy because the check needs the very instance that
        // registered.
        Field shown = OrderListActivity.class.getDeclaredField("mFragment");
        shown.setAccessible(true);
        Object fragment = shown.get(list.get());
        list.pause().stop().destroy();
        Field observers = BaseManager.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        // The fragment must not still be in the mObservers list of BaseManager after the activity
        // is destroyed.
        assertFalse(((List<?>) observers.get(VehicleDataManager.getInstance())).contains(fragment));
    }

    private static int rows(Activity main) {
        return Collections.frequency(Screens.visibleTexts(main), "1辆  1天");
    }

    private static OverScrollLayout page(Activity main) {
        return find(main.findViewById(R.id.vp_order));
    }

    private static OverScrollLayout find(View view) {
        // Hidden layouts are skipped, so only the one on screen is returned.
        if (view instanceof OverScrollLayout && view.isShown())
            return (OverScrollLayout) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            OverScrollLayout found = find(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }
}
