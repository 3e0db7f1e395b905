/*
 * Drives the city picker that a web page opens through the selectCity bridge call inside
 * RouteAddActivity, and checks both what the picker shows and the JavaScript answer it sends back.
 * Each test loads the host page and calls selectCity with a JSON request whose "multiple" flag
 * chooses a single-city pick or a district pick. It then settles pending work, takes the next
 * activity and taps through the list or the search dialog, reading the answer from
 * Page.lastJs(host). The third test replaces LocationManager's static sInstance by reflection and
 * must put it back in a finally block, because a static field outlives the test.
 */
package com.uu.leasingcar.city;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.location.LocationManager;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.controller.CitySelectActivity;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.staticWeb.interfaces.JavaScriptInterface;
import com.uu.leasingcar.route.controller.RouteAddActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.web.Page;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.uu.leasingcar.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CitySelectTest {

    @Test
    public void searchOneCityAndSeeTheLocationRowAndTheLetterIndex() throws Exception {
        Activity host = start(RouteAddActivity.class, null);
        JavaScriptInterface page = Page.load(host);
        // A single pick with no preselected city.
        page.selectCity("{\"multiple\":false,\"city_id\":\"\",\"k\":\"city_id\"}");
        settle();
        Activity picker = Page.next();
        assertTrue(picker instanceof CitySelectActivity);
        // The city list fills in asynchronously, so the test waits for a known entry before it
        // checks anything else on the screen.
        waitUntil(() -> Screens.visibleTexts(picker).contains("深圳"));
        // Until the permission request is answered, the location row still reads "定位中".
        assertTrue(Screens.visibleTexts(picker).containsAll(Arrays.asList("选择城市", "搜索城市", "定位城市:定位中", "北京", "广州")));
        assertTrue(picker.findViewById(R.id.letter).isShown());
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        // The last request's own code and permissions are answered, so the activity matches the
        // reply to the request it made; -1 is PackageManager.PERMISSION_DENIED for both
        // permissions.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        settle();
        assertTrue(Screens.visibleTexts(picker).contains("定位城市:定位失败：未获得定位权限"));

        tap(picker, "搜索城市");
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.session_search)).setText("sz");
        settle();
        tap(picker, "深圳");
        // In single mode a tap closes the picker at once, with no confirm step.
        assertTrue(picker.isFinishing());
        // The choice travels as a JSON string nested inside a JavaScript call argument, so its
        // quotes arrive escaped; that is why the expected text carries backslashes.
        assertTrue(Page.lastJs(host), Page.lastJs(host).contains("{\\\"city_id\\\":\\\"440300\\\",\\\"city_name\\\":\\\"深圳\\\"}"));
    }

    @Test
    public void pickDistrictsOfTheCurrentCityAndOfASearchedCity() throws Exception {
        Activity host = start(RouteAddActivity.class, null);
        JavaScriptInterface page = Page.load(host);
        // Multiple mode with two preselected district ids.
        page.selectCity("{\"multiple\":true,\"city_id\":\"440104,440106\",\"k\":\"district_ids\"}");
        settle();
        Activity picker = Page.next();
        // Both preselected ids belong to 广州, so the picker opens on that city.
        waitUntil(() -> Screens.visibleTexts(picker).contains("当前城市:广州"));
        tap(picker, "确定");
        // Confirming without changes sends back the preselection. The regex accepts either order
        // but keeps ids and names paired: 440106 with 天河, and 440104 with 越秀.
        assertTrue(Page.lastJs(host), Page.lastJs(host).matches(".*440106,440104.*天河,越秀.*|.*440104,440106.*越秀,天河.*"));

        // This second request comes from the same page with nothing preselected.
        page.selectCity("{\"multiple\":true,\"city_id\":\"\",\"k\":\"district_ids\"}");
        settle();
        Activity again = Page.next();
        waitUntil(() -> Screens.visibleTexts(again).contains("深圳"));
        tap(again, "搜索城市");
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.session_search)).setText("sz");
        settle();
        tap(again, "深圳");
        // After a searched city is tapped, its districts appear inside the search dialog, so 南山 is
        // looked up in that dialog's window.
        assertNotNull(findText(search.getWindow().getDecorView(), "南山"));
        tap(again, "福田");
        tap(again, "确定");
        // Only the one picked district goes back, with its own id and name.
        assertTrue(Page.lastJs(host), Page.lastJs(host).contains("{\\\"city_id\\\":\\\"440304\\\",\\\"city_name\\\":\\\"福田\\\"}"));
    }

    @Test
    public void anEarlyLocationAndAnUnknownCurrentCityStillShowTheList() throws Exception {
        Field located = LocationManager.class.getDeclaredField("sInstance");
        located.setAccessible(true);
        // The replacement answers synchronously with the city "深圳市", so the location is known
        // before the picker even opens.
        located.set(null, new LocationManager() {
            @Override
            public void asyncClientLocation(BasicActivity activity, boolean check, DMListener<AMapLocation> listener) {
                AMapLocation location = new AMapLocation("gps");
                location.setCity("深圳市");
                listener.onFinish(location);
            }
        });
        try {
            Activity host = start(RouteAddActivity.class, null);
            // The test waits until CityDataManager holds cities before it opens the picker.
            waitUntil(() -> CityDataManager.getInstance().fetchCityNum() > 0);
            // The preselected id 999999 matches no city in the list; the list must show anyway.
            Page.load(host).selectCity("{\"multiple\":true,\"city_id\":\"999999\",\"k\":\"district_ids\"}");
            settle();
            Activity picker = Page.next();
            waitUntil(() -> Screens.visibleTexts(picker).contains("北京"));
            // The row shows "深圳" although the location said "深圳市".
            assertTrue(Screens.visibleTexts(picker).contains("定位城市:深圳"));
        } finally {
            // Clearing the replaced instance keeps it from reaching the tests that run later.
            located.set(null, null);
        }
    }

    @Test
    public void allOfASearchedDistrictSendsItsCityAndALaterPickSendsOnlyThatDistrict() throws Exception {
        Activity host = start(RouteAddActivity.class, null);
        Page.load(host).selectCity("{\"multiple\":true,\"city_id\":\"\",\"k\":\"district_ids\"}");
        settle();
        Activity picker = Page.next();
        waitUntil(() -> Screens.visibleTexts(picker).contains("深圳"));
        tap(picker, "搜索城市");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.session_search)).setText("futian");
        settle();
        tap(picker, "福田,深圳");
        tap(picker, "全部");
        tap(picker, "确定");
        // Picking "全部" under a searched district sends the whole city, 440300 深圳, rather than any
        // one district.
        assertTrue(Page.lastJs(host), Page.lastJs(host).contains("{\\\"city_id\\\":\\\"440300\\\",\\\"city_name\\\":\\\"深圳\\\"}"));
        tap(picker, "南山");
        tap(picker, "确定");
        // The picker stays open after confirming in multiple mode. A later district pick then
        // replaces the earlier whole-city answer and sends only 南山.
        assertTrue(Page.lastJs(host), Page.lastJs(host).contains("{\\\"city_id\\\":\\\"440305\\\",\\\"city_name\\\":\\\"南山\\\"}"));
    }
}
