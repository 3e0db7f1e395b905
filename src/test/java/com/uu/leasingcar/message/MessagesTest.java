/*
 * Tests the message tab of MainActivity against messages seeded on AppTestRunner.server. The first
 * test checks the tab counts and the red dot, paging older rows by pulling up, and which screen or
 * URL each message opens. It also checks that a push broadcast brings a new notice into the second
 * tab. The second test checks that a row shows only its own message text, and that a change
 * arriving just before the message fragment is removed does nothing to the gone view. opened taps
 * a text and returns the next intent the application started; shown finds the first visible view
 * that matches an id or a class.
 */
package com.uu.leasingcar.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.foundation.common.web.WebViewActivity;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.push.model.PushTalkReceiver;
import com.uu.leasingcar.fleet.FormTests;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.message.controller.fragment.MessageFragment;
import com.uu.leasingcar.order.controller.OrderDetailActivity;
import com.uu.leasingcar.order.controller.OrderDetailOfferActivity;
import com.uu.leasingcar.product.controller.ProductDetailActivity;
import com.uu.leasingcar.vehicle.controller.VehicleDetailActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.wallet.controller.WalletWithdrawDetailActivity;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.uu.leasingcar.AppTests.*;
import static com.uu.stub.server.StandInServer.map;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MessagesTest {

    @Test
    public void messageTabShowsCountsPagesAndOpensTargets() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000021", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        long order = server.placeOrder(vendor, null);
        // Category-1 messages go to the first tab and category-2 messages go to "产品动态", as the
        // taps below show.
        server.addMessage(vendor, 1, 2, map("order_id", order, "bus_num", 2, "days", 1.5, "price", 120000));
        server.addMessage(vendor, 1, 1, map("intent_order_id", server.placeIntent(vendor, null), "bus_num", 1));
        server.addMessage(vendor, 1, 9, map("id", 3, "car_type", "七座商务", "remark", "图片不清晰"));
        server.addMessage(vendor, 1, 12, map("id", 4, "car_num", "粤A12345"));
        // Twenty withdrawal messages push the earlier order message off the first page; the last
        // one carries 10019, which is shown as "100.19".
        for (int i = 0; i < 20; i++) {
            server.addMessage(vendor, 1, 7, map("id", 5, "money", 10000 + i, "create_time", 1700000000));
        }
        server.addMessage(vendor, 1, 5, map("price", 3000, "source", 1));
        server.addMessage(vendor, 2, 0, map("title", "新车上线", "desc", "七座商务车", "url", "http://127.0.0.1/n/1"));
        signInAs("13900000021");

        MainActivity main = start(MainActivity.class, null);
        tap(main, "消息");
        View root = main.getWindow().getDecorView();
        View tabs = main.findViewById(R.id.spaceItemView2);
        View dot = main.mTabHost.getTabWidget().getChildAt(2).findViewById(R.id.tab_reddot);
        // "25" counts the category-1 messages (1+1+1+1+20+1) and "1" counts the single category-2
        // notice.
        assertTrue(findText(tabs, "25") != null && findText(tabs, "1") != null);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertNotNull(findText(root, "100.19"));
        assertNotNull(findText(root, "佣金获得提醒"));
        assertNull(findText(root, "订单确认提醒"));

        ((OverScrollLayout) shown(root, OverScrollLayout.class)).startLoading();
        settle();
        assertNotNull(findText(root, "2辆"));
        Intent toOrder = opened(main, "订单确认提醒");
        assertEquals(order, toOrder.getLongExtra(OrderDetailActivity.sOrderIdKey, 0));
        // Each reminder title paired with the detail screen its tap must open.
        Object[][] targets = {{"订单确认提醒", OrderDetailActivity.class}, {"提现成功提醒", WalletWithdrawDetailActivity.class},
                {"即时报价提醒", OrderDetailOfferActivity.class}, {"审核拒绝提醒", ProductDetailActivity.class},
                {"审核通过提醒", VehicleDetailActivity.class}};
        for (Object[] target : targets) {
            assertEquals(((Class<?>) target[1]).getName(), opened(main, (String) target[0]).getComponent().getClassName());
        }

        tap(main, "产品动态");
        // Opening the notice tab clears its "1" count.
        assertNull(findText(tabs, "1"));
        Intent notice = opened(main, "新车上线");
        assertEquals(WebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("http://127.0.0.1/n/1", notice.getStringExtra("url"));

        // The new notice stays unseen until the push arrives; the JPush message action with
        // message_type 12 makes the tab count it again.
        server.addMessage(vendor, 2, 0, map("title", "限时活动", "desc", "", "url", "http://127.0.0.1/n/2"));
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.EXTRA", "{\"message_type\":12}");
        new PushTalkReceiver().onReceive(main, push);
        settle();
        assertNotNull(findText(tabs, "1"));
        ((ViewGroup) shown(root, R.id.foundation_list_header)).getChildAt(0).performClick();
        settle();
        assertNotNull(findText(root, "限时活动"));
        tap(main, "提醒通知");
        tap(main, "产品动态");
        // Leaving and reopening "产品动态" after reading it hides the tab's red dot.
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void rowsShowOnlyTheirOwnMessageAndLateCountsAreDropped() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000022", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        server.addMessage(vendor, 1, 9, map("id", 3, "car_type", "七座商务", "remark", "图片不清晰"));
        signInAs("13900000022");
        MainActivity main = start(MainActivity.class, null);
        tap(main, "消息");
        // This message arrives after the tab has loaded; after the pull each of the earlier title
        // and remark must appear once, so the new row does not repeat them.
        server.addMessage(vendor, 1, 14, map("id", 5));
        FormTests.pull(main);
        assertEquals(1, Collections.frequency(Screens.visibleTexts(main), "审核拒绝提醒"));
        assertEquals(1, Collections.frequency(Screens.visibleTexts(main), "图片不清晰"));

        MessageFragment messages = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("消息");
        // Signals a change just before the fragment is removed; after settle its view must still
        // be null, so the late update neither recreates the view nor fails.
        messages.messageDataNeedChange();
        main.getSupportFragmentManager().beginTransaction().remove(messages).commitNow();
        settle();
        assertNull(messages.getView());
    }

    /**
     * Uses the application's shadow, so activities started from any context are caught.
     */
    private static Intent opened(Activity activity, String text) throws Exception {
        tap(activity, text);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View shown(View view, Object kind) {
        // kind is an Integer view id or a Class; the depth-first search returns the first shown
        // match, checking a parent before its children.
        if (view.isShown() && (kind instanceof Integer ? view.getId() == (Integer) kind : ((Class<?>) kind).isInstance(view))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
