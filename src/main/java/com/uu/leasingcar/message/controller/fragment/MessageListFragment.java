package com.uu.leasingcar.message.controller.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.MPListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.view.overscroll.OverScrollUtils;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.foundation.order.view.OrderDetailView;
import com.uu.leasingcar.R;
import com.uu.leasingcar.message.model.MessageDataManager;
import com.uu.leasingcar.message.model.bean.MessageBean;
import com.uu.leasingcar.message.model.bean.MessageViewBean;
import com.uu.leasingcar.message.utils.MessageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged message list for one status. mSince is the paging cursor, and 0 means the first page.
 */
public class MessageListFragment extends ListViewFragment {
    protected List<MessageBean> mDataList = new ArrayList<>();
    /**
     * Must be set through setMessageStatus before onCreateView, which runs the first fetch.
     */
    private Integer mStatus = 0;
    private LinearLayout mHeaderView;

    private Long mSince = 0L;

    private Map<Integer, MessageViewBean> viewMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackground(new ColorDrawable(getResources().getColor(R.color.background)));
        }
        // The view map must be filled before the first fetch, so that convert can find the content
        // types.
        setupViewBean();
        iniData(null);
        return view;
    }

    @Override
    protected void setupDecoration() {
    }

    @Override
    protected void setupHeadView(LinearLayout layout) {
        mHeaderView = layout;
        ImageView imageView = new ImageView(getContext());
        imageView.setBackground(getResources().getDrawable(R.mipmap.new_message));
        layout.addView(imageView);
        layout.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoRefresh();
            }
        });
    }

    public void showNewMessageTag() {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(View.VISIBLE);
        }
    }

    public void hiddenNewMessageTag() {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setMessageStatus(Integer status) {
        mStatus = status;
    }

    private void iniData(final DMListener<Boolean> listener) {
        // Pages of 20; the second value in the callback is the cursor for the next page.
        MessageDataManager.getInstance().asyncFetchMessage(mStatus, 20, mSince, new MPListener<List<MessageBean>, Long>() {
            @Override
            public void onFinish(List<MessageBean> data, Long since) {
                // With cursor 0 the list is replaced (first load or refresh) and the new-message
                // tag is hidden; otherwise the page is appended.
                if (mSince == 0) {
                    mDataList.clear();
                    hiddenNewMessageTag();
                }
                mDataList.addAll(data);
                mAdapter.notifyDataSetChanged();
                mSince = since;
                if (listener != null) {
                    listener.onFinish(true);
                }
                showEmptyViewIfNeed();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils.showLongToast(error);
                if (listener != null) {
                    listener.onFinish(false);
                }
            }
        });
    }

    @Override
    public CommonAdapter fetchAdapter() {
        return new CommonAdapter<MessageBean>(getContext(), R.layout.item_message, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final MessageBean bean, int position) {
                ImageView iv_new = holder.getView(R.id.iv_new);
                iv_new.setVisibility(View.GONE);
                final OrderDetailView view = holder.getView(R.id.order_detail);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_date = holder.getView(R.id.tv_date);
                // create_time is in seconds and is multiplied by 1000 to get milliseconds.
                tv_date.setText(TimeUtils.timeFormat(bean.getCreate_time() * 1000, "yyyy.MM.dd HH:mm"));

                // Content types with no MessageViewBean get no title or detail, and tapping them
                // does nothing.
                final MessageViewBean viewBean = viewMap.get(bean.getContentType());
                if (viewBean != null) {
                    // The view bean is shared by every row of the same type, so the content is
                    // written again before each use, including again on click.
                    viewBean.noticeValue = bean.getContent();
                    tv_title.setText(viewBean.fetchTitle());
                    view.setupViewData(createMap(viewBean));
                } else {
                    tv_title.setText("");
                    view.setupViewData(null);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewBean != null) {
                            viewBean.noticeValue = bean.getContent();
                            viewBean.starIntentIfNeed(getContext());
                        }
                    }
                });
            }
        };
    }

    private LinkedHashMap<String, String> createMap(MessageViewBean bean) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        List<String> titles = bean.fetchContentTitles();
        for (String title : titles) {
            String value = bean.fetchValueStringForName(title);
            map.put(title, value);
        }
        return map;
    }

    @Override
    protected void setupOverLayoutConfig() {
        OverScrollUtils.defaultConfig(overScroll);

    }

    @Override
    protected void onDoRefresh() {
        // The cursor is reset so the next result replaces the list instead of being added to it.
        mSince = 0L;
        iniData(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                overScroll.refreshComplete();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                overScroll.refreshComplete();
            }
        });
    }

    @Override
    protected void onMoreLoading() {
        super.onMoreLoading();
        iniData(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                overScroll.loadMoreComplete();
            }

            @Override
            public void onError(String error) {
                overScroll.loadMoreComplete();
            }
        });
    }

    private void setupViewBean() {
        viewMap.clear();
        viewMap.putAll(MessageUtils.fetchAllMessageBean());
    }
}
