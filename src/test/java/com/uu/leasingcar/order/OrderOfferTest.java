/*
 * Covers quoting a price for an order intent: the first offer on OrderOfferInputActivity, a
 * re-offer through the input dialog on OrderDetailOfferActivity, ignoring a second intent, and
 * OrderHistoryListActivity showing the finished intents. Intents are seeded on the test server.
 * Each screen is opened by open(), which passes the intent id under OrderDetailOfferActivity's
 * extra key and waits for a known text. The taps are then checked through toasts, finishing state
 * and visible texts. Price checks cover an empty field and a lone ".".
 */
package com.uu.leasingcar.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.controller.OrderDetailOfferActivity;
import com.uu.leasingcar.order.controller.OrderHistoryListActivity;
import com.uu.leasingcar.order.controller.OrderOfferInputActivity;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class OrderOfferTest {

    @Test
    public void aPriceIsOfferedReofferedOrIgnoredAndShowsInTheHistory() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000701", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        // The "extra" text is given so the input screen can be checked to show it next to the
        // address and car type.
        long offered = server.placeIntent(vendor, StandInServer.map("extra", "需要儿童座椅"));
        long ignored = server.placeIntent(vendor, null);
        signInAs("13900000701");

        Activity input = open(OrderOfferInputActivity.class, offered, "提交报价");
        assertTrue(Screens.visibleTexts(input).toString(), Screens.visibleTexts(input).containsAll(Arrays.asList("出发地址", "广州市天河区体育西路", "需要儿童座椅", "5座轿车")));
        // Submitting with no price must be refused with the "请输入价格" toast.
        tap(input, "提交报价");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.editText2)).setText("350");
        tap(input, "提交报价");
        // A valid price gives the success toast and closes the input screen.
        waitUntil(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(input.isFinishing());

        // The detail screen is used only once "重新报价" appears, meaning the offer just made has
        // loaded.
        Activity detail = open(OrderDetailOfferActivity.class, offered, "重新报价");
        // The stored price is shown with two decimals, so 350 appears as "350.00".
        assertTrue(Screens.visibleTexts(detail).containsAll(Arrays.asList("350.00", "等待回应")));
        tap(detail, "重新报价");
        // The dialog is captured before the empty confirm. The empty confirm is refused, and the
        // same dialog's field is filled afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(detail, "确定");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.foundation_input_edit)).setText("380.5");
        tap(detail, "确定");
        waitUntil(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()) && detail.isFinishing());

        Activity other = open(OrderDetailOfferActivity.class, ignored, "忽略");
        tap(other, "忽略");
        tap(other, "确定");
        waitUntil(other::isFinishing);
        // With one intent offered and the other ignored, the open-intent count must drop to 0.
        Integer[] open = {null};
        OrderDataManager.getInstance().asyncFetchOrderIntentCount(new DMListener<Integer>() {
            @Override
            public void onFinish(Integer data) {
                open[0] = data;
            }
        });
        waitUntil(() -> open[0] != null);
        assertEquals(0, (int) open[0]);

        Activity history = start(OrderHistoryListActivity.class, null);
        // The history rows are found by car type, and they load asynchronously, hence the wait.
        waitUntil(() -> Screens.visibleTexts(history).contains("5座轿车"));
        assertTrue(Screens.visibleTexts(history).contains("历史"));
        tap(history, "5座轿车");
        Activity past = Screens.next();
        // The past record lists both the first price and the re-offered one.
        waitUntil(() -> Screens.visibleTexts(past).contains("380.50"));
        List<String> texts = Screens.visibleTexts(past);
        assertTrue(texts.contains("350.00"));
        // A past record must offer neither ignore nor re-offer.
        assertFalse(texts.contains("忽略") || texts.contains("重新报价"));
    }

    @Test
    public void aPriceThatIsNotANumberIsAskedForAgain() throws Exception {
        long vendor = AppTestRunner.server.registerVendor("13900000702", "张三", "测试租车公司");
        AppTestRunner.server.auditVendor(vendor, 2, "");
        long intent = AppTestRunner.server.placeIntent(vendor, null);
        signInAs("13900000702");

        Activity input = open(OrderOfferInputActivity.class, intent, "提交报价");
        EditText price = input.findViewById(R.id.editText2);
        // A lone "." is not a number and must get the same toast as an empty field. The same field
        // then accepts "350", which shows the screen recovers.
        price.setText(".");
        tap(input, "提交报价");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        price.setText("350");
        tap(input, "提交报价");
        waitUntil(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity detail = open(OrderDetailOfferActivity.class, intent, "重新报价");
        tap(detail, "重新报价");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.foundation_input_edit)).setText(".");
        tap(detail, "确定");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Passes the intent id as a long extra, then waits until the given text is visible, because
     * the screen fills in its data asynchronously. Callers get the activity back ready for taps.
     */
    private static Activity open(Class<? extends Activity> screen, long intent, String shown) throws Exception {
        Activity activity = start(screen, new Intent().putExtra(OrderDetailOfferActivity.sIntentValueKey, intent));
        waitUntil(() -> Screens.visibleTexts(activity).contains(shown));
        return activity;
    }
}
