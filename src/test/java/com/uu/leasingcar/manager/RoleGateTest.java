/*
 * Checks which add, delete and edit controls each role sees on the fleet, driver, manager and
 * vehicle screens. gates opens a list screen and builds a string from three checks: "add" when "+"
 * is visible, " del" when a long press on the row raises a dialog, and " edit" when the row's
 * detail shows "编辑", for example "add del edit". The test compares these strings for the owner,
 * for role 4 and for role 3.
 */
package com.uu.leasingcar.manager;

import android.app.Activity;
import android.app.Dialog;

import com.uu.leasingcar.driver.controller.DriverActivity;
import com.uu.leasingcar.fleet.FormTests;
import com.uu.leasingcar.fleet.controller.FleetActivity;
import com.uu.leasingcar.manager.controller.ManagerActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.vehicle.controller.VehicleActivity;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;

@RunWith(AppTestRunner.class)
public class RoleGateTest {

    /**
     * Returns false when no dialog has been shown yet, because getLatestDialog then gives null.
     */
    private static boolean dialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** The bar button and the row's long press and edit, as the screen shows them to this user. */
    private static String gates(Class<? extends Activity> screen, String row) throws Exception {
        Activity list = start(screen, null);
        String gates = Screens.visibleTexts(list).contains("+") ? "add" : "";
        FormTests.longPress(list, row);
        gates += dialogShown() ? " del" : "";
        // The dialog is dismissed so that the following tap reaches the row instead of the dialog.
        if (dialogShown()) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        tap(list, row);
        Activity detail = Screens.next();
        return gates + (Screens.visibleTexts(detail).contains("编辑") ? " edit" : "");
    }

    @Test
    public void eachRoleSeesOnlyTheButtonsItsPermissionsAllow() throws Exception {
        long vendor = signIn("13800000601").getVendor_id();
        Page.api("POST", "motorcade", "{\"name\":\"一队\",\"contact\":\"李四\",\"contact_mobile\":\"13900000001\",\"district_ids\":\"440106\"}");
        Page.api("POST", "driver", "{\"name\":\"赵六\",\"mobile\":\"13700000001\",\"motorcade_id\":1}");
        AppTestRunner.server.addUser(vendor, "13800000602", "财务甲", 4);
        AppTestRunner.server.addUser(vendor, "13800000603", "管理乙", 3);
        // On the owner's own row only "add" shows: there is no delete dialog and no edit button.
        assertEquals("add", gates(ManagerActivity.class, "张三"));
        assertEquals("add del edit", gates(ManagerActivity.class, "财务甲"));

        // Role 4 sees no controls on fleets, drivers or managers, and no "+" on vehicles.
        signInAs("13800000602");
        assertEquals("", gates(FleetActivity.class, "一队"));
        assertEquals("", gates(DriverActivity.class, "赵六"));
        assertEquals("", gates(ManagerActivity.class, "管理乙"));
        assertFalse(Screens.visibleTexts(start(VehicleActivity.class, null)).contains("+"));

        // Role 3 may add and delete managers but not edit them, and it has every fleet control.
        signInAs("13800000603");
        assertEquals("add del", gates(ManagerActivity.class, "财务甲"));
        assertEquals("add del edit", gates(FleetActivity.class, "一队"));
    }
}
