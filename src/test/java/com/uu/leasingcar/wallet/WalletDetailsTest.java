/*
 * Checks the wallet screen's totals, its 全部, 收入 and 支出 filters, where each record row leads, and
 * how load-more recovers from a failure. Before sign-in the server is seeded with an order income
 * of 50000, a refund of 10000 and a subsidy log. Income rows open the order detail, refund rows
 * open the refund screen, the subsidy row only shows a toast, and 规则说明 opens a web page. shownList
 * picks the list that is visible now, so the load-more checks drive that list.
 */
package com.uu.leasingcar.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.foundation.common.web.WebViewActivity;
import com.uu.leasingcar.fleet.FormTests;
import com.uu.leasingcar.order.controller.OrderDetailActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.wallet.controller.WalletMainActivity;
import com.uu.leasingcar.wallet.controller.WalletRefundActivity;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WalletDetailsTest {

    @Test
    public void walletShowsTotalsListsAndOpensRecords() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000011", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        long order = server.placeOrder(vendor, null);
        server.addIncome(vendor, order, 50000, "订单收入");
        server.addRefund(vendor, order, 10000, "行程取消");
        server.addLog(vendor, 2, 500, "平台补贴", "subsidy", 1);
        signInAs("13900000011");

        WalletMainActivity wallet = start(WalletMainActivity.class, null);
        List<String> texts = Screens.visibleTexts(wallet);
        // The test expects 50000 to read +¥ 500.00 and 10000 to read -¥ 100.00, so amounts travel
        // in hundredths; 400.00 is their difference.
        assertTrue(texts.toString(), texts.contains("400.00"));
        assertTrue(texts.contains("可提现金额400.00元"));
        assertTrue(texts.contains("+¥ 500.00"));
        assertTrue(texts.contains("-¥ 100.00"));

        tap(wallet, "收入");
        texts = Screens.visibleTexts(wallet);
        assertTrue(texts.contains("+¥ 500.00"));
        assertFalse(texts.contains("-¥ 100.00"));
        tap(wallet, "订单收入");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The income row passes the id of the order it came from; the default 0 applies only when
        // the extra is absent.
        assertEquals(order, detail.getLongExtra(OrderDetailActivity.sOrderIdKey, 0));

        tap(wallet, "支出");
        assertFalse(Screens.visibleTexts(wallet).contains("+¥ 500.00"));
        tap(wallet, "全部");
        tap(wallet, "订单退款");
        Activity refund = Screens.next();
        assertTrue(refund instanceof WalletRefundActivity);
        settle();
        texts = Screens.visibleTexts(refund);
        assertTrue(texts.toString(), texts.contains("退款详情") && texts.contains("行程取消") && texts.contains("100.00"));

        // Rows whose type the app does not handle show a toast instead of opening a screen.
        tap(wallet, "平台补贴");
        assertEquals("暂不支持类型", ShadowToast.getTextOfLatestToast());

        tap(wallet, "规则说明");
        Intent rule = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertTrue(rule.getStringExtra("url").endsWith("supplier/rule/detail"));

        // A failed load-more stops its spinner and gives its page back, so trying again loads it.
        for (int i = 0; i < 30; i++)
            server.addLog(vendor, 2, 200, "平台补贴", "subsidy", 1);
        // Thirty more logs make the list longer than one page, so after the pull the +¥ 500.00
        // income row is no longer among the loaded rows.
        FormTests.pull(wallet);
        assertFalse(Screens.visibleTexts(wallet).contains("+¥ 500.00"));
        OverScrollLayout list = shownList(wallet.getWindow().getDecorView());
        // With the server stopped, the first load-more fails. After the restart the second
        // load-more must fetch the same page again, and that is how the income row comes back.
        server.stop();
        list.startLoading();
        settle();
        server.start();
        list.startLoading();
        settle();
        assertTrue(Screens.visibleTexts(wallet).contains("+¥ 500.00"));
    }

    /**
     * Searches depth-first in child order. isShown also checks ancestors, so a hidden layout's
     * children never match even though they are still searched.
     */
    private static OverScrollLayout shownList(View view) {
        if (view instanceof OverScrollLayout && view.isShown())
            return (OverScrollLayout) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            OverScrollLayout found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }
}
