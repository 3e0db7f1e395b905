package com.uu.leasingcar.main.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tabs are fragments in an outside container. Each tab's fragment is created when its
 * tab is added, hidden unless it is the first, so what a tab fetches and registers for (the unread
 * count behind the 消息 dot) is there from the start. Switching tabs hides the old fragment and
 * shows the new one (never detaches), so the tab fragments get onHiddenChanged.
 */
public class TabFragmentHost extends TabHost implements TabHost.OnTabChangeListener {

    private final List<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabInfo mLastTab;

    static final class TabInfo {
        final String tag;
        final Fragment fragment;

        TabInfo(String tag, Fragment fragment) {
            this.tag = tag;
            this.fragment = fragment;
        }
    }

    /**
     * The TabHost's own content is an empty view; the fragment lives in the container.
     */
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before addTab, which uses the context, manager and container set here.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        // Finds @android:id/tabs and @android:id/tabcontent in the layout.
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // TabHost holds a single listener, so a later setOnTabChangedListener call would replace
        // this one and stop the fragment switching.
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(mContext));
        Fragment fragment = Fragment.instantiate(mContext, clss.getName(), args);
        FragmentTransaction ft = mFragmentManager.beginTransaction().add(mContainerId, fragment, tabSpec.getTag());
        // Only the first tab starts shown; every later tab is added hidden.
        if (!mTabs.isEmpty()) {
            ft.hide(fragment);
        }
        // commit is asynchronous, so the fragment is added on a later main-thread pass, not here.
        ft.commit();
        mTabs.add(new TabInfo(tabSpec.getTag(), fragment));
        // The first tab added becomes current through onTabChanged.
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = null;
        // Tags are compared with equals; with duplicate tags, the tab added last wins.
        for (TabInfo info : mTabs) {
            if (info.tag.equals(tabId)) {
                newTab = info;
            }
        }
        // An unknown tag, or the tab already current, changes nothing.
        if (newTab == null || newTab == mLastTab) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // On the first change there is no old tab, so only the show runs.
        if (mLastTab != null) {
            ft.hide(mLastTab.fragment);
        }
        ft.show(newTab.fragment);
        mLastTab = newTab;
        ft.commit();
    }
}
