/*
 * Drives the order-intent inbox against the test server in three scenarios: listing intents,
 * switching receiving off and ignoring one or all; ignoring a row after an earlier row has been
 * removed; and a receive switch whose save fails. Each test seeds server data, signs in, starts
 * OrderOfferListActivity, then checks visible texts, views and server state. The count() helper
 * reads the intent count back through OrderDataManager, so the assertions check what the data
 * layer reports and not only what the screen shows.
 */
package com.uu.leasingcar.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Switch;

import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.controller.OrderOfferListActivity;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.utils.UserUtils;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;
import com.uu.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class OrderOfferListTest {

    @Test
    public void theInboxListsIntentsTogglesReceivingAndIgnoresOneOrAll() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000601", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        // The three intents are identical, so the inbox should show the "报价中" label exactly three
        // times.
        for (int i = 0; i < 3; i++)
            server.placeIntent(vendor, StandInServer.map("days", 2.0, "bus_num", 3));
        signInAs("13900000601");

        Activity inbox = start(OrderOfferListActivity.class, null);
        assertTrue(Screens.visibleTexts(inbox).contains("待报价"));
        assertEquals(3, Collections.frequency(Screens.visibleTexts(inbox), "报价中"));
        // The message argument prints every visible text, so a missing "3辆", "广州" or "5座轿车" can be
        // spotted in the failure.
        assertTrue(Screens.visibleTexts(inbox).toString(), Screens.visibleTexts(inbox).containsAll(java.util.Arrays.asList("3辆", "广州", "5座轿车")));

        Switch receive = inbox.findViewById(R.id.switch1);
        assertTrue(receive.isChecked());
        receive.performClick();
        settle();
        // The server's user record must show receive_intent_order as 0, which proves the click was
        // saved and did not only flip the view.
        assertTrue(Page.api("GET", "user/" + UserUtils.currentUid(), null).contains("\"receive_intent_order\":0"));
        // A fresh inbox instance must read the switch as off, so its state comes from saved data
        // rather than from the first screen.
        assertFalse(((Switch) start(OrderOfferListActivity.class, null).findViewById(R.id.switch1)).isChecked());

        // A fourth intent is added after the inbox loaded. Ignoring one leaves 4 − 1 = 3, which is
        // why both the screen and count() must still report 3.
        server.placeIntent(vendor, StandInServer.map("days", 2.0, "bus_num", 3));
        tap(inbox, "忽略");
        tap(inbox, "确定");
        assertEquals(3, Collections.frequency(Screens.visibleTexts(inbox), "报价中"));
        assertEquals(3, count());

        // Ignoring all must clear both the list and the server count.
        tap(inbox, "全部忽略");
        tap(inbox, "确定");
        assertEquals(0, Collections.frequency(Screens.visibleTexts(inbox), "报价中"));
        assertEquals(0, count());
    }

    @Test
    public void ignoringARowBelowAnIgnoredOneRemovesThatRow() throws Exception {
        StandInServer server = AppTestRunner.server;
        long vendor = server.registerVendor("13900000602", "张三", "测试租车公司");
        server.auditVendor(vendor, 2, "");
        // Each intent gets a different bus_num (1, 2, 3), so the rows can be told apart by their
        // tv_num text.
        for (int i = 1; i <= 3; i++)
            server.placeIntent(vendor, StandInServer.map("days", 2.0, "bus_num", i));
        signInAs("13900000602");
        Activity inbox = start(OrderOfferListActivity.class, null);
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // This keeps the number of the second row, which the final assertion expects to be the
        // only row left.
        String kept = ((TextView) list.getChildAt(1).findViewById(R.id.tv_num)).getText().toString();

        tap(inbox, "忽略");
        // The confirm text is found inside the latest dialog's decor view, then the loop climbs to
        // the nearest clickable ancestor, because the matched text view itself may not take the
        // click.
        View confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        while (!confirm.isClickable())
            confirm = (View) confirm.getParent();
        confirm.performClick();
        // Only the answer to the ignore is handled, not the refreshed list it asks for, so the
        // rows below move up without being bound again.
        stepUntil(() -> list.getChildCount() != 3);
        // The ignore button of the row now in position 1 is clicked directly, so a specific row is
        // targeted instead of the first matching text.
        list.getChildAt(1).findViewById(R.id.tv_ignore).performClick();
        tap(inbox, "确定");
        // If the first ignore took the top row, the kept row moved to position 0 and the row below
        // it was removed, leaving 3 − 2 = 1 row on the server and on screen.
        assertEquals(1, count());
        assertEquals(1, list.getChildCount());
        assertEquals(kept, ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void aReceiveSwitchThatFailsToSaveIsTurnedBackOnce() throws Exception {
        signIn("13900000603");
        Activity inbox = start(OrderOfferListActivity.class, null);
        Switch receive = inbox.findViewById(R.id.switch1);
        boolean saved = receive.isChecked();
        // Stopping the server makes the save request fail.
        AppTestRunner.server.stop();
        // The toast count is taken just before the click, so the check below proves exactly one
        // new toast. That means the switch is turned back once, without a chain of further failing
        // saves.
        int toasts = ShadowToast.shownToastCount();
        receive.performClick();
        settle();
        assertEquals(saved, receive.isChecked());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    private static int count() throws Exception {
        // A one-element array lets the anonymous listener store its result. Null means no answer
        // yet, which is what waitUntil polls on.
        Integer[] count = {null};
        OrderDataManager.getInstance().asyncFetchOrderIntentCount(new DMListener<Integer>() {
            @Override
            public void onFinish(Integer data) {
                count[0] = data;
            }
        });
        waitUntil(() -> count[0] != null);
        return count[0];
    }
}
