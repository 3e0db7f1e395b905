/*
 * Shows one product received in its intent and offers a status-dependent action on it. Before
 * display, the product's spec names, vehicle category name and fleet name are filled from the
 * route, vehicle and fleet managers. A title-bar action appears only when the user holds
 * sPutProductInfo, and which one depends on the online status: edit when not on sale, request to
 * go offline when on sale, cancel that request while waiting to leave. The screen registers with
 * ProductDataManager and, when its product changes, reloads the stored copy and rebuilds the
 * content and the action.
 */
package com.uu.leasingcar.product.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.product.controller.fragment.ProductDetailFragment;
import com.uu.leasingcar.product.model.ProductDataManager;
import com.uu.leasingcar.product.model.bean.ProductBean;
import com.uu.leasingcar.product.model.bean.ProductSpecBean;
import com.uu.leasingcar.product.model.interfaces.ProductInterface;
import com.uu.leasingcar.product.utils.ProductUtils;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

import java.util.List;

public class ProductDetailActivity extends StaticWebActivity implements ProductInterface
{
    public static String sIntentBean = "detailBean";

    ProductDetailFragment mFragment;

    /**
     * Product shown here; replaced by the stored copy when a change for its id arrives and the
     * product is still found.
     */
    ProductBean bean;

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);

        // Must run before the fragment is built, since the fragment receives bean and the right
        // item is chosen from it.
        initIntent();

        mFragment = new ProductDetailFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);

        setTitle("产品详情");

        setupRightItem();

        // Paired with unregister in onDestroy, so change callbacks stop when the screen is
        // destroyed.
        ProductDataManager.getInstance().register(this);
	}

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ProductDataManager.getInstance().unregister(this);
    }

    private void initIntent()
    {
        // The extra may be missing, leaving bean null; then no names are filled and setupRightItem
        // adds nothing.
        this.bean = (ProductBean)getIntent().getSerializableExtra(sIntentBean);
        if (this.bean != null)
        {
            resetData(this.bean);
        }
    }

    /**
     * Changes the given bean in place, filling display names from local lookups, and returns the
     * same object. A lookup that finds nothing leaves the old value untouched; for example, a spec
     * whose spec_id has no route entry keeps its previous name.
     */
    private ProductBean resetData(ProductBean bean)
    {
        List<ProductSpecBean> specBeans = bean.getSpec();
        for (ProductSpecBean spec : specBeans)
        {
            RouteSpecDBModel model = RouteDataManager.getInstance().findRouteBean(spec.getSpec_id());
            if (model != null)
            {
                spec.setName(model.getName());
            }
        }

        VehicleCategoryBean categoryBean = VehicleDataManager.getInstance().findVehicleCategoryBean(bean.getBus_category_id());
        if (categoryBean != null)
        {
            bean.bus_category_name = categoryBean.getName();
        }

        FleetBean fleetBean = FleetDataManager.getInstance().findFleetBean(bean.getMotorcade_id());
        if (fleetBean != null)
        {
            bean.motorcade_name = fleetBean.getName();
        }

        bean.setSpecJsonString(null);

        return bean;
    }

    /**
     * Adds at most one title-bar item; nothing is added when bean is null, when the user lacks
     * sPutProductInfo, or when the status matches none of the three cases.
     */
    private void setupRightItem()
    {
        if (bean != null)
        {
            if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutProductInfo))
            {
                // Each status equals at most one of the three constants, so only one branch can
                // add an item.
                if (bean.getOnline_status().equals(ProductUtils.sProduct_online_unSale))
                {
                    addRightItemText("编辑", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The dialog warns that resubmitting an edited product sends it back
                            // for review; the edit screen opens from the dialog's listener, after
                            // the user has seen that warning.
                            DialogUtil.showAlter(ProductDetailActivity.this, "重新编辑提交后该产品需要进行重新审核", new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    Intent intent = new Intent(ProductDetailActivity.this, ProductEditActivity.class);

                                    // Passes the current bean, so editing starts from the names
                                    // that resetData filled in.
                                    intent.putExtra(ProductEditActivity.sIntentBean, bean);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                }

                else if (bean.getOnline_status().equals(ProductUtils.sProduct_online_onSale))
                {
                    addRightItemText("申请下架", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            DialogUtil.showAlter(ProductDetailActivity.this, "下架申请通过后，用户将无法购买该产品，但已售产品必须完成服务", new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // Success only shows a toast; the bean and the right item are
                                    // not updated here but in onProductDataChange.
                                    ProductDataManager.getInstance().asyncOffLineApply(bean.getId(), new DMListener<Boolean>()
                                    {
                                        @Override
                                        public void onFinish(Boolean data)
                                        {
                                            ToastUtils.showLongToast("已经申请");
                                        }

                                        @Override
                                        public void onError(String error)
                                        {
                                            // Keeps the base listener's error handling, then shows
                                            // the error text as a toast.
                                            super.onError(error);
                                            ToastUtils.showLongToast(error);
                                        }
                                    });
                                }

                            });

                        }
                    });
                }

                else if (bean.getOnline_status().equals(ProductUtils.sProduct_online_wait_leave))
                {
                    addRightItemText("取消下架", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            DialogUtil.showAlter(ProductDetailActivity.this, "确定取消下架申请？", new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // As with the offline request, only a toast follows; any
                                    // status change reaches the screen through
                                    // onProductDataChange.
                                    ProductDataManager.getInstance().asyncCancelOffLineApply(bean.getId(), new DMListener<Boolean>()
                                    {
                                        @Override
                                        public void onFinish(Boolean data)
                                        {
                                            ToastUtils.showLongToast("已取消");
                                        }

                                        @Override
                                        public void onError(String error)
                                        {
                                            super.onError(error);
                                            ToastUtils.showLongToast(error);
                                        }
                                    });
                                }

                            });

                        }
                    });
                }
            }
        }

    }

    @Override
    public void onProductDataChange(Long id)
    {
        // Ignores null ids and changes to other products.
        if (id != null && id.equals(this.bean.getId()))
        {
            // If the product is no longer found locally, the page keeps showing the last copy.
            ProductBean found = ProductDataManager.getInstance().findProductBean(this.bean.getId());
            if (found == null)
            {
                return;
            }
            this.bean = found;

            // Order matters: names are refilled before the fragment reloads with the bean, and the
            // right item is then rebuilt for a status that may have changed.
            resetData(this.bean);
            mFragment.reloadWebForData(this.bean);
            setupRightItem();
        }
    }
}
