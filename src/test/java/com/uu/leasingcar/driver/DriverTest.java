/*
 * Exercises driver management against AppTestRunner.server: the fleets are created through
 * Page.api, a driver is added through DriverAddActivity's web form, and then it is opened, edited
 * and deleted with a long press. The fleet picker reads FleetDataManager, so the fleet list is
 * fetched and settled before the form asks for it. The second test hands three created drivers to
 * the shared FormTests row-deletion check.
 */
package com.uu.leasingcar.driver;

import android.app.Activity;

import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.driver.controller.DriverActivity;
import com.uu.leasingcar.driver.controller.DriverAddActivity;
import com.uu.leasingcar.driver.controller.DriverDetailActivity;
import com.uu.leasingcar.driver.controller.DriverEditActivity;
import com.uu.leasingcar.fleet.FormTests;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;

@RunWith(AppTestRunner.class)
public class DriverTest {

    @Test
    public void addADriverInAPickedFleetThenEditAndDeleteIt() throws Exception {
        signIn("13800000201");
        Page.api("POST", "motorcade", "{\"name\":\"一队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        Page.api("POST", "motorcade", "{\"name\":\"二队\",\"contact\":\"王五\",\"contact_mobile\":\"13900000002\",\"district_ids\":\"440104\"}");
        // A null listener only fills FleetDataManager's cache. The settle lets that request
        // finish, so the picker has both fleets to show.
        FleetDataManager.getInstance().asyncFetchFleetList(null);
        settle();

        Activity list = start(DriverActivity.class, null);
        assertTrue(Screens.visibleTexts(list).contains("司机管理"));
        tap(list, "+");
        Activity add = Screens.next();
        assertTrue(add instanceof DriverAddActivity);
        JavaScriptInterface form = Page.load(add);
        // The form asks the app for a single fleet.
        form.selectMotorcade("{\"multiple\":false,\"k\":\"motorcade_id\"}");
        settle();
        tap(add, "二队");
        // The callback is guarded by a check that window.nativeCallback exists. It passes the
        // choice as escaped JSON first and echoes the original request second. Id 2 belongs to the
        // second fleet created above.
        assertEquals("window.nativeCallback && window.nativeCallback(\"{\\\"motorcade_id\\\":\\\"2\\\",\\\"motorcade_name\\\":"
                + "\\\"二队\\\"}\", \"{\\\"multiple\\\":false,\\\"k\\\":\\\"motorcade_id\\\"}\")", Page.lastJs(add));
        form.submit("{\"name\":\"赵六\",\"mobile\":\"13700000001\",\"motorcade_id\":2}");
        waitUntil(add::isFinishing);
        // Submitting closes the add screen and the driver list refreshes, showing the new driver's
        // name, mobile and fleet name.
        waitUntil(() -> Screens.visibleTexts(list).containsAll(Arrays.asList("赵六", "13700000001", "二队")));

        tap(list, "赵六");
        Activity detail = Screens.next();
        assertTrue(detail instanceof DriverDetailActivity);
        Page.load(detail);
        // The detail page receives the driver together with the name of its fleet.
        assertTrue(Page.lastJs(detail), Page.lastJs(detail).contains("\"motorcade_name\":\"二队\""));
        tap(detail, "编辑");
        Activity edit = Screens.next();
        assertTrue(edit instanceof DriverEditActivity);
        form = Page.load(edit);
        // The edit moves the driver to fleet 1 and changes the mobile.
        form.submit("{\"name\":\"赵六\",\"mobile\":\"13700000009\",\"motorcade_id\":1}");
        waitUntil(edit::isFinishing);
        waitUntil(() -> Screens.visibleTexts(list).containsAll(Arrays.asList("13700000009", "一队")));
        // The detail screen, still open under the edit screen, also gets the new fleet name.
        assertTrue(Page.lastJs(detail), Page.lastJs(detail).contains("\"motorcade_name\":\"一队\""));

        FormTests.longPress(list, "赵六");
        FormTests.choose("删除");
        waitUntil(() -> !Screens.visibleTexts(list).contains("赵六"));
        // The server lists deleted ids; the only driver created in this test is id 1.
        assertTrue(Page.api("GET", "drivers", null).contains("\"delete\":[1]"));
    }

    @Test
    public void holdingARowOnlyAsksToDeleteAndDeletesThePressedDriverAfterAnEarlierDelete() throws Exception {
        signIn("13800000202");
        for (int i = 1; i <= 3; i++) {
            // This creates drivers 师傅1 to 师傅3, each with a mobile that ends in its own index.
            Page.api("POST", "driver", "{\"name\":\"师傅" + i + "\",\"mobile\":\"1370000002" + i + "\"}");
        }
        Activity list = start(DriverActivity.class, null);
        FormTests.holdAndDeleteTheFirstThenTheSecondRow(list, "师傅");
    }
}
