/*
 * Shows one vehicle's details on a static web page by converting the held vehicle into a detail
 * bean and sending it as JSON through the page's load-data script. mBean must be set before the
 * page finishes loading; when it is null, the empty view is shown instead. While alive, the
 * fragment is registered with the vehicle data manager, and it resends the data when that vehicle
 * changes.
 */
package com.uu.leasingcar.vehicle.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.ModelUtils;
import com.uu.foundation.file_transport.utils.FileConstant;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.bean.VehicleDetailBean;
import com.uu.leasingcar.vehicle.model.db.VehicleBean;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;
import com.uu.leasingcar.vehicle.model.interfaces.VehicleInterface;

public class VehicleDetailFragment extends StaticWebFragment implements VehicleInterface {

    /**
     * Set from outside the fragment; onVehicleDataChange reads its id, so it must be non-null by
     * then.
     */
    public VehicleBean mBean;
    /**
     * True once the current bean has been sent, so a repeated load-finish callback does not send
     * the same data again.
     */
    private boolean mDataLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Stays registered until onDestroy, so change callbacks can arrive for as long as the
        // fragment exists.
        VehicleDataManager.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VehicleDataManager.getInstance().unregister(this);
    }

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_vehicle_detail;
    }

    @Override
    protected void onWebViewLoadFinish() {
        if(mBean!=null && !mDataLoaded){
            VehicleDetailBean detailBean = beanToDetailBean(mBean);
            String json = JSONUtils.toJson(detailBean);
            executeLoadDataJs(json);
            mDataLoaded = true;
        }


        // The empty view depends only on whether a bean is held, not on whether data was sent.
        if(mBean==null){
            showEmptyView(true);
        }else{
            showEmptyView(false);
        }

    }

    /**
     * Copies the matching fields with ModelUtils, then fills the names the vehicle holds only as
     * ids: the category name from car_type and the fleet name from motorcade_id. Each name is left
     * unset when no match is found. Each non-empty document image field is replaced by its
     * thumbnail URL, and empty ones keep the copied value.
     */
    protected VehicleDetailBean beanToDetailBean(VehicleBean bean) {
        VehicleDetailBean detailBean = new VehicleDetailBean();
        ModelUtils.modelToModel(bean,detailBean);

        // getCar_type() must be non-null, since longValue() is called on it.
        VehicleCategoryBean categoryBean = VehicleDataManager.getInstance().findVehicleCategoryBean(bean.getCar_type().longValue());
        if(categoryBean!=null){
            detailBean.setCar_type_name(categoryBean.getName());
        }

        FleetBean fleetBean = FleetDataManager.getInstance().findFleetBean(bean.getMotorcade_id());
        if(fleetBean!=null){
            detailBean.setMotorcade_name(fleetBean.getName());
        }

        if (!TextUtils.isEmpty(bean.getInsurance())) {
            detailBean.setInsurance(FileConstant.qiNiuThumbFormUrl(bean.getInsurance()));
        }

        if (!TextUtils.isEmpty(bean.getTransport_license())) {
            detailBean.setTransport_license(FileConstant.qiNiuThumbFormUrl(bean.getTransport_license()));
        }

        if (!TextUtils.isEmpty(bean.getVehicle_license())) {
            detailBean.setVehicle_license(FileConstant.qiNiuThumbFormUrl(bean.getVehicle_license()));
        }

        if (!TextUtils.isEmpty(bean.getVehicle_license_deputy())) {
            detailBean.setVehicle_license_deputy(FileConstant.qiNiuThumbFormUrl(bean.getVehicle_license_deputy()));
        }


        return detailBean;
    }

    @Override
    public void onVehicleDataChange() {
       // Looks the vehicle up again by id; if it is no longer found, the old bean is kept and
       // nothing is resent.
       VehicleBean myBean = VehicleDataManager.getInstance().findVehicleBean(mBean.getId());
        if(myBean!=null){
            mBean = myBean;
            // Once the page has loaded, clears the flag so the call below sends the fresh data
            // again; before that, the load-finish sends it.
            if (mDataLoaded) {
                mDataLoaded = false;
                onWebViewLoadFinish();
            }
        }
    }

    @Override
    public void onVehicleCategoryDataChange() {

    }

    @Override
    public void onVehicleDataChangeSelf() {

    }
}
