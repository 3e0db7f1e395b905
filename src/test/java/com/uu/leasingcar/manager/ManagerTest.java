/*
 * Runs the manager screens end to end under AppTestRunner. Each test signs in, seeds data through
 * Page.api or AppTestRunner.server, then taps views and reads visible texts, toasts and the
 * JavaScript last sent into page activities. The first test adds a manager with picked fleets,
 * then opens, edits and deletes it. The second checks that a long press after an earlier delete
 * only asks to delete the pressed row. The third checks that a detail page shows its own manager
 * once loaded, even though the data changed before the load. Async steps are followed by settle or
 * waitUntil before anything is asserted.
 */
package com.uu.leasingcar.manager;

import android.app.Activity;
import android.widget.CheckBox;

import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.fleet.FormTests;
import com.uu.leasingcar.fleet.controller.FleetSelectActivity;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.manager.controller.ManagerActivity;
import com.uu.leasingcar.manager.controller.ManagerAddActivity;
import com.uu.leasingcar.manager.controller.ManagerDetailActivity;
import com.uu.leasingcar.manager.controller.ManagerEditActivity;
import com.uu.leasingcar.manager.model.ManagerDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ManagerTest {


    @Test
    public void addAManagerForPickedFleetsThenEditAndDeleteIt() throws Exception {
        // The list below must show this mobile with the name "张三" as the owner row "所有者".
        signIn("13800000401");
        // The test relies on these two fleets getting ids 1 and 2, which match the motorcade_id
        // "1,2" and the names "一队,二队" expected later.
        Page.api("POST", "motorcade", "{\"name\":\"一队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        Page.api("POST", "motorcade", "{\"name\":\"二队\",\"contact\":\"王五\",\"contact_mobile\":\"13900000002\",\"district_ids\":\"440104\"}");
        // Refreshes FleetDataManager so that the fleet picker opened below can list both fleets.
        FleetDataManager.getInstance().asyncFetchFleetList(null);
        Activity list = start(ManagerActivity.class, null);
        assertTrue(Screens.visibleTexts(list).containsAll(Arrays.asList("管理员管理", "张三", "所有者", "13800000401")));
        tap(list, "+");
        Activity add = Screens.next();
        assertTrue(add instanceof ManagerAddActivity);
        JavaScriptInterface form = Page.load(add);
        // Calls the form's bridge the way the page would, asking for a multi-select with fleet "2"
        // preselected; the checked "二队" box below proves the preselection reached the picker.
        form.selectMotorcade("{\"multiple\":true,\"motorcadeId\":\"2\",\"k\":\"motorcade_ids\"}");
        settle();
        Activity fleets = Screens.next();
        assertTrue(fleets instanceof FleetSelectActivity);
        assertTrue(Screens.visibleTexts(fleets).containsAll(Arrays.asList("选择车队", "一队", "二队")));
        assertTrue(((CheckBox) findText(fleets.getWindow().getDecorView(), "二队")).isChecked());
        // Unchecking the only checked fleet and confirming leaves nothing chosen, so the picker
        // answers with the "请选择" toast and stays open.
        tap(fleets, "二队");
        tap(fleets, "确定");
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        // Checking both fleets and confirming closes the picker and sends the joined ids "1,2" and
        // names back to the add page.
        tap(fleets, "一队");
        tap(fleets, "二队");
        tap(fleets, "确定");
        assertTrue(fleets.isFinishing());
        // The result appears with backslash-escaped quotes, so it is carried as a JSON string
        // inside the JS call.
        assertTrue(Page.lastJs(add), Page.lastJs(add).contains("{\\\"motorcade_id\\\":\\\"1,2\\\",\\\"motorcade_name\\\":\\\"一队,二队\\\"}"));
        // This first submit reuses the signed-in owner's mobile, so the server refuses it with
        // "该手机号已存在" and the add screen must not finish.
        form.submit("{\"name\":\"钱七\",\"mobile\":\"13800000401\",\"role_id\":5,\"motorcade_ids\":\"1,2\"}");
        settle();
        assertEquals("该手机号已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The second submit uses a new mobile and adds city_id, which the users listing later
        // reports as city_ids "440106".
        form.submit("{\"name\":\"钱七\",\"mobile\":\"13600000001\",\"role_id\":5,\"motorcade_ids\":\"1,2\",\"city_id\":\"440106\"}");
        waitUntil(add::isFinishing);
        // role_id 5 is shown as "调度人员"; the list updates asynchronously, hence the wait.
        waitUntil(() -> Screens.visibleTexts(list).containsAll(Arrays.asList("钱七", "调度人员", "13600000001")));
        assertTrue(Page.api("GET", "users", null).contains("\"city_ids\":\"440106\""));

        tap(list, "钱七");
        Activity detail = Screens.next();
        assertTrue(detail instanceof ManagerDetailActivity);
        Page.load(detail);
        assertTrue(Page.lastJs(detail), Page.lastJs(detail).contains("\"role_name\":\"调度人员\"")
                && Page.lastJs(detail).contains("\"motorcade_name\":\"一队,二队\""));
        tap(detail, "编辑");
        Activity edit = Screens.next();
        assertTrue(edit instanceof ManagerEditActivity);
        form = Page.load(edit);
        // The edit page receives "天河" as the city name for the district 440106 given at creation.
        assertTrue(Page.lastJs(edit), Page.lastJs(edit).contains("\"city_name\":\"天河\""));
        // Switching to role 4 and to fleet "1" must update the list, where role 4 reads "财务人员",
        // and must also update the still-open detail page, which then names only "一队".
        form.submit("{\"name\":\"钱七\",\"mobile\":\"13600000001\",\"role_id\":4,\"motorcade_ids\":\"1\",\"city_id\":\"440104\"}");
        waitUntil(edit::isFinishing);
        waitUntil(() -> Screens.visibleTexts(list).contains("财务人员"));
        assertTrue(Page.lastJs(detail), Page.lastJs(detail).contains("\"motorcade_name\":\"一队\""));

        FormTests.longPress(list, "钱七");
        FormTests.choose("删除");
        waitUntil(() -> !Screens.visibleTexts(list).contains("钱七"));
        // The users listing records id 2 as deleted, the id the new manager received.
        assertTrue(Page.api("GET", "users", null).contains("\"delete\":[2]"));
    }

    @Test
    public void holdingARowOnlyAsksToDeleteAndDeletesThePressedManagerAfterAnEarlierDelete() throws Exception {
        long vendor = signIn("13800000402").getVendor_id();
        for (int i = 1; i <= 3; i++) {
            AppTestRunner.server.addUser(vendor, "1360000001" + i, "经理" + i, 5);
        }
        Activity list = start(ManagerActivity.class, null);
        List<String> rows = rows(list, "经理");
        // Deletes the first seeded manager so that the next long press happens on a list that has
        // already changed.
        FormTests.longPress(list, rows.get(0));
        FormTests.choose("删除");
        // Holding the second row must raise the delete dialog and start no activity.
        pressAndHold(list, rows.get(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());
        FormTests.choose("删除");
        // Only the third manager remains, which shows that the delete hit the pressed row and not
        // a stale position.
        assertEquals(rows.subList(2, 3), rows(list, "经理"));
    }

    @Test
    public void aChangeBeforeTheDetailPageLoadsIsShownOnceItLoads() throws Exception {
        long vendor = signIn("13800000403").getVendor_id();
        AppTestRunner.server.addUser(vendor, "13600000021", "孙八", 5);
        Activity list = start(ManagerActivity.class, null);
        // Opens the detail screen but does not load its page yet.
        tap(list, "孙八");
        Activity detail = Screens.next();
        // The server change and refetch happen while the detail page is still unloaded, and no JS
        // may be pushed into it before the load.
        AppTestRunner.server.addUser(vendor, "13600000022", "周九", 5);
        ManagerDataManager.getInstance().asyncFetchManagerList(null);
        settle();
        assertNull(Page.lastJs(detail));
        Page.load(detail);
        // After the load the page shows the tapped manager "孙八", not the one added later.
        assertTrue(Page.lastJs(detail), Page.lastJs(detail).contains("\"name\":\"孙八\""));
    }
}
