package com.uu.leasingcar.vehicle;

import android.app.Activity;

import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.fleet.FormTests;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.vehicle.controller.VehicleActivity;
import com.uu.leasingcar.vehicle.controller.VehicleAddActivity;
import com.uu.leasingcar.vehicle.controller.VehicleCategorySelectActivity;
import com.uu.leasingcar.vehicle.controller.VehicleDetailActivity;
import com.uu.leasingcar.vehicle.controller.VehicleEditActivity;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;

@RunWith(AppTestRunner.class)
public class VehicleTest {

    @Test
    public void addAVehicleThroughAuditThenReEditAndDeleteIt() throws Exception {
        signIn("13800000301");
        Page.api("POST", "motorcade", "{\"name\":\"一队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        // Loads the new fleet into FleetDataManager before any screen opens; the list later shows
        // the fleet name 一队 beside the vehicle.
        FleetDataManager.getInstance().asyncFetchFleetList(null);
        Activity list = start(VehicleActivity.class, null);
        assertTrue(Screens.visibleTexts(list).containsAll(Arrays.asList("车辆管理", "已审核", "待审核", "已拒绝")));
        tap(list, "+");
        Activity add = Screens.next();
        assertTrue(add instanceof VehicleAddActivity);
        JavaScriptInterface form = Page.load(add);
        // Calls the native bridge as the page's script would, which opens the category picker.
        form.selectCarType("{\"k\":\"car_type\"}");
        settle();
        Activity types = Screens.next();
        assertTrue(types instanceof VehicleCategorySelectActivity);
        assertTrue(Screens.visibleTexts(types).containsAll(Arrays.asList("选择类型", "7座商务车", "乘客6人，行李4件")));
        tap(types, "7座商务车");
        assertTrue(types.isFinishing());
        // Picking a category finishes the picker, and the add screen passes the choice into its
        // page as JSON with id 2 and name 7座商务车. The backslashes match the quoting inside the
        // evaluated script.
        assertTrue(Page.lastJs(add), Page.lastJs(add).contains("{\\\"bus_category_id\\\":2,\\\"bus_category_name\\\":\\\"7座商务车\\\"}"));
        form.submit("{\"car_type\":2,\"car_num\":\"粤A12345\",\"is_self\":1,\"motorcade_id\":1,\"vehicle_license\":\"k1\","
                + "\"vehicle_license_deputy\":\"k2\",\"insurance\":\"k3\",\"transport_license\":\"k4\"}");
        waitUntil(add::isFinishing);
        // Submit posts the form and closes the add screen. The list refreshes on its own, so the
        // test polls until the row shows the type, the plate, the fleet and 自营, the label for
        // is_self 1.
        waitUntil(() -> Screens.visibleTexts(list).containsAll(Arrays.asList("7座商务车", "粤A12345", "一队", "自营")));

        // Audits change only the server, so FormTests.pull refreshes the list before the tabs are
        // read.
        AppTestRunner.server.auditBus(1, 3, "照片不清");
        FormTests.pull(list);
        tap(list, "已拒绝");
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).containsAll(Arrays.asList("1", "粤A12345")));
        tap(list, "粤A12345");
        Activity detail = Screens.next();
        assertTrue(detail instanceof VehicleDetailActivity);
        Page.load(detail);
        // The detail page receives the server's record: the audit remark, the type name and an
        // image link ending in the stored key k1.
        assertTrue(Page.lastJs(detail), Page.lastJs(detail).contains("\"remark\":\"照片不清\"")
                && Page.lastJs(detail).contains("\"car_type_name\":\"7座商务车\"") && Page.lastJs(detail).contains("/k1"));

        AppTestRunner.server.auditBus(1, 2, "");
        FormTests.pull(list);
        tap(list, "已审核");
        tap(list, "粤A12345");
        detail = Screens.next();
        tap(detail, "编辑");
        Activity edit = Screens.next();
        assertTrue(edit instanceof VehicleEditActivity);
        form = Page.load(edit);
        form.submit("{\"car_type\":2,\"car_num\":\"粤A54321\",\"is_self\":0,\"motorcade_id\":1,\"vehicle_license\":\"k1\","
                + "\"vehicle_license_deputy\":\"k2\",\"insurance\":\"k3\",\"transport_license\":\"k4\"}");
        settle();
        // Editing an audited vehicle first asks for confirmation. Until 确定 is tapped the server
        // still reports status 2, and afterwards status 1.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新编辑提交后该车辆需要进行重新审核"));
        assertTrue(Page.api("GET", "buses", null).contains("\"status\":2"));
        tap(edit, "确定");
        waitUntil(edit::isFinishing);
        waitUntil(() -> Screens.visibleTexts(list).containsAll(Arrays.asList("粤A54321", "挂靠")));
        assertTrue(Page.api("GET", "buses", null).contains("\"status\":1"));

        FormTests.longPress(list, "粤A54321");
        FormTests.choose("删除");
        waitUntil(() -> !Screens.visibleTexts(list).contains("粤A54321"));
        // The server records deleted ids, so this shows the delete reached the server for vehicle
        // 1 and did not only remove the row from the screen.
        assertTrue(Page.api("GET", "buses", null).contains("\"delete\":[1]"));
    }

    @Test
    public void holdingARowOnlyAsksToDeleteAndDeletesThePressedVehicleAfterAnEarlierDelete() throws Exception {
        signIn("13800000302");
        Page.api("POST", "motorcade", "{\"name\":\"一队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        for (int i = 1; i <= 3; i++) {
            // Each bus is added through the API and audited using the id from the answer's data
            // object, so plates 粤B00001 to 粤B00003 all carry the same audit status.
            String added = Page.api("POST", "bus", "{\"car_type\":2,\"car_num\":\"粤B0000" + i + "\",\"is_self\":1,\"motorcade_id\":1}");
            AppTestRunner.server.auditBus(new JSONObject(added).getJSONObject("data").getLong("id"), 2, "");
        }
        FleetDataManager.getInstance().asyncFetchFleetList(null);
        Activity list = start(VehicleActivity.class, null);
        FormTests.holdAndDeleteTheFirstThenTheSecondRow(list, "粤B");
    }
}
