package com.uu.leasingcar.main;

import android.content.Intent;
import android.view.View;

import com.uu.leasingcar.R;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.start.Screens;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import static com.uu.leasingcar.AppTests.signIn;
import static com.uu.leasingcar.AppTests.start;
import static com.uu.leasingcar.AppTests.tap;
import static com.uu.leasingcar.AppTests.waitUntil;
import static com.uu.stub.server.StandInServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class MainTabsTest {

    @Test
    public void theMainScreenSwitchesTabsAndDotsUnreadMessages() throws Exception {
        UserDBModel user = signIn("13700137000");
        // A kind-2 message stays unread, which lights the dot on tab index 2, the 消息 tab.
        AppTestRunner.server.addMessage(user.getVendor_id(), 2, 1, map("title", "新功能上线", "desc", "", "url", ""));
        MainActivity main = start(MainActivity.class, new Intent());
        View dot = main.mTabHost.getTabWidget().getChildAt(2).findViewById(R.id.tab_reddot);

        List<String> texts = Screens.visibleTexts(main);
        assertTrue(texts.containsAll(Arrays.asList("首页", "订单", "消息", "我的")));
        assertEquals(0, main.getTabCurrent());
        // The dot is set only once the unread count answers, so wait for it rather than assert at
        // once.
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        assertFalse(Screens.visibleTexts(main).contains("提醒通知"));

        tap(main, "消息");
        assertEquals(2, main.getTabCurrent());
        assertTrue(Screens.visibleTexts(main).contains("提醒通知"));

        tap(main, "我的");
        assertEquals(3, main.getTabCurrent());
        // The name and the role are joined by two spaces.
        assertTrue(Screens.visibleTexts(main).contains(user.getName() + "  所有者"));
        assertTrue(Screens.visibleTexts(main).contains("设置"));
        // Opening 消息 shows only 提醒通知, so the kind-2 message is still unread and the dot stays.
        assertEquals(View.VISIBLE, dot.getVisibility());
        tap(main, "首页");
        assertEquals(0, main.getTabCurrent());
        assertFalse(Screens.visibleTexts(main).contains("设置"));
    }
}
