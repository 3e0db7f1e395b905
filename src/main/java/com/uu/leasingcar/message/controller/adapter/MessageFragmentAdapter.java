/*
 * Builds the message list pages once, in the constructor, and serves them to the pager by
 * position, so the adapter holds three pages after construction and each page keeps the status it
 * was given at creation.
 */
package com.uu.leasingcar.message.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.uu.leasingcar.message.controller.fragment.MessageListFragment;
import com.uu.leasingcar.message.controller.fragment.MessagePushListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面的Adapter: 提醒通知 (type 1), 产品动态 (type 2), 资讯活动 (type 3). The pages are made
 * up front, in tab order, so MessageFragment can reach them through mFragments.
 */
public class MessageFragmentAdapter extends FragmentPagerAdapter {

    public List<MessageListFragment> mFragments = new ArrayList<>();

    public MessageFragmentAdapter(FragmentManager fm) {
        super(fm);
        MessageListFragment notice = new MessageListFragment();
        notice.setMessageStatus(1);
        mFragments.add(notice);
        // Types 2 and 3 both use the push list subclass; only the notice page uses the plain list.
        for (int type = 2; type <= 3; type++) {
            MessageListFragment push = new MessagePushListFragment();
            push.setMessageStatus(type);
            mFragments.add(push);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt page, so a position past the end of the list throws
        // IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
