/*
 * Main screen: a fragment tab host built from TabHostOptions, with a red-dot badge on the message
 * tab. The activity registers with MessageDataManager on create and unregisters on destroy, so
 * while it lives each unread-count change reaches messageCountChange, which shows or hides the
 * badge. Each tab indicator is inflated from one shared item layout and filled with that option's
 * icon and label.
 */
package com.uu.leasingcar.main.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.uu.foundation.common.base.activity.ResultCallBackActivity;
import com.uu.leasingcar.R;
import com.uu.leasingcar.main.constant.TabHostOptions;
import com.uu.leasingcar.main.view.TabFragmentHost;
import com.uu.leasingcar.message.model.MessageDataManager;
import com.uu.leasingcar.message.model.interfaces.MessageCountInterface;

import java.lang.ref.WeakReference;

/**
 * 功能描述：主界面
 * 1.首页
 * 2.订单界面
 * 3.消息界面
 * 4.个人信息页面
 */

public class MainActivity extends ResultCallBackActivity implements MessageCountInterface {

    public TabFragmentHost mTabHost;
    /**
     * Red-dot view inside the third tab indicator, the message tab, shown or hidden by
     * doSetBadgeView.
     */
    private View messageBadgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_main);
        // Paired with unregister in onDestroy so the manager stops calling back into this activity
        // once it is gone.
        MessageDataManager.getInstance().register(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageDataManager.getInstance().unregister(this);
    }

    @Override
    protected boolean showBackIcon() {
        return false;
    }

    private void initUI() {
        initTab();
    }

    private void initTab(){
        mTabHost = findViewById(R.id.tab_host);
        // setup must run before any addTab; tab_content is the container that receives each tab's
        // fragment.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        mTabHost.getTabWidget().setDividerDrawable(R.color.transparent);
        for (TabHostOptions options : TabHostOptions.values()) {
            // The option's label serves as both the tab tag and the indicator text; the first
            // tab's click handler selects by this tag.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(options.getName()).setIndicator(getTabItemView(options));
            mTabHost.addTab(tabSpec, options.getTClass(), null);
        }
        // The click listener holds the host only weakly and does nothing if it has been collected.
        final WeakReference<TabFragmentHost> weakTabHost = new WeakReference<>(mTabHost);
        // Replaces the default click handling of the first indicator with an explicit switch to
        // the home tab by its tag.
        mTabHost.getTabWidget().getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabFragmentHost host = weakTabHost.get();
                if(host != null) {
                    host.setCurrentTabByTag(TabHostOptions.TAB_MAIN.getName());
                }
            }
        });
        // Index 2 is TAB_MESSAGE given the enum order; its indicator's tab_reddot view becomes the
        // badge.
        messageBadgeView = mTabHost.getTabWidget().getChildAt(2).findViewById(R.id.tab_reddot);
    }

    private View getTabItemView(TabHostOptions options){
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null);
        ImageView imageView = view.findViewById(R.id.tab_image_view);
        imageView.setImageResource(options.getIcon());
        TextView textView = view.findViewById(R.id.tab_text_view);
        textView.setText(options.getName());
        return view;
    }

    /**
     * Returns the selected tab's index, which follows TabHostOptions declaration order because
     * tabs were added in that order.
     */
    public int getTabCurrent(){
        return mTabHost.getCurrentTab();
    }

    /**
     * Shows the view for any positive count and sets it GONE for zero or a negative count; the
     * number itself is never displayed.
     */
    public static void doSetBadgeView(int badgeNum, View containerView) {
        if (badgeNum > 0) {
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void messageCountChange() {
        // The badge always reflects the manager's current unread total rather than any value
        // passed in.
        int count = MessageDataManager.getInstance().getUnreadCount();
        doSetBadgeView(count, messageBadgeView);
    }
}
