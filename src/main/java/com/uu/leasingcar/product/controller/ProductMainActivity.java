/*
 * Shows charter-car products as two linked lists: a left column of vehicle categories, led by a
 * placeholder "all" entry, and a right list of products filtered by that category and by one of
 * three tabs (on sale, not on sale, rejected). The selection lives in mSelectCategoryId and
 * mSelectPosition, and every change of either reruns fetchData, which refills mDataList from
 * ProductDataManager's stored data and updates the rejected-count badge. Server fetches start in
 * initData and on pull-to-refresh. Between onCreate and onDestroy the activity listens to
 * ProductDataManager, so any product change rebuilds the list.
 */
package com.uu.leasingcar.product.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.SizeUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.view.itemDecoration.ItemDecoration;
import com.uu.foundation.common.view.itemDecoration.ItemLineDecoration;
import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.foundation.common.view.overscroll.OverScrollUtils;
import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.product.model.ProductDataManager;
import com.uu.leasingcar.product.model.bean.ProductBean;
import com.uu.leasingcar.product.model.interfaces.ProductInterface;
import com.uu.leasingcar.product.utils.ProductUtils;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductMainActivity extends BasicBarActivity implements ProductInterface {

    /**
     * Category rows for the left list; index 0 is always the placeholder "all" entry added by
     * fetchVehicleData, and the left adapter holds this same list instance.
     */
    private List<VehicleCategoryBean> mLeftTitles = new ArrayList<>();
    /**
     * Selected tab index from spaceItemView: 0 on sale, 1 not on sale, 2 rejected; it picks the
     * query in fetchData and decides whether rows show an audit icon.
     */
    private Integer                   mSelectPosition     = 0;
    /**
     * Id of the highlighted category, passed to every product query and to the add screen; -1
     * means the "all" entry.
     */
    private Long                      mSelectCategoryId;

    /**
     * Backing list of the right adapter; fetchData clears and refills it in place so the adapter
     * keeps seeing the same instance.
     */
    private List<ProductBean> mDataList = new ArrayList<>();

    @BindView(R.id.left_recyclerView)
    RecyclerView leftRecyclerView;

    @BindView(R.id.spaceItemView)
    SpaceItemView spaceItemView;

    @BindView(R.id.right_recyclerView)
    RecyclerView rightRecyclerView;

    @BindView(R.id.overScroll)
    OverScrollLayout overScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_main);
        // Binding must come first, because initData already touches spaceItemView and
        // rightRecyclerView through fetchData.
        ButterKnife.bind(this);

        initData();
        initUI();
        // Registration follows the first load; onProductDataChange then rebuilds the list until
        // onDestroy unregisters this activity.
        ProductDataManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProductDataManager.getInstance().unregister(this);
    }

    private void initData() {
        // The server request is asynchronous and its result is ignored here, so the fetchData call
        // below reads whatever ProductDataManager already holds.
        fetchProductData(null);
        fetchVehicleData();

        // Always true, because fetchVehicleData puts the "all" entry first, so the initial
        // selection is id -1.
        if (mLeftTitles.size() > 0) {
            VehicleCategoryBean categoryBean = mLeftTitles.get(0);
            mSelectCategoryId = categoryBean.getId();
        }

        fetchData(null);
    }

    private void fetchVehicleData() {
        // Clearing first keeps repeated calls from duplicating rows; the "all" entry is re-added
        // ahead of the stored categories.
        mLeftTitles.clear();
        mLeftTitles.add(createAllCategory());
        List<VehicleCategoryBean> list = VehicleDataManager.getInstance().fetchAllVehicleCategoryList();
        mLeftTitles.addAll(list);
    }

    /**
     * Asks ProductDataManager to reload products and reports only success (true) or failure
     * (false) to dmListener, which may be null; the fetched string itself is discarded.
     */
    private void fetchProductData(DMListener<Boolean> dmListener) {

        ProductDataManager.getInstance().asyncFetchProductList(new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                if (dmListener != null) {
                    dmListener.onFinish(true);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);

                if (dmListener != null) {
                    dmListener.onFinish(false);
                }
            }
        });
    }

    /**
     * Rebuilds mDataList synchronously from stored products for the current category and tab, then
     * notifies the adapter and dmListener and updates the badge. For example, tab 2 with category
     * 5 queries the audit-failed products of category 5.
     */
    private void fetchData(DMListener<Boolean> dmListener) {
        mDataList.clear();

        List<ProductBean> dataList;
        if (mSelectPosition == 2) {
            dataList = ProductDataManager.getInstance().fetchProductBean(mSelectCategoryId, ProductUtils.sProduct_audit_fail, null);
        } else if (mSelectPosition == 1) {
            dataList = ProductDataManager.getInstance().fetchUnSaleProductBean(mSelectCategoryId);
        } else {
            dataList = ProductDataManager.getInstance().fetchOnSaleProductBean(mSelectCategoryId);
        }

        mDataList.addAll(dataList);
        // The adapter is still null during the first call from initData, because initUI only sets
        // it afterwards.
        if (rightRecyclerView.getAdapter() != null) {
            rightRecyclerView.getAdapter().notifyDataSetChanged();
        }

        if (dmListener != null) {
            dmListener.onFinish(true);
        }

        setupRedCount();
    }

    /**
     * Builds the placeholder "all" (全部) row with id -1, which never comes from the vehicle store.
     */
    private VehicleCategoryBean createAllCategory() {
        VehicleCategoryBean vehicleCategoryBean = new VehicleCategoryBean();
        vehicleCategoryBean.setId(-1L);
        vehicleCategoryBean.setName("全部");
        return vehicleCategoryBean;
    }

    /**
     * Matches the placeholder by its -1 id; getId() must be non-null, because the Long is unboxed
     * for the comparison.
     */
    private boolean isAllCategory(VehicleCategoryBean categoryBean) {
        return categoryBean.getId() == -1;
    }

    private void initUI() {
        setTitle("包车产品");
        boolean hasPermission = PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sAddProductInfo);
        // 有添加权限
        if (hasPermission) {
            // The add screen receives the current category id, which is -1 while "all" is
            // selected.
            addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProductMainActivity.this, ProductAddActivity.class);
                    intent.putExtra(ProductAddActivity.sIntentVehicleCategoryIdKey, mSelectCategoryId);
                    startActivity(intent);
                }
            });
        }
        setupSpaceItemView();
        setupLeftRecyclerView();
        setupRightRecyclerView();
    }

    private void setupSpaceItemView() {
        String[] titles = {"已上架", "未上架", "已拒绝"};
        // Tab order fixes the meaning of mSelectPosition: 0 on sale, 1 not on sale, 2 rejected.
        spaceItemView.setTitles(Arrays.asList(titles));
        spaceItemView.mLineMargin = SizeUtils.dp2px(this, 20);
        spaceItemView.mItemViewClick = new SpaceItemView.SpaceItemViewClick() {
            @Override
            public void onItemViewClick(int position) {
                // Only the tab changes; the category selection is kept and the list is reloaded
                // for both together.
                mSelectPosition = position;
                fetchData(null);
            }
        };
        setupRedCount();
    }

    /**
     * Puts the number of audit-failed products in the selected category on the third tab. This is
     * the same query fetchData uses for tab 2, so the badge matches that tab's list.
     */
    private void setupRedCount() {
        List<ProductBean> unAuditBean = ProductDataManager.getInstance().fetchProductBean(mSelectCategoryId, ProductUtils.sProduct_audit_fail, null);

        spaceItemView.setNumForPosition(unAuditBean.size(), 2);
    }

    private void setupLeftRecyclerView() {
        final MultiItemTypeAdapter adapter = fetchAdapter();
        leftRecyclerView.setAdapter(adapter);
        leftRecyclerView.addItemDecoration(new ItemLineDecoration(this, LinearLayout.VERTICAL));
        adapter.notifyDataSetChanged();
    }

    private MultiItemTypeAdapter fetchAdapter() {

        return new CommonAdapter<VehicleCategoryBean>(this, R.layout.item_product_title, mLeftTitles) {
            @Override
            protected void convert(ViewHolder holder, final VehicleCategoryBean o, int position) {
                final TextView tv_title = holder.getView(R.id.tv_title);
                tv_title.setText(o.getName());

                // The selected row gets the background color and all others white;
                // mSelectCategoryId is null only if no category was ever chosen.
                if (mSelectCategoryId != null && mSelectCategoryId.equals(o.getId())) {
                    tv_title.setBackgroundColor(getResources().getColor(R.color.background));
                } else {
                    tv_title.setBackgroundColor(getResources().getColor(R.color.white));
                }

                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repainting the whole left list moves the highlight, then fetchData
                        // reloads the products for the new category on the current tab.
                        mSelectCategoryId = o.getId();
                        notifyDataSetChanged();
                        fetchData(null);
                    }
                });
            }
        };
    }

    private void setupRightRecyclerView() {
        // Pull-to-refresh runs doRefresh, which is responsible for calling refreshComplete.
        OverScrollUtils.defaultRefreshConfig(overScroll);
        overScroll.setOnRefreshListener(new OverScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRefresh();
            }

            @Override
            public void onLoading() {
            }
        });

        final MultiItemTypeAdapter adapter = fetchRightAdapter();
        rightRecyclerView.setAdapter(adapter);
        rightRecyclerView.addItemDecoration(new ItemDecoration(this, LinearLayout.VERTICAL));
        adapter.notifyDataSetChanged();
    }

    private MultiItemTypeAdapter fetchRightAdapter() {

        return new CommonAdapter<ProductBean>(this, R.layout.item_product, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final ProductBean o, final int position) {
                // do view click
                View backView = holder.getView(R.id.cl_back_view);
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ProductMainActivity.this, ProductDetailActivity.class);
                        // The detail screen gets the product bean itself as an extra.
                        intent.putExtra(ProductDetailActivity.sIntentBean, o);
                        startActivity(intent);
                    }
                });

                // set value
                TextView name = holder.getView(R.id.tv_car_name);

                FleetDataManager manager = FleetDataManager.getInstance();
                // The car name comes from the fleet the product belongs to; when that fleet is not
                // stored, the text view is not set.
                FleetBean bean = manager.findFleetBean(o.getMotorcade_id());
                if (bean != null) {
                    name.setText(bean.getName());
                }

                TextView money = holder.getView(R.id.tv_money);
                // LongUtils.toCurrency formats min_price; a null price leaves the field untouched.
                if (o.getMin_price() != null) {
                    money.setText(LongUtils.toCurrency(o.getMin_price()));
                }

                ImageView status = holder.getView(R.id.iv_status);
                // The audit icon appears only on the not-on-sale tab, choosing wait-audit or
                // audited by status; getStatus() must be non-null there.
                if (mSelectPosition == 1) {
                    if (o.getStatus().equals(ProductUtils.sProduct_wait_audit)) {
                        status.setBackground(getResources().getDrawable(R.mipmap.wait_audited));
                    } else {
                        status.setBackground(getResources().getDrawable(R.mipmap.audited));
                    }
                    status.setVisibility(View.VISIBLE);
                } else {
                    status.setVisibility(View.GONE);
                }

                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Delete permission is checked on each long press, so a change takes
                        // effect without rebinding.
                        boolean hasPermission = PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sDelProductInfo);
                        if (hasPermission) {
                            String[] listString = new String[] {"删除"};
                            NormalListDialog listDialog = DialogUtil.alterListDialog(ProductMainActivity.this, listString);
                            listDialog.setOnOperItemClickL(new OnOperItemClickL() {
                                @Override
                                public void onOperItemClick(AdapterView<?> parent, View view, int subPosition, long id) {
                                    // The dialog has one entry, so any item click sends the delete
                                    // request for this product's id.
                                    ProductDataManager.getInstance().delProductRequest(o.getId(), new DMListener<String>() {
                                        @Override
                                        public void onFinish(String data) {
                                            // The row is looked up now, as the list may have
                                            // changed since it was bound.
                                            int index = mDataList.indexOf(o);
                                            if (index >= 0) {
                                                mDataList.remove(index);
                                                rightRecyclerView.getAdapter().notifyItemRemoved(index);
                                            }
                                        }

                                        @Override
                                        public void onError(String error) {
                                            // On failure the list stays as it is and the error
                                            // text is shown.
                                            super.onError(error);
                                            ToastUtils.showLongToast(error);
                                        }
                                    });
                                }
                            });
                            // Consumed when the dialog is shown, so no click follows.
                            return true;
                        }
                        // Without delete permission the press is not consumed.
                        return false;
                    }
                });
            }
        };
    }

    /**
     * Reloads from the server and, only on success, rebuilds the list from stored data;
     * refreshComplete is called on both paths, so the pull indicator stops either way.
     */
    private void doRefresh() {
        fetchProductData(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                if (data) {
                    // 刷新成功
                    fetchData(new DMListener<Boolean>() {
                        @Override
                        public void onFinish(Boolean data) {
                            overScroll.refreshComplete();
                        }
                    });
                } else {
                    overScroll.refreshComplete();
                }
            }
        });
    }


    @Override
    public void onProductDataChange(Long id) {
        // The changed id is ignored; any change reloads the whole list for the current selection.
        fetchData(null);
    }
}
