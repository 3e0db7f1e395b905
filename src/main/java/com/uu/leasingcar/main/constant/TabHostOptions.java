/*
 * Defines the four bottom tabs in display order, each pairing a numeric code, a label, an icon
 * resource and the fragment class shown for that tab. MainActivity walks values() to build its
 * tabs, so declaration order sets each tab's position, and the label is also used as the tab's tag
 * when a tab is selected by tag. Changing a label therefore changes the tag, and reordering the
 * constants moves tabs, including the message tab that MainActivity expects at index 2.
 */
package com.uu.leasingcar.main.constant;

import com.uu.leasingcar.R;
import com.uu.leasingcar.main.controller.fragment.MainFragment;
import com.uu.leasingcar.message.controller.fragment.MessageFragment;
import com.uu.leasingcar.order.controller.fragment.OrderMainFragment;
import com.uu.leasingcar.user.controller.fragment.UserMainFragment;

public enum TabHostOptions {
    //0首页 1订单 2消息 3个人
    TAB_MAIN(0, "首页", R.drawable.tab_home, MainFragment.class), TAB_ORDER(1, "订单", R.drawable.tab_order, OrderMainFragment.class), TAB_MESSAGE(2, "消息", R.drawable.tab_message, MessageFragment.class), TAB_USER(3, "我的", R.drawable.tab_mine, UserMainFragment.class);

    private int code;
    private String name;
    private int icon;
    /**
     * Fragment class handed to the tab host, which creates the tab's content from it.
     */
    private Class tClass;

    TabHostOptions(int code, String name, int icon, Class tClass) {
        this.code = code;
        this.name = name;
        this.icon = icon;
        this.tClass = tClass;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Class getTClass() {
        return tClass;
    }
}
