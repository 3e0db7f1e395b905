/*
 * Walks a charter product through its lifecycle on ProductMainActivity and ProductDetailActivity:
 * filtering by tab and category, viewing, editing with re-audit, requesting and cancelling a
 * take-off, and deleting. Other tests cover a delete after the list changed under an open menu, a
 * product removed while its detail is open, and a ProductBean unit check. Products are seeded
 * through Page.api and audited on the test server. The web-based detail and edit pages are read
 * through Page.lastJs and driven through the JavaScriptInterface that Page.load returns. Results
 * are confirmed on the server's product list.
 */
package com.uu.leasingcar.product;

import android.app.Activity;
import android.content.Intent;

import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.product.controller.ProductDetailActivity;
import com.uu.leasingcar.product.controller.ProductEditActivity;
import com.uu.leasingcar.product.controller.ProductMainActivity;
import com.uu.leasingcar.product.model.ProductDataManager;
import com.uu.leasingcar.product.model.bean.ProductBean;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;

@RunWith(AppTestRunner.class)
public class ProductActionsTest {


    @Test
    public void seeEditTakeOffSaleCancelAndDeleteAProduct() throws Exception {
        signIn("13800000012");
        Page.api("POST", "spec", "{\"type\":1,\"name\":\"一日游\",\"min_time\":\"08:00\",\"max_time\":\"20:00\",\"is_half_day\":0}");
        Page.api("POST", "chartered_vehicle", "{\"bus_category_id\":1,\"stock_quantity\":3,\"spec\":[{\"spec_id\":1,\"type\":1,\"price\":80000}]}");
        Page.api("POST", "chartered_vehicle", "{\"bus_category_id\":2,\"stock_quantity\":1,\"spec\":[{\"spec_id\":1,\"type\":1,\"price\":90000}]}");
        // After this call the second product appears under "已拒绝", which the next assertion relies
        // on.
        AppTestRunner.server.auditProduct(2, 3);
        RouteDataManager.getInstance().asyncFetchRouteList(null);

        Activity main = start(ProductMainActivity.class, null);
        tap(main, "已拒绝");
        // Prices are stored in hundredths: 90000 shows as "900.00", and the stock of 1 also
        // appears.
        assertTrue(Screens.visibleTexts(main).containsAll(Arrays.asList("900.00", "1")));
        tap(main, "未上架");
        assertFalse(Screens.visibleTexts(main).contains("900.00"));
        // Filtering by "7座商务车" hides the first product, so "800.00" must not show.
        tap(main, "7座商务车");
        assertFalse(Screens.visibleTexts(main).contains("800.00"));
        tap(main, "全部");
        tap(main, "800.00");
        Activity detail = Page.next();
        assertTrue(detail instanceof ProductDetailActivity);
        Page.load(detail);
        // The detail page gets its data as script text, so the spec name, spec type and car type
        // are checked in the last script sent.
        String shown = Page.lastJs(detail);
        assertTrue(shown, shown.contains("一日游") && shown.contains("\"type\":1") && shown.contains("5座轿车"));

        tap(detail, "编辑");
        // Editing warns that the product will need re-audit before the edit screen opens.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新编辑提交后该产品需要进行重新审核"));
        tap(detail, "确定");
        Activity edit = Page.next();
        assertTrue(edit instanceof ProductEditActivity);
        JavaScriptInterface form = Page.load(edit);
        assertTrue(Page.lastJs(edit).contains("\"stock_quantity\":3"));
        form.submit("{\"bus_category_id\":1,\"stock_quantity\":5,\"spec\":[{\"spec_id\":1,\"type\":1,\"price\":80000}]}");
        waitUntil(edit::isFinishing);
        // After the stock is changed to 5, the still-open detail must show it without being
        // reopened.
        waitUntil(() -> Page.lastJs(detail).contains("\"stock_quantity\":5"));

        Page.back(detail);
        AppTestRunner.server.auditProduct(1, 2);
        tap(main, "已上架");
        ((OverScrollLayout) main.findViewById(R.id.overScroll)).startRefresh();
        waitUntil(() -> Screens.visibleTexts(main).contains("800.00"));
        tap(main, "800.00");
        Activity onSale = Page.next();
        tap(onSale, "申请下架");
        tap(onSale, "确定");
        waitUntil(() -> "已经申请".equals(ShadowToast.getTextOfLatestToast()));
        // The take-off request sets online_status to 2, both in the local data and on the server.
        waitUntil(() -> ProductDataManager.getInstance().findProductBean(1L).getOnline_status() == 2);
        assertTrue(Page.api("GET", "chartered_vehicles", null).contains("\"online_status\":2"));

        Page.back(onSale);
        tap(main, "800.00");
        Activity leaving = Page.next();
        tap(leaving, "取消下架");
        tap(leaving, "确定");
        waitUntil(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling the take-off moves the server status on to 3.
        assertTrue(Page.api("GET", "chartered_vehicles", null).contains("\"online_status\":3"));

        Page.back(leaving);
        Page.longPress(main, "800.00");
        tap(main, "删除");
        waitUntil(() -> !Screens.visibleTexts(main).contains("800.00"));
        assertTrue(Page.api("GET", "chartered_vehicles", null).contains("\"delete\":[1]"));
    }

    /**
     * Both products share category and spec and differ only by price (100.00 and 200.00), which is
     * how the rows are told apart.
     */
    private static void seedTwoProducts() throws Exception {
        Page.api("POST", "spec", "{\"type\":1,\"name\":\"一日游\",\"min_time\":\"08:00\",\"max_time\":\"20:00\",\"is_half_day\":0}");
        Page.api("POST", "chartered_vehicle", "{\"bus_category_id\":1,\"stock_quantity\":1,\"spec\":[{\"spec_id\":1,\"type\":1,\"price\":10000}]}");
        Page.api("POST", "chartered_vehicle", "{\"bus_category_id\":1,\"stock_quantity\":1,\"spec\":[{\"spec_id\":1,\"type\":1,\"price\":20000}]}");
    }

    @Test
    public void deleteTheProductPressedAfterTheListChangedUnderItsMenu() throws Exception {
        signIn("13800000013");
        seedTwoProducts();
        Activity main = start(ProductMainActivity.class, null);
        tap(main, "未上架");
        // Row order is not fixed, so the lower row is held and the upper product is deleted on the
        // server before the list is refetched.
        boolean oneFirst = Screens.visibleTexts(main).indexOf("100.00") < Screens.visibleTexts(main).indexOf("200.00");
        String lower = oneFirst ? "200.00" : "100.00";
        Page.longPress(main, lower);
        Page.api("DELETE", "chartered_vehicle/" + (oneFirst ? 1 : 2), null);
        ProductDataManager.getInstance().asyncFetchProductList(null);
        settle();
        tap(main, "删除");
        // The held product must be the one deleted from the shifted list, which leaves no price
        // such as "100.00" or "200.00" on screen.
        waitUntil(() -> Screens.visibleTexts(main).stream().noneMatch(t -> t.endsWith("00.00")));
    }

    @Test
    public void aProductRemovedWhileItsDetailIsOpen() throws Exception {
        signIn("13800000014");
        seedTwoProducts();
        ProductDataManager.getInstance().asyncFetchProductList(null);
        settle();
        Intent intent = new Intent().putExtra(ProductDetailActivity.sIntentBean, ProductDataManager.getInstance().findProductBean(1L));
        Activity detail = start(ProductDetailActivity.class, intent);
        // The product is removed from the data layer while its detail is open. The detail must
        // keep running and not close.
        ProductDataManager.getInstance().delProductRequest(1L, null);
        settle();
        assertNull(ProductDataManager.getInstance().findProductBean(1L));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void savingAStoredProductAgainKeepsItsSpecs() {
        ProductBean bean = new ProductBean(1L, 1L, 1L, null, 1, 10000L, 1, 1, "", 0L, 0L, "[{\"spec_id\":1,\"type\":1,\"price\":10000}]");
        // saveDBPrepare on a bean built with spec JSON must keep that JSON, checked through its
        // price 10000.
        bean.saveDBPrepare();
        assertTrue(bean.getSpecJsonString(), bean.getSpecJsonString().contains("10000"));
    }
}
