/*
 * Registers a mobile that the server does not know, in two web-form steps, and checks that the app
 * ends signed in on MainActivity with the submitted profile stored. The page helper confirms which
 * web route an activity loaded and returns the object that page scripts call, so the test can
 * submit a form directly. The steps run in order: a sent code, step one, step two, and only then
 * the check that all three earlier screens have finished.
 */
package com.uu.leasingcar.login;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.uu.leasingcar.R;
import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.login.controller.LoginActivity;
import com.uu.leasingcar.login.controller.LoginRegisterOneActivity;
import com.uu.leasingcar.login.controller.LoginRegisterTwoActivity;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static com.uu.leasingcar.AppTests.settle;
import static com.uu.leasingcar.AppTests.start;
import static com.uu.leasingcar.AppTests.tap;
import static com.uu.leasingcar.AppTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RegisterTest {

    /** The page's part: what its script hands to the bridge named "native". */
    static JavaScriptInterface page(Activity activity, String route) {
        WebView web = activity.findViewById(R.id.webView);
        // The route sits in the URL fragment, so each step's page is told apart by its ending
        // "#/route".
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("#/" + route));
        return (JavaScriptInterface) shadowOf(web).getJavascriptInterface("native");
    }

    @Test
    public void anUnknownMobileRegistersAVendorInTwoStepsAndIsSignedIn() throws Exception {
        String mobile = "13900139000";
        // No vendor is registered for this mobile, so a correct code leads to registration instead
        // of the main screen.
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        tap(login, "获取验证码");
        waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.editTextInput)).setText(AppTestRunner.server.lastCode(mobile));
        // The code is checked as soon as it is typed; the test waits until some next screen has
        // been started.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity one = Screens.next();
        assertTrue(one instanceof LoginRegisterOneActivity);
        assertTrue(Screens.visibleTexts(one).contains("供应商注册"));
        // Step one carries the vendor's company, name, city and address.
        page(one, "register/edit").submit("{\"vendor_type\":1,\"company\":\"新星租车公司\",\"name\":\"李四\","
                + "\"city_id\":440100,\"city_name\":\"广州市\",\"address\":\"天河路1号\"}");
        settle();

        Activity two = Screens.next();
        assertTrue(two instanceof LoginRegisterTwoActivity);
        page(two, "register/edit2").submit("{\"business_license\":\"k1\",\"transportation_license\":\"k2\","
                + "\"id_card_front\":\"k3\",\"id_card_back\":\"k4\"}");
        // Submitting step two finishes that screen after the server answers.
        waitUntil(two::isFinishing);
        settle();

        Intent main = shadowOf(two).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Registration also closes step one and the login screen, not only step two.
        assertTrue(one.isFinishing() && login.isFinishing());
        UserDBModel user = UserDataManager.getInstance().fetchUserInfo(LoginDataManager.getInstance().getLoginUid());
        assertEquals("新星租车公司", user.getCompany());
        assertEquals("李四", user.getName());
        assertEquals(Integer.valueOf(1), user.getStatus());
        // The stored vendor id must match the one the server assigned to this mobile.
        assertEquals(AppTestRunner.server.vendorIdOf(mobile), user.getVendor_id());
    }
}
