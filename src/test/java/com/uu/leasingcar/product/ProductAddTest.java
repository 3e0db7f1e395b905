/*
 * Adds a charter product through the web form on ProductAddActivity. The path goes through
 * ProductSpecEditActivity, picking a route on RouteSelectActivity and a peak season on
 * PeakSelectActivity. Each native screen answers back to the page that opened it, as seen in
 * Page.lastJs. The test then submits the spec and the product and checks the server and the "未上架"
 * list. A second test submits a spec whose spec_id was never fetched locally.
 */
package com.uu.leasingcar.product;

import android.app.Activity;

import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.peak.controller.PeakSelectActivity;
import com.uu.leasingcar.product.controller.ProductAddActivity;
import com.uu.leasingcar.product.controller.ProductMainActivity;
import com.uu.leasingcar.product.controller.ProductSpecEditActivity;
import com.uu.leasingcar.route.controller.RouteSelectActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;

@RunWith(AppTestRunner.class)
public class ProductAddTest {


    @Test
    public void addAProductWithALineSpecAndAPeakPrice() throws Exception {
        signIn("13800000011");
        // The spec of type 2 and the peak season are seeded so the route and peak pickers have
        // something to list.
        Page.api("POST", "spec", "{\"type\":2,\"name\":\"机场接送\",\"min_time\":\"08:00\",\"max_time\":\"20:00\",\"is_half_day\":0}");
        Page.api("POST", "peakSeason", "{\"name\":\"春节\",\"dates\":[\"2030-02-01\"]}");

        Activity main = start(ProductMainActivity.class, null);
        assertTrue(Screens.visibleTexts(main).containsAll(Arrays.asList("包车产品", "全部", "已上架", "未上架", "已拒绝")));
        tap(main, "+");
        Activity add = Screens.next();
        assertTrue(add instanceof ProductAddActivity);
        JavaScriptInterface form = Page.load(add);
        // A new product form starts with an empty spec list.
        assertTrue(Page.lastJs(add).contains("\"spec\":[]"));

        form.openSpecEdit("{\"k\":\"spec\",\"i\":-1,\"spec\":{}}");
        settle();
        Activity spec = Screens.next();
        assertTrue(spec instanceof ProductSpecEditActivity);
        JavaScriptInterface specPage = Page.load(spec);

        specPage.selectline("{\"type\":2,\"k\":\"line\"}");
        // The JavaScript calls start the next screen, and settle() lets it come up before
        // Screens.next() takes it.
        settle();
        Activity lines = Screens.next();
        assertTrue(lines instanceof RouteSelectActivity);
        assertTrue(Screens.visibleTexts(lines).contains("选择路线"));
        waitUntil(() -> findText(lines.getWindow().getDecorView(), "机场接送") != null);
        tap(lines, "机场接送");
        // Picking a route closes the picker at once.
        assertTrue(lines.isFinishing());
        // The (?s) flag lets .* cross line breaks. The regex requires the callback, spec_id and
        // route name in that order.
        assertTrue(Page.lastJs(spec), Page.lastJs(spec).matches("(?s).*nativeCallback.*spec_id.*机场接送.*"));

        specPage.selectPeak("{\"k\":\"peak_season\",\"data\":[]}");
        settle();
        Activity peaks = Screens.next();
        assertTrue(peaks instanceof PeakSelectActivity);
        waitUntil(() -> findText(peaks.getWindow().getDecorView(), "春节") != null);
        tap(peaks, "春节");
        // Peaks are picked first and only returned on "完成".
        tap(peaks, "完成");
        assertTrue(Page.lastJs(spec), Page.lastJs(spec).contains("春节"));

        specPage.submit("{\"spec_id\":1,\"name\":\"机场接送\",\"type\":2,\"is_half_day\":0,\"price\":50000,"
                + "\"peak_season\":[{\"id\":1,\"name\":\"春节\",\"price\":60000}]}");
        settle();
        assertTrue(spec.isFinishing());
        // Submitting the spec closes its editor and passes the spec, with its price 50000, back to
        // the product form.
        assertTrue(Page.lastJs(add), Page.lastJs(add).contains("50000"));

        form.submit("{\"bus_category_id\":1,\"stock_quantity\":3,\"remark\":\"好车\",\"spec\":[{\"spec_id\":1,\"name\":\"机场接送\","
                + "\"type\":2,\"is_half_day\":0,\"price\":50000,\"peak_season\":[{\"id\":1,\"name\":\"春节\",\"price\":60000}]}]}");
        waitUntil(add::isFinishing);
        String held = Page.api("GET", "chartered_vehicles", null);
        // The server derives min_price from the spec price, so one spec at 50000 gives 50000.
        assertTrue(held, held.contains("\"type\":2") && held.contains("\"min_price\":50000"));
        tap(main, "未上架");
        // The new product is listed under "未上架" as 500.00, the stored price divided by 100.
        waitUntil(() -> Screens.visibleTexts(main).contains("500.00"));
    }

    @Test
    public void submitASpecWhoseRouteIsNotStoredLocally() throws Exception {
        signIn("13800000015");
        Activity add = start(ProductAddActivity.class, null);
        JavaScriptInterface form = Page.load(add);
        form.openSpecEdit("{\"k\":\"spec\",\"i\":-1,\"spec\":{}}");
        Activity spec = Page.next();
        // No spec was posted for this user, so spec_id 9 is unknown locally. The editor must still
        // close and pass the spec name back to the form.
        Page.load(spec).submit("{\"spec_id\":9,\"name\":\"机场接送\",\"type\":2,\"is_half_day\":0,\"price\":50000}");
        settle();
        assertTrue(spec.isFinishing());
        assertTrue(Page.lastJs(add), Page.lastJs(add).contains("机场接送"));
    }
}
