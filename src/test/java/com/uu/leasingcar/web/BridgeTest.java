/*
 * Calls each bridge method that the product, spec and route forms use, and checks the native
 * side's answer: a started screen, a dialog, or a script run back in the page. started settles the
 * loopers and maps the next recorded intent to its class, so each assertion sees only the screen
 * opened by the call just before it. Spec screens are opened with Page.next so that their own
 * pages can be loaded and driven too.
 */
package com.uu.leasingcar.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.uu.foundation.common.web.WebViewActivity;
import com.uu.foundation.file_select.controller.MultiImageSelectorActivity;
import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.fleet.controller.FleetSelectActivity;
import com.uu.leasingcar.product.controller.ProductAddActivity;
import com.uu.leasingcar.product.controller.ProductSpecDetailActivity;
import com.uu.leasingcar.product.controller.ProductSpecEditActivity;
import com.uu.leasingcar.route.controller.RouteDetailPackActivity;
import com.uu.leasingcar.route.controller.RouteEditActivity;
import com.uu.leasingcar.route.controller.RoutePackSelectActivity;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.vehicle.controller.VehicleCategorySelectActivity;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class BridgeTest {

    /**
     * Returns null when nothing was started, so an assertEquals against a class then fails with
     * null as the actual value.
     */
    private static Class<?> started() throws Exception {
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void everyPageCallReachesItsPluginAndThePageGetsItsAnswer() throws Exception {
        Activity form = start(ProductAddActivity.class, null);
        JavaScriptInterface page = Page.load(form);

        page.selectCarType("{\"k\":\"bus_category_id\"}");
        assertEquals(VehicleCategorySelectActivity.class, started());
        page.selectMotorcade("{\"multiple\":true,\"motorcadeId\":\"\",\"k\":\"motorcade_ids\"}");
        assertEquals(FleetSelectActivity.class, started());
        page.openPic("{\"url\":\"http://127.0.0.1/a.png\"}");
        assertEquals(WebViewActivity.class, started());
        page.uploadPic("{\"k\":\"insurance\"}");
        assertEquals(MultiImageSelectorActivity.class, started());

        page.selectRadio("{\"k\":\"is_self\",\"title\":\"车辆归属\",\"items\":[{\"id\":1,\"name\":\"自营\"},{\"id\":0,\"name\":\"挂靠\"}],\"index\":-1}");
        settle();
        // Position 1 is the second item, 挂靠 with id 0, so the answer sent back to the page holds
        // index 1 and id 0.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        settle();
        assertTrue(Page.lastJs(form), Page.lastJs(form).contains("{\\\"index\\\":1,\\\"id\\\":0,\\\"name\\\":\\\"挂靠\\\"}"));
        page.selectDate("{\"k\":\"day\",\"value\":1893456000}");
        settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker without changing it sends back the given value, which the test
        // expects as the date text 2030-01-01.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(Page.lastJs(form), Page.lastJs(form).contains("\\\"text\\\":\\\"2030-01-01\\\""));

        String spec = "{\"spec_id\":7,\"name\":\"一日游\",\"type\":1,\"price\":80000}";
        page.openSpecDetail("{\"spec\":" + spec + "}");
        // Page.next builds and keeps the spec screen so that its own web view can be loaded;
        // started would only report the class.
        Activity detail = Page.next();
        assertTrue(detail instanceof ProductSpecDetailActivity);
        Page.load(detail).selectPackage("{\"id\":7,\"name\":\"一日游\",\"type\":1}");
        assertEquals(RouteDetailPackActivity.class, started());

        page.openSpecEdit("{\"k\":\"spec\",\"i\":0,\"spec\":" + spec + "}");
        Activity edit = Page.next();
        assertTrue(edit instanceof ProductSpecEditActivity);
        JavaScriptInterface specPage = Page.load(edit);
        // The edit screen passes the i value from the call into its page as index.
        assertTrue(Page.lastJs(edit), Page.lastJs(edit).contains("\"index\":0"));
        specPage.selectPackage("{\"type\":1,\"k\":\"pack\"}");
        assertTrue(Screens.visibleTexts(Page.next()).contains("选择套餐"));
        specPage.deleteSpec("{}");
        settle();
        // Deleting on the edit screen closes it and runs deleteSpec() in the product form's page,
        // not in its own page.
        assertEquals("deleteSpec()", Page.lastJs(form));
        assertTrue(edit.isFinishing());

        // Passes a route spec with id 5 and type 2 in the intent, giving the route editor a line
        // to delete; deleteLine asks for confirmation first.
        RouteSpecDBModel line = new RouteSpecDBModel();
        line.setId(5L);
        line.setType(2);
        Activity lineEdit = start(RouteEditActivity.class, new Intent().putExtra(RouteEditActivity.sIntentBean, line));
        Page.load(lineEdit).deleteLine("{\"id\":5}");
        settle();
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除该路线吗？"));
    }
}
