/*
 * Shows one fleet in a static web page and keeps it in step with the fleet store. When the page
 * finishes loading, mBean is turned into a FleetDetailBean with district names, serialized to
 * JSON, and given to the page's load-data script. The fragment registers with FleetDataManager in
 * onCreateView and unregisters in onDestroy. Each change notice looks the fleet up again by id and
 * pushes the fresh copy.
 */
package com.uu.leasingcar.fleet.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.ModelUtils;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.bean.FleetDetailBean;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.fleet.model.interfaces.FleetInterface;

public class FleetDetailFragment extends StaticWebFragment implements FleetInterface {

    public FleetBean mBean;
    /**
     * Makes repeated load-finish events push the data only once, until a data change resets it.
     */
    private boolean mDataLoaded = false;

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_fleet_detail;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        FleetDataManager.getInstance().register(this);
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FleetDataManager.getInstance().unregister(this);
    }


    @Override
    protected void onWebViewLoadFinish() {
        if (mBean != null && !mDataLoaded ){
            FleetDetailBean bean = this.beanToDetailBean(mBean);
            String  beanJson = JSONUtils.toJson(bean);
            this.executeLoadDataJs(beanJson);
            this.mDataLoaded = true;
        }
    }

    /**
     * Copies matching properties with ModelUtils, then fills district_names from the district ids;
     * null or empty ids leave district_names as it was.
     */
    protected FleetDetailBean beanToDetailBean(FleetBean bean){
        FleetDetailBean detailBean = new FleetDetailBean();
        ModelUtils.modelToModel(bean,detailBean);
        if (!TextUtils.isEmpty(bean.getDistrict_ids())){
            String name = CityBean.getNameForIds(bean.getDistrict_ids());
            detailBean.setDistrict_names(name);
        }
        return detailBean;
    }

    @Override
    public void onFleetDataChange() {
        // Looks up by the shown bean's id; if the store no longer has that fleet, the page keeps
        // the data it already has.
        FleetBean myBean = FleetDataManager.getInstance().findFleetBean(mBean.getId());
        if (myBean != null){
            mBean = myBean;
            // Once the page has loaded, the flag is reset so the reload below pushes the refreshed
            // bean; before that, the load-finish pushes it.
            if (this.mDataLoaded) {
                this.mDataLoaded = false;
                this.onWebViewLoadFinish();
            }
        }
    }
}
