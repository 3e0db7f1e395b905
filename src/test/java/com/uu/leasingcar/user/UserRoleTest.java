package com.uu.leasingcar.user;

import android.content.Intent;

import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.manager.controller.ManagerActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.vehicle.controller.VehicleActivity;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static com.uu.leasingcar.AppTests.signInAs;
import static com.uu.leasingcar.AppTests.start;
import static com.uu.leasingcar.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserRoleTest {

    @Test
    public void aDispatcherSeesNoWalletAndTheMenuRowsStillOpenTheirScreens() throws Exception {
        long vendorId = AppTestRunner.server.registerVendor("13000130000", "张三", "测试租车公司");
        AppTestRunner.server.auditVendor(vendorId, 2, "");
        AppTestRunner.server.addUser(vendorId, "13000130001", "王五", 5);
        signInAs("13000130001");
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, "我的");

        List<String> texts = Screens.visibleTexts(main);
        assertTrue(texts.contains("王五  调度人员"));
        assertFalse(texts.contains("可提现（元）"));
        tap(main, "车辆管理");
        // getNextStartedActivity pops the intent Robolectric recorded, so each assertion sees only
        // the screen that the tap just before it started.
        assertEquals(VehicleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, "管理员管理");
        assertEquals(ManagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
