/*
 * Covers fleet management against AppTestRunner.server: adding through FleetAddActivity's web
 * form, the list row, the detail page, editing, and deleting with a long press. Each test signs in
 * with its own mobile number. Checks look at both the screens and the server state read back
 * through Page.api. The last test opens the fleet picker from ManagerAddActivity, recreates it as
 * on a screen turn, and checks that the answer still reaches the page that asked.
 */
package com.uu.leasingcar.fleet;

import android.app.Activity;
import android.content.Intent;

import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.fleet.controller.FleetActivity;
import com.uu.leasingcar.fleet.controller.FleetAddActivity;
import com.uu.leasingcar.fleet.controller.FleetDetailActivity;
import com.uu.leasingcar.fleet.controller.FleetEditActivity;
import com.uu.leasingcar.fleet.controller.FleetSelectActivity;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.manager.controller.ManagerAddActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FleetTest {


    @Test
    public void addSeeEditAndDeleteAFleet() throws Exception {
        signIn("13800000101");
        Activity list = start(FleetActivity.class, null);
        assertTrue(Screens.visibleTexts(list).contains("车队管理"));
        tap(list, "+");
        Activity add = Screens.next();
        assertTrue(add instanceof FleetAddActivity);
        JavaScriptInterface form = Page.load(add);
        // Two district ids are submitted as one comma-separated string.
        form.submit("{\"name\":\"一队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440104,440106\"}");
        waitUntil(add::isFinishing);
        String held = Page.api("GET", "motorcades", null);
        // The server must hold the submitted name and districts unchanged.
        assertTrue(held, held.contains("\"name\":\"一队\"") && held.contains("\"district_ids\":\"440104,440106\""));

        waitUntil(() -> Screens.visibleTexts(list).containsAll(
                java.util.Arrays.asList("一队", "李四   13900000001", "越秀,天河")));
        tap(list, "一队");
        Activity detail = Screens.next();
        assertTrue(detail instanceof FleetDetailActivity);
        Page.load(detail);
        // The detail page gets its data through an updateData call, with the JSON inside single
        // quotes.
        assertTrue(Page.lastJs(detail), Page.lastJs(detail).startsWith("updateData(' {")
                && Page.lastJs(detail).contains("\"district_names\":\"越秀,天河\""));

        tap(detail, "编辑");
        Activity edit = Screens.next();
        assertTrue(edit instanceof FleetEditActivity);
        form = Page.load(edit);
        // The edit form is filled in advance with the fleet's current data.
        assertTrue(Page.lastJs(edit).contains("\"contact\":\"李四\""));
        form.submit("{\"name\":\"二队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        waitUntil(edit::isFinishing);
        assertTrue(Page.lastJs(detail), Page.lastJs(detail).contains("\"name\":\"二队\""));
        // The rename and the narrower district list reach both the open detail page and the list.
        assertTrue(Screens.visibleTexts(list).containsAll(java.util.Arrays.asList("二队", "天河")));

        FormTests.longPress(list, "二队");
        FormTests.choose("删除");
        waitUntil(() -> !Screens.visibleTexts(list).contains("二队"));
        // Fleet 1 is the only fleet this test created, so it must be in the server's delete list.
        assertTrue(Page.api("GET", "motorcades", null).contains("\"delete\":[1]"));
    }

    @Test
    public void holdingARowOnlyAsksToDeleteAndAFleetWithoutCitiesShowsNone() throws Exception {
        signIn("13800000102");
        // The response is kept so the new fleet's id can be read from its data object.
        String added = Page.api("POST", "motorcade", "{\"name\":\"一队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        Activity list = start(FleetActivity.class, null);
        assertTrue(Screens.visibleTexts(list).contains("天河"));
        pressAndHold(list, "一队");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Holding a row only opens the menu; no other screen is started.
        assertNull(shadowOf(list).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        // Clearing the districts on the server changes nothing on screen until the list is pulled
        // to refresh.
        Page.api("PUT", "motorcade/" + new JSONObject(added).getJSONObject("data").getLong("id"), "{\"district_ids\":\"\"}");
        FormTests.pull(list);
        // The message shows the visible texts if the district name is still there.
        assertFalse(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains("天河"));
    }

    @Test
    public void theFleetPickerStillAnswersAfterTheScreenTurns() throws Exception {
        signIn("13800000103");
        Page.api("POST", "motorcade", "{\"name\":\"一队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        FleetDataManager.getInstance().asyncFetchFleetList(null);
        settle();
        Activity add = start(ManagerAddActivity.class, null);
        Page.load(add).selectMotorcade("{\"multiple\":true,\"k\":\"motorcade_ids\"}");
        settle();
        // The picker's intent is taken from the application's started activities so that the test
        // can build the activity itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // recreate() destroys the picker and rebuilds it from the same intent, as a configuration
        // change would.
        Activity fleets = Robolectric.buildActivity(FleetSelectActivity.class, intent).setup().recreate().get();
        tap(fleets, "一队");
        tap(fleets, "确定");
        // The rebuilt picker must still deliver the chosen fleet to the page that asked for it.
        assertTrue(Page.lastJs(add), Page.lastJs(add).contains("\\\"motorcade_name\\\":\\\"一队\\\""));
    }
}
