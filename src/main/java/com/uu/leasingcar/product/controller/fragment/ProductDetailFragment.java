/*
 * Shows one product in a web page from mBean, which the caller sets before loading. When the page
 * finishes loading, peak-season entries that lack a name get one from the peak store, and the bean
 * is sent to the page as JSON through executeLoadDataJs. reloadWebForData swaps in a new bean and
 * sends it again, and the fragment is registered with ProductDataManager from onCreateView until
 * onDestroy.
 */
package com.uu.leasingcar.product.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.peak.model.PeakDataManager;
import com.uu.leasingcar.peak.model.db.PeakDBModel;
import com.uu.leasingcar.product.model.ProductDataManager;
import com.uu.leasingcar.product.model.bean.ProductBean;
import com.uu.leasingcar.product.model.bean.ProductPeakBean;
import com.uu.leasingcar.product.model.bean.ProductSpecBean;

import java.util.List;

public class ProductDetailFragment extends StaticWebFragment {
    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_detail;
    }

    /**
     * True once the current bean has been sent; reloadWebForData clears it so that the next call
     * sends the new bean.
     */
    private boolean mDataLoaded = false;

    ///////////////////////////
    // 前置参与Web的参数      //
    /////////////////////////////
    public ProductBean mBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Paired with the unregister call in onDestroy, so registration lasts as long as the
        // fragment's view has been created and the fragment is not destroyed.
        ProductDataManager.getInstance().register(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProductDataManager.getInstance().unregister(this);
    }

    @Override
    protected void onWebViewLoadFinish() {
        // Sends the data at most once per bean, and only when a bean is present; the empty-view
        // toggle below still runs on every call.
        if (!mDataLoaded && mBean != null) {
            supplementBeanDataIfNeed();

            String dataString = JSONUtils.toJson(mBean);
            executeLoadDataJs(dataString);

            mDataLoaded = true;
        }
        // A null bean shows the empty view; any bean, sent now or earlier, hides it.
        showEmptyView(mBean == null);
    }

    /**
     * Changes mBean in place. For each spec, entries in both the peak_season and
     * half_day_peak_season lists that have an id but an empty name get the name of the stored peak
     * with that id. An entry whose peak cannot be found keeps its empty name, and null lists are
     * skipped.
     */
    private void supplementBeanDataIfNeed() {
        List<ProductSpecBean> specBeans = mBean.getSpec();

        // A null or empty spec list leaves the bean unchanged.
        if (mBean.getSpec() != null && specBeans.size() > 0) {
            for (ProductSpecBean bean : specBeans) {
                // 处理旺季
                if (bean.getPeak_season() != null) {
                    List<ProductPeakBean> productPeakBeans = bean.getPeak_season();
                    for (ProductPeakBean productPeakBean : productPeakBeans) {
                        if (TextUtils.isEmpty(productPeakBean.getName()) && productPeakBean.getId() != null) {
                            PeakDBModel peakBean = PeakDataManager.getInstance().findPeakBean(productPeakBean.getId());
                            if (peakBean != null) {
                                productPeakBean.setName(peakBean.getName());
                            }
                        }
                    }
                }

                // 处理旺季（半日租）
                List<ProductPeakBean> halfDayPeakBeans = bean.getHalf_day_peak_season();
                if (halfDayPeakBeans != null) {
                    for (ProductPeakBean productPeakBean : halfDayPeakBeans) {
                        if (TextUtils.isEmpty(productPeakBean.getName()) && productPeakBean.getId() != null) {
                            PeakDBModel peakBean = PeakDataManager.getInstance().findPeakBean(productPeakBean.getId());
                            if (peakBean != null) {
                                productPeakBean.setName(peakBean.getName());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null product is ignored and the current bean stays in place. Otherwise clearing the flag
     * and calling onWebViewLoadFinish directly pushes the new bean to the page that is already
     * loaded, without waiting for another load callback.
     */
    public void reloadWebForData(ProductBean productBean) {
        if (productBean != null) {
            mBean = productBean;
            mDataLoaded = false;
            onWebViewLoadFinish();
        }
    }
}
