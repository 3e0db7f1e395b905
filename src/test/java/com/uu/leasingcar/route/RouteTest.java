package com.uu.leasingcar.route;

import android.app.Activity;

import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.route.controller.RouteActivity;
import com.uu.leasingcar.route.controller.RouteAddActivity;
import com.uu.leasingcar.route.controller.RouteAddPackActivity;
import com.uu.leasingcar.route.controller.RouteDetailActivity;
import com.uu.leasingcar.route.controller.RouteDetailPackActivity;
import com.uu.leasingcar.route.controller.RouteEditPackActivity;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;

@RunWith(AppTestRunner.class)
public class RouteTest {


    @Test
    public void addSeeEditAndDeleteLinesAndPackages() throws Exception {
        signIn("13800000021");
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        // Parsing with the HH:mm pattern gives the epoch milliseconds of that time of day on
        // 1970-01-01 in the default time zone. This string is appended to every form submission as
        // min_time and max_time; the server later reports the same times as "08:00" (checked at
        // 55).
        String times = ",\"min_time\":" + hm.parse("08:00").getTime() + ",\"max_time\":" + hm.parse("20:00").getTime();

        Activity routes = start(RouteActivity.class, null);
        // The list screen shows all three texts before anything has been added.
        assertTrue(Screens.visibleTexts(routes).containsAll(Arrays.asList("套餐路线", "套餐", "路线")));
        tap(routes, "+");
        // The "+" button opens a chooser, and its "路线" item starts the add-line screen, which
        // Page.next() returns.
        tap(routes, "路线");
        Activity addLine = Page.next();
        assertTrue(addLine instanceof RouteAddActivity);
        Page.load(addLine).submit("{\"name\":\"市内包车\",\"desc\":\"市区内\",\"is_half_day\":0" + times + "}");
        // The add screen finishing is taken as the sign that the submit was answered.
        waitUntil(addLine::isFinishing);
        tap(routes, "+");
        tap(routes, "套餐");
        Activity addPack = Page.next();
        assertTrue(addPack instanceof RouteAddPackActivity);
        Page.load(addPack).submit("{\"name\":\"一日游\",\"is_half_day\":1,\"all_day_hour\":8,\"all_day_km\":100,"
                + "\"half_day_hour\":4,\"half_day_km\":0" + times + "}");
        waitUntil(addPack::isFinishing);
        String held = Page.api("GET", "specs", null);
        // A line is type 2 (as addLine below posts it) and a package is type 1, so the server must
        // now hold one of each, with times turned back into HH:mm strings.
        assertTrue(held, held.contains("\"type\":2") && held.contains("\"min_time\":\"08:00\"") && held.contains("\"type\":1"));
        // The list refreshes asynchronously, so the test waits for the new package row instead of
        // asserting at once.
        waitUntil(() -> Screens.visibleTexts(routes).containsAll(Arrays.asList("一日游", "全天 100km/8h, 半天 不限/4h")));

        tap(routes, "一日游");
        Activity detail = Page.next();
        assertTrue(detail instanceof RouteDetailPackActivity);
        // Page.load brings up the detail screen's page, and lastJs returns the last script pushed
        // into it, which must carry the package name.
        Page.load(detail);
        assertTrue(Page.lastJs(detail).contains("一日游"));
        tap(detail, "编辑");
        Activity edit = Page.next();
        assertTrue(edit instanceof RouteEditPackActivity);
        JavaScriptInterface page = Page.load(edit);
        // The edit renames the package and turns half-day pricing off.
        page.submit("{\"name\":\"两日游\",\"is_half_day\":0,\"all_day_hour\":8,\"all_day_km\":100" + times + "}");
        waitUntil(edit::isFinishing);
        Page.back(edit);
        // The detail screen beneath the edit screen must pick up the new name on its own.
        waitUntil(() -> Page.lastJs(detail).contains("两日游"));
        // The regex keeps only the brace-delimited object that contains the new name, so the check
        // reads that package's own type (still 1) rather than any type in the answer.
        assertTrue(Page.api("GET", "specs", null).replaceAll("(?s).*(\\{[^{}]*两日游[^{}]*\\}).*", "$1").contains("\"type\":1"));

        tap(detail, "编辑");
        Activity again = Page.next();
        Page.load(again).deletePackage("{\"id\":2}");
        settle();
        // settle() lets the confirmation dialog appear before its text is looked up.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除该套餐吗？"));
        tap(again, "确定");
        waitUntil(again::isFinishing);
        // Confirming the delete closes the edit screen and the detail screen under it.
        assertTrue(detail.isFinishing());
        assertTrue(Page.api("GET", "specs", null).contains("\"delete\":[2]"));

        tap(routes, "路线");
        // A line row shows its name, its time range built from min_time and max_time, and its
        // desc.
        assertTrue(Screens.visibleTexts(routes).containsAll(Arrays.asList("市内包车", "08:00-20:00", "市区内")));
        Page.longPress(routes, "市内包车");
        // Item 0 of the long-press menu is the delete action, as the next two lines show.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        waitUntil(() -> !Screens.visibleTexts(routes).contains("市内包车"));
        assertTrue(Page.api("GET", "specs", null).contains("\"delete\":[1,2]"));
    }

    /**
     * Posts a line straight to the server, skipping the screens, with fixed times and no half-day
     * pricing.
     */
    private static void addLine(String name) throws Exception {
        Page.api("POST", "spec", "{\"type\":2,\"name\":\"" + name + "\",\"min_time\":\"08:00\",\"max_time\":\"20:00\",\"is_half_day\":0}");
    }

    @Test
    public void deleteTheLinePressedAfterTheListChangedUnderItsMenu() throws Exception {
        signIn("13800000022");
        addLine("甲线");
        addLine("乙线");
        Activity routes = start(RouteActivity.class, null);
        tap(routes, "路线");
        // The test does not set the order of the two rows on screen, so it reads their positions.
        // For example, if "甲线" is on top, the lower row is "乙线".
        boolean firstOnTop = Screens.visibleTexts(routes).indexOf("甲线") < Screens.visibleTexts(routes).indexOf("乙线");
        String lower = firstOnTop ? "乙线" : "甲线";
        Page.longPress(routes, lower);
        Page.api("DELETE", "spec/" + (firstOnTop ? 1 : 2), null);
        RouteDataManager.getInstance().asyncFetchRouteList(null);
        settle();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        waitUntil(() -> !Screens.visibleTexts(routes).contains(lower));
        assertTrue(Page.api("GET", "specs", null).contains("\"delete\":[1,2]"));
    }

    @Test
    public void aLineChangeReachesADetailScreenWithoutALine() throws Exception {
        signIn("13800000023");
        Activity detail = start(RouteDetailActivity.class, null);
        addLine("甲线");
        RouteDataManager.getInstance().asyncFetchRouteList(null);
        settle();
        assertFalse(detail.isFinishing());
    }
}
