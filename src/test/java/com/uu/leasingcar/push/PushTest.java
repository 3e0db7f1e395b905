/*
 * Checks that push messages make the app refresh the data they concern or prompt the user. push()
 * sends the push service's message broadcast with a JSON message_type, and each step seeds server
 * state first, then pushes and waits for the effect: an audit result on the "我的" tab, a new order,
 * a login elsewhere, and a role change. The last step rebuilds push tags at login for a manager
 * whose new fleet is not yet fetched locally.
 */
package com.uu.leasingcar.push;

import android.app.AlertDialog;
import android.content.Intent;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.sp.SPUtils;
import com.uu.leasingcar.common.push.utils.PushUtils;
import com.uu.leasingcar.application.AppManager;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.manager.model.ManagerDataManager;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.uu.leasingcar.AppTests.settle;
import static com.uu.leasingcar.AppTests.signIn;
import static com.uu.leasingcar.AppTests.start;
import static com.uu.leasingcar.AppTests.tap;
import static com.uu.leasingcar.AppTests.waitUntil;
import static com.uu.stub.server.StandInServer.map;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PushTest {

    /** The push service's part: the broadcast it sends for a custom message. */
    static void push(int type) throws Exception {
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory("com.uu.leasingcar");
        // The message_type number is the only field sent, and it alone selects what the app does.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.putExtra("cn.jpush.android.EXTRA", "{\"message_type\":" + type + "}"));
        settle();
    }

    static boolean prompts(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A prompt counts only when the newest alert dialog is still showing and its message
        // matches exactly.
        return dialog != null && dialog.isShowing() && message.equals(shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void pushesRefreshTheirDataAndPromptTheUser() throws Exception {
        UserDBModel user = signIn("13100131000");
        SPUtils sp = new SPUtils(PushUtils.sModuleCommonSpKey);
        // Pushes are sent only after the push token and a tag holding the vendor id have been
        // stored in shared preferences.
        waitUntil(() -> sp.getString("pushTokenSaveKey") != null
                && String.valueOf(sp.getString("pushTagSaveKey")).contains("vendor_" + user.getVendor_id()));
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "我的");

        AppTestRunner.server.auditVendor(user.getVendor_id(), 3, "资料不全");
        // Type 15 follows an audit change, and the "我的" tab must then show the failed-audit text.
        push(15);
        waitUntil(() -> Screens.visibleTexts(main).contains("审核不通过"));

        AppTestRunner.server.placeOrder(user.getVendor_id(), null);
        push(3);
        // Type 3 follows a new order, which must then be listed under status 2.
        waitUntil(() -> OrderDataManager.getInstance().findOrderForStatus(2).size() == 1);

        push(8);
        waitUntil(() -> prompts("当前账号在其它的移动设备上登录，如非本人操作，请注意账号信息安全"));

        Boolean[] changed = {null};
        // The user's own role is changed on the server first, and only then is type 7 pushed.
        ManagerDataManager.getInstance().putManagerRequest(user.getId(), map("role_id", 2), new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                changed[0] = true;
            }
        });
        waitUntil(() -> changed[0] != null);
        push(7);
        waitUntil(() -> prompts("您的管理权限已发生变化，请重现登录！"));

        // Tags are built again on login, before the manager's new fleet has been fetched.
        String fleet = Page.api("POST", "motorcade", "{\"name\":\"一队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        // Takes the digits of the first "id" field in the reply; (?s) lets the pattern span line
        // breaks.
        String id = fleet.replaceAll("(?s).*?\"id\":(\\d+).*", "$1");
        Page.api("PUT", "user/" + user.getId(), "{\"motorcade_ids\":\"" + id + "\"}");
        ManagerDataManager.getInstance().asyncFetchManagerList(null);
        waitUntil(() -> id.equals(ManagerDataManager.getInstance().findManagerBean(user.getId()).getMotorcade_ids()));
        // The manager's new fleet id is now known but the fleet itself is not cached, which is the
        // state this login must handle.
        assertNull(FleetDataManager.getInstance().findFleetBean(Long.valueOf(id)));
        // Nothing is asserted after this call, so the step passes as long as rebuilding the tags
        // does not throw.
        AppManager.getInstance().loginSuccess();
        settle();
    }
}
