/*
 * Shows one driver in a static web page and keeps that page current. A host sets mBean before the
 * page loads. When loading finishes, the driver is turned into a detail bean with its motorcade
 * name and pushed to the page as JSON, once. While the fragment exists it is registered with
 * DriverDataManager. On each driver data change it re-reads the driver from the database and, if
 * the page already holds data, pushes the new copy.
 */
package com.uu.leasingcar.driver.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.ModelUtils;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.driver.model.DriverDataManager;
import com.uu.leasingcar.driver.model.bean.DriverDetailBean;
import com.uu.leasingcar.driver.model.db.DriverBean;
import com.uu.leasingcar.driver.model.interfaces.DriverInterface;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;

public class DriverDetailFragment extends StaticWebFragment implements DriverInterface {

    /**
     * The driver to show. It must be set before the page finishes loading, and onDriverDataChange
     * reads its id.
     */
    public DriverBean mBean;

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_driver_detail;
    }

    /**
     * True once the current mBean has been pushed to the page. It stops later load-finish calls
     * from pushing the same data again.
     */
    private boolean mDataLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //2.注册监听receiver

        DriverDataManager.getInstance().register(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //1.反注册
        DriverDataManager.getInstance().unregister(this);
    }

    @Override
    protected void onWebViewLoadFinish() {
        if (mBean != null && !mDataLoaded) {
            DriverDetailBean bean = beanToDetailBean(mBean);
            String beanJson = JSONUtils.toJson(bean);
            executeLoadDataJs(beanJson);
            mDataLoaded = true;
        }
    }

    /**
     * Copies the driver's fields onto a new detail bean, then fills in the motorcade name from the
     * fleet cache. If no fleet matches, the name stays unset.
     */
    protected DriverDetailBean beanToDetailBean(DriverBean bean) {
        DriverDetailBean detailBean = new DriverDetailBean();
        ModelUtils.modelToModel(bean, detailBean);
        FleetBean fleetBean = FleetDataManager.getInstance().findFleetBean(bean.getMotorcade_id());
        if (fleetBean != null) {
            detailBean.setMotorcade_name(fleetBean.getName());
        }
        return detailBean;
    }

    @Override
    public void onDriverDataChange() {
        // Reloads the driver by id from the database. If the driver is no longer stored, the old
        // mBean stays and nothing is pushed.
        DriverBean myBean = DriverDataManager.getInstance().findDriverBean(mBean.getId());
        if (myBean != null) {
            mBean = myBean;

            //rebuild
            // Pushed again only once the page has loaded and shown data; before that, the data
            // still goes in when loading finishes.
            if (mDataLoaded) {
                mDataLoaded = false;
                onWebViewLoadFinish();
            }
        }

    }
}
