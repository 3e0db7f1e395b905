/*
 * Covers the vendor's company info screens. A signed-in vendor's detail screen first shows no edit
 * entry. After licence keys are stored and the server audits the vendor with status 3 and a
 * remark, the screen's page shows the company, the remark and full upload URLs. Editing then runs
 * through both registration pages and resubmits, after which the server holds status 1 and the new
 * values. A second test detaches and reattaches the info form fragment and expects the same row
 * count.
 */
package com.uu.leasingcar.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.uu.leasingcar.R;
import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.login.controller.LoginRegisterOneActivity;
import com.uu.leasingcar.login.controller.LoginRegisterTwoActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.controller.UserVendorDetailActivity;
import com.uu.leasingcar.user.controller.UserVendorInfoActivity;
import com.uu.leasingcar.user.controller.fragment.UserVendorInfoFragment;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;

@RunWith(AppTestRunner.class)
public class CompanyInfoTest {

    @Test
    public void seeTheRejectedCompanyInfoThenEditAndResubmitIt() throws Exception {
        long vendor = signIn("13800000501").getVendor_id();
        Activity info = start(UserVendorDetailActivity.class, null);
        assertTrue(Screens.visibleTexts(info).contains("公司信息"));
        // Before any audit, the detail screen offers no "编辑".
        assertFalse(Screens.visibleTexts(info).contains("编辑"));
        info.finish();

        Page.api("PUT", "vendor/" + vendor, "{\"business_license\":\"b0\",\"transportation_license\":\"t0\",\"id_card_front\":\"f0\",\"id_card_back\":\"k0\"}");
        // Audit status 3 with a remark is what makes the edit entry appear at 608.
        AppTestRunner.server.auditVendor(vendor, 3, "资料不全");
        info = start(UserVendorDetailActivity.class, null);
        Page.load(info);
        String shown = Page.lastJs(info);
        // The page gets the licence as a full URL on the local server ending in "/upload/b0?", not
        // as the stored key "b0".
        assertTrue(shown, shown.contains("\"company\":\"测试租车公司\"") && shown.contains("\"remark\":\"资料不全\"")
                && shown.contains("\"business_license\":\"http://127.0.0.1:") && shown.contains("/upload/b0?"));

        tap(info, "编辑");
        Activity one = Screens.next();
        assertTrue(one instanceof LoginRegisterOneActivity);
        JavaScriptInterface form = Page.load(one);
        // Editing an existing vendor opens the first page with can_edit_vendor_type set to 0.
        assertTrue(Page.lastJs(one), Page.lastJs(one).contains("\"can_edit_vendor_type\":0"));
        form.submit("{\"vendor_type\":1,\"company\":\"新租车公司\",\"name\":\"张三\",\"city_id\":440106,\"address\":\"体育西路1号\"}");
        // settle() lets the first page's submit move on to the second registration page.
        settle();
        Activity two = Screens.next();
        assertTrue(two instanceof LoginRegisterTwoActivity);
        form = Page.load(two);
        // The second page carries the vendor_type chosen on the first page and the stored
        // licence's URL.
        assertTrue(Page.lastJs(two), Page.lastJs(two).contains("\"vendor_type\":1") && Page.lastJs(two).contains("/upload/b0?"));
        // The resubmit sends keys, not URLs, and changes only id_card_front from "f0" to "f1".
        form.submit("{\"business_license\":\"b0\",\"transportation_license\":\"t0\",\"id_card_front\":\"f1\",\"id_card_back\":\"k0\"}");
        waitUntil(two::isFinishing);
        String held = Page.api("GET", "vendor/" + vendor, null);
        // Resubmitting moves the vendor back to status 1 with the new company name and keys.
        assertTrue(held, held.contains("\"status\":1") && held.contains("\"company\":\"新租车公司\"")
                && held.contains("\"business_license\":\"b0\"") && held.contains("\"id_card_front\":\"f1\""));
        // When the second page finishes, the detail screen is opened again.
        assertTrue(Screens.next() instanceof UserVendorDetailActivity);
    }

    @Test
    public void theVendorInfoFormListsItsRowsOnceWhenItsViewIsMadeAgain() throws Exception {
        UserVendorInfoActivity host = start(UserVendorInfoActivity.class, null);
        UserVendorInfoFragment form = new UserVendorInfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.rl_contentView, form).commitNow();
        int rows = ((RecyclerView) form.getView().findViewById(R.id.recyclerView4)).getAdapter().getItemCount();
        // Detaching destroys the fragment's view and attaching builds it again. Equal counts mean
        // the rows were not appended a second time.
        host.getSupportFragmentManager().beginTransaction().detach(form).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(form).commitNow();
        assertEquals(rows, ((RecyclerView) form.getView().findViewById(R.id.recyclerView4)).getAdapter().getItemCount());
    }
}
