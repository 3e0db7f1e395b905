/*
 * Withdraws from a wallet holding one order income of 50000, shown as 500.00. The create screen's
 * page load is finished by hand, and the page then receives the account money in its data. A
 * bridge submit of 90000 is refused with a toast and leaves the screen open, while 20000 closes it
 * and opens the 提现申请已提交 screen. The wallet then reads 300.00 withdrawable while 500.00 stays
 * shown, and the -¥ 200.00 row under 支出 opens the withdrawal detail.
 */
package com.uu.leasingcar.wallet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.wallet.controller.WalletMainActivity;
import com.uu.leasingcar.wallet.controller.WalletWithdrawCreateActivity;
import com.uu.leasingcar.wallet.controller.WalletWithdrawDetailActivity;
import com.uu.leasingcar.wallet.controller.WalletWithdrawingActivity;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WalletWithdrawTest {

    @Test
    public void withdrawIsPostedAndTheWalletShowsIt() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000012", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        server.addIncome(vendor, server.placeOrder(vendor, null), 50000, "订单收入");
        signInAs("13900000012");
        WalletMainActivity wallet = start(WalletMainActivity.class, null);

        tap(wallet, "提现");
        Activity create = Screens.next();
        assertTrue(create instanceof WalletWithdrawCreateActivity);
        settle();
        assertTrue(Screens.visibleTexts(create).contains("提现至"));
        WebView web = create.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // No page script runs here, so the test reports full progress itself; the screen evaluates
        // its data into the page at that point.
        page.getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(page.getLastEvaluatedJavascript().contains("\"account_money\":50000"));

        // native is the name the screen registered the bridge under, the same object the page
        // script reaches as window.native.
        JavaScriptInterface bridge = (JavaScriptInterface) page.getJavascriptInterface("native");
        bridge.submit("{\"account_type\":1,\"name\":\"张三\",\"account\":\"zs@alipay.com\",\"money\":90000}");
        settle();
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        bridge.submit("{\"account_type\":1,\"name\":\"张三\",\"account\":\"zs@alipay.com\",\"money\":20000}");
        settle();
        assertTrue(create.isFinishing());
        Activity withdrawing = Screens.next();
        assertTrue(withdrawing instanceof WalletWithdrawingActivity);
        assertTrue(Screens.visibleTexts(withdrawing).contains("提现申请已提交"));

        // Gives the wallet screen time to reload after the withdrawal, before its texts are read.
        settle();
        List<String> texts = Screens.visibleTexts(wallet);
        assertTrue(texts.toString(), texts.contains("可提现金额300.00元") && texts.contains("500.00"));
        tap(wallet, "支出");
        // The 支出 list is refreshed by hand so that it fetches the new withdrawal record before its
        // row is tapped.
        shown(wallet.getWindow().getDecorView()).startRefresh();
        settle();
        tap(wallet, "-¥ 200.00");
        Activity detail = Screens.next();
        assertTrue(detail instanceof WalletWithdrawDetailActivity);
        settle();
        texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("200.00") && texts.contains("支付宝账号") && texts.contains("zs@alipay.com"));
    }

    /**
     * Returns the first OverScrollLayout shown on screen, searching depth-first, or null when none
     * is shown.
     */
    private static OverScrollLayout shown(View view) {
        if (view instanceof OverScrollLayout && view.isShown()) {
            return (OverScrollLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            OverScrollLayout found = shown(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
