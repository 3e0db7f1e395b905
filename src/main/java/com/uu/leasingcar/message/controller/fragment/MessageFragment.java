package com.uu.leasingcar.message.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.SizeUtils;
import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;
import com.uu.leasingcar.main.constant.TabHostOptions;
import com.uu.leasingcar.main.controller.fragment.TabBaseFragment;
import com.uu.leasingcar.message.controller.adapter.MessageFragmentAdapter;
import com.uu.leasingcar.message.model.MessageDataManager;
import com.uu.leasingcar.message.model.interfaces.MessageDataInterface;

import java.util.Arrays;
import java.util.List;

/**
 * Message tab with three pages. The counts on the tab bar are unread counts, and they are
 * subtracted from the global unread total when a page is viewed.
 */
public class MessageFragment extends TabBaseFragment implements MessageDataInterface {
    @BindView(R.id.spaceItemView2)
    SpaceItemView spaceItemView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MessageFragmentAdapter mAdapter;
    private List<String> mTitles;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message, null);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initUI();
        // Registered after the views are bound so that messageDataNeedChange can touch them; it is
        // unregistered in onDestroyView.
        MessageDataManager.getInstance().register(this);
        return view;
    }

    //When hidden, mark the selected tab's messages as read
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Integer selectIndex = spaceItemView.currentSelectIndex();
            // Index 0 is left out here; its count is cleared by onItemWillDisplay when that page
            // is shown.
            if (selectIndex > 0) {
                int count = spaceItemView.getNumForPosition(selectIndex);
                // The global total is lowered before the tab count is cleared, because the count
                // being subtracted is read from the tab.
                MessageDataManager.getInstance().cutReadCount(count);
                spaceItemView.setNumForPosition(0, selectIndex);
            }
        }
    }

    Unbinder unbinder;

    private void initUI() {
        String[] titles = {"提醒通知", "产品动态", "资讯活动"};
        mTitles = Arrays.asList(titles);
        spaceItemView.setTitles(mTitles);
        spaceItemView.mLineMargin = SizeUtils.dp2px(getContext(), 30);

        spaceItemView.mItemViewClick = new SpaceItemView.SpaceItemViewClick() {
            @Override
            public void onItemViewClick(int position) {
                viewPager.setCurrentItem(position);
            }
        };
        spaceItemView.mItemViewDelegate = new SpaceItemView.SpaceItemViewDelegate() {
            @Override
            public void onItemWillDisplay(int position, int count) {
                spaceItemView.setNumForPosition(0, position);
                MessageDataManager.getInstance().cutReadCount(count);
            }
        };
        MessageFragmentAdapter adapter = new MessageFragmentAdapter(getActivity().getSupportFragmentManager());
        // A limit of 1 still keeps all three pages alive while the middle page is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                spaceItemView.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mAdapter = adapter;
    }

    private void initData() {
        MessageDataManager.getInstance().asyncFetchMessageCount(new DMListener<List<Long>>() {
            @Override
            public void onFinish(List<Long> data) {
                // The server must return exactly one count per tab, in tab order; any other size
                // is ignored, as are counts that arrive after the view is gone.
                if (data == null || data.size() != 3 || spaceItemView == null) {
                    return;
                }
                int i = 0;
                int allCount = 0;
                for (Long datum : data) {
                    Integer oldCount = spaceItemView.getNumForPosition(i);
                    // The new-message tag shows only when the count is non-zero and differs from
                    // the one shown now. For example, a count going from 2 to 5 shows it, and 5 to
                    // 5 does not.
                    if (datum != 0 && datum.intValue() != oldCount) {
                        // Assumes the adapter's fragments are in tab order and already created.
                        MessageListFragment listFragment = mAdapter.mFragments.get(i);
                        listFragment.showNewMessageTag();
                    }
                    spaceItemView.setNumForPosition(datum.intValue(), i++);
                    // The total is the sum of all three counts, for example 2+0+3=5; it replaces
                    // the global unread count.
                    allCount += datum;
                }
                MessageDataManager.getInstance().setUnreadCount(allCount);
            }
        });
    }

    @Override
    protected TabHostOptions myOption() {
        return TabHostOptions.TAB_MESSAGE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MessageDataManager.getInstance().unregister(this);
    }


    @Override
    public void messageDataNeedChange() {
        initData();
    }
}
