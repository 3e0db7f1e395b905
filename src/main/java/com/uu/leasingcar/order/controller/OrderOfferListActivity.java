/*
 * Shows the current user's pending quote requests (order intents) as a list, with per-row quote,
 * ignore and detail actions, an ignore-all action, a switch for whether the user receives such
 * requests, and pull-to-refresh and load-more. Every load goes through initData, which asks
 * OrderDataManager for the page held in mPage and writes the result into mDataList, the same list
 * the adapter renders. mPage is shared state: 0 makes a load replace the list, and any other value
 * makes it append. The activity registers with OrderDataManager while alive, so a data-change
 * notice from there reloads the first page.
 */
package com.uu.leasingcar.order.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.view.itemDecoration.ItemDecoration;
import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.foundation.common.view.overscroll.OverScrollUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.interfaces.OrderIntentInterface;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.db.OrderIntentBean;
import com.uu.leasingcar.order.utils.OrderIntentUtils;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderOfferListActivity extends BasicBarActivity implements OrderIntentInterface {
    @BindView(R.id.tv_all_ignore)
    TextView tvAllIgnore;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.overScroll)
    OverScrollLayout overScroll;

    /**
     * The adapter holds this exact list, so every change here must be followed by a notify call on
     * mAdapter for the rows to update.
     */
    private List<OrderIntentBean> mDataList = new ArrayList<>();
    MultiItemTypeAdapter mAdapter;

    /**
     * Either 0 (first page) or the id of the last loaded row, as set by onMoreLoading; initData
     * passes it straight to the fetch.
     */
    private Integer mPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_offer_list);
        ButterKnife.bind(this);
        initData(null);
        initUI();
        // Paired with the unregister in onDestroy; while registered, onOrderIntentDataChange
        // reloads the list from page 0.
        OrderDataManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OrderDataManager.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initUI() {
        setTitle("待报价");
        addRightItemText("历史", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderOfferListActivity.this, OrderHistoryListActivity.class);
                OrderOfferListActivity.this.startActivity(intent);
            }
        });

        // The adapter is built over mDataList, so later loads only need to fill that list and
        // notify.
        MultiItemTypeAdapter adapter = fetchAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(this, 1));
        adapter.notifyDataSetChanged();
        mAdapter = adapter;

        tvAllIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showAlter(OrderOfferListActivity.this, "确定忽略全部报价？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderOfferListActivity.this.allIgnoreAction();
                    }
                });
            }
        });

        // The switch mirrors the user's stored flag: 0 leaves it unchecked and any other value
        // checks it.
        UserDataManager.getInstance().asyncFetchUserInfo(UserUtils.currentUid(), new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {
                if (data.getReceive_intent_order() == 0) {
                    switch1.setChecked(false);
                } else {
                    switch1.setChecked(true);
                }
            }
        });

        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Kept so the error path below can detach this listener, revert the switch, and
                // attach the same listener again.
                final CompoundButton.OnCheckedChangeListener self = this;
                UserDataManager.getInstance().asyncPutReceiveIntent(isChecked, new DMListener<Boolean>() {
                    @Override
                    public void onFinish(Boolean data) {

                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        ToastUtils.showLongToast(error);
                        // The switch is reverted with this listener off, so the revert sends no
                        // request of its own.
                        switch1.setOnCheckedChangeListener(null);
                        switch1.setChecked(!isChecked);
                        switch1.setOnCheckedChangeListener(self);
                    }
                });
            }
        });

        setupOverLayout();
    }

    /**
     * 按当前分页加载待报价数据
     */
    private void initData(final DMListener<Boolean> listener) {
        // On success, page 0 clears the list first, so a refresh replaces rows while later pages
        // append. The optional listener gets true on success and false on error, so callers such
        // as onDoRefresh can end their spinner either way.
        OrderDataManager.getInstance().asyncFetchOrderIntent(mPage, new DMListener<List<OrderIntentBean>>() {
            @Override
            public void onFinish(List<OrderIntentBean> data) {
                if (mPage == 0) {
                    mDataList.clear();
                }
                mDataList.addAll(data);
                mAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onFinish(true);
                }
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

    /**
     * 处理 listView 的 adapter
     */
    private MultiItemTypeAdapter fetchAdapter() {
        // Each row is bound from its bean: shared fields through OrderIntentUtils, then three
        // click targets, a fixed status label, and permission-based hiding of the action buttons.
        return new CommonAdapter<OrderIntentBean>(this, R.layout.item_list_offer, mDataList) {
            @Override
            protected void convert(final ViewHolder holder, final OrderIntentBean bean, final int position) {
                OrderIntentUtils.setupListViewItem(OrderOfferListActivity.this, holder, bean);
                TextView tv_offer = holder.getView(R.id.tv_offer);
                tv_offer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderOfferListActivity.this, OrderOfferInputActivity.class);
                        // The quote screen and the detail screen below both receive the request id
                        // under OrderOfferInputActivity's extra key.
                        intent.putExtra(OrderOfferInputActivity.sIntentValueKey, bean.getId());
                        OrderOfferListActivity.this.startActivity(intent);
                    }
                });

                TextView tv_ignore = holder.getView(R.id.tv_ignore);
                tv_ignore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showAlter(OrderOfferListActivity.this, "确定忽略该报价？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row's position now, not at bind time: rows above may have
                                // been removed since; ignoreAction removes that index.
                                OrderOfferListActivity.this.ignoreAction(bean.getId(), holder.getAdapterPosition());
                            }
                        });
                    }
                });

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderOfferListActivity.this, OrderDetailOfferActivity.class);
                        intent.putExtra(OrderOfferInputActivity.sIntentValueKey, bean.getId());
                        OrderOfferListActivity.this.startActivity(intent);
                    }
                });

                TextView tv_status = holder.getView(R.id.tv_status);
                tv_status.setText("报价中");
                tv_status.setTextColor(OrderOfferListActivity.this.getResources().getColor(R.color.orange));

                // Without the sPutOrderInfo permission the row keeps only its detail click; the
                // quote and ignore buttons are hidden.
                if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutOrderInfo) == false) {
                    tv_ignore.setVisibility(View.GONE);
                    tv_offer.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * 忽略一条
     *
     * @param id       id
     * @param position 位置
     */
    private void ignoreAction(Long id, final Integer position) {
        // The loading indicator stays up until the server answers. Only after success is the row
        // at position removed, and only that row is animated out; for rows [A, B, C], ignoring B
        // at position 1 leaves [A, C]. On error the list is left as it was.
        showLoading();
        OrderDataManager.getInstance().asyncOrderIntentIgnoreOne(id, new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                OrderOfferListActivity.this.dismissLoading();
                mDataList.remove(position.intValue());
                mAdapter.notifyItemRemoved(position);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                OrderOfferListActivity.this.dismissLoading();
                ToastUtils.showLongToast(error);
            }
        });
    }

    /**
     * 忽略全部
     */
    private void allIgnoreAction() {
        // The list is cleared only after the server confirms; on error the rows stay and the
        // message is shown.
        showLoading();
        OrderDataManager.getInstance().asyncOrderIntentIgnoreAll(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                OrderOfferListActivity.this.dismissLoading();
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                OrderOfferListActivity.this.dismissLoading();
                super.onError(error);
                ToastUtils.showLongToast(error);
            }
        });
    }

    protected void setupOverLayout() {
        // Pull-down maps to onDoRefresh and pull-up maps to onMoreLoading.
        OverScrollUtils.defaultConfig(overScroll);
        overScroll.setOnRefreshListener(new OverScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OrderOfferListActivity.this.onDoRefresh();
            }

            @Override
            public void onLoading() {
                OrderOfferListActivity.this.onMoreLoading();
            }
        });
    }

    /**
     * 刷新数据
     */
    protected void onDoRefresh() {
        // Resetting to 0 makes initData clear and replace the list. refreshComplete runs on
        // failure as well, because initData reports failure through onFinish(false).
        mPage = 0;
        initData(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                overScroll.refreshComplete();
            }
        });
    }

    /**
     * 更多
     */
    protected void onMoreLoading() {
        // The next page is keyed by the id of the last row shown. For example, a last row with id
        // 57 sets mPage to 57 and the result is appended. An empty list falls back to 0, so that
        // load replaces the list.
        int size = mDataList.size();
        if (size > 0) {
            OrderIntentBean bean = mDataList.get(size - 1);
            mPage = bean.getId().intValue(); // 以最后一条的 id 作为分页位置
        } else {
            mPage = 0;
        }
        initData(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                overScroll.loadMoreComplete();
            }
        });
    }

    /**
     * Called by OrderDataManager while this activity is registered.
     */
    @Override
    public void onOrderIntentDataChange() {
        this.onDoRefresh();
    }
}
