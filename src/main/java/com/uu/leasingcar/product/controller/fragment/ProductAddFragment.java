/*
 * Sends the product-creation web page its starting data once the page has loaded. The data is a
 * map with an empty "spec" list and, when mVehicleCategoryId was set to a positive id beforehand,
 * that vehicle category's name and id; the map goes to the page as JSON through executeLoadDataJs.
 */
package com.uu.leasingcar.product.controller.fragment;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductAddFragment extends StaticWebFragment {

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_edit;
    }

    /**
     * Becomes true only after the JSON has been handed to the page, so later load callbacks send
     * nothing more.
     */
    Boolean mDataLoaded = false;


    ///////////////////////////
    // 前置参与Web的参数
    /////////////////////////////

    public Long mVehicleCategoryId = 0L; // 前置获取车型ID

    @Override
    protected void onWebViewLoadFinish() {
        if (!mDataLoaded) { // 只加载一次数据
            Map<String, Object> dataMap = new HashMap<>();

            dataMap.put("spec", new ArrayList<>());             // 规格

            addCarType(dataMap);

            String dataString = JSONUtils.toJson(dataMap);
            executeLoadDataJs(dataString);
            mDataLoaded = true;
        }
    }

    private Map<String, Object> addCarType(Map<String, Object> dataMap) {
        // The default id of 0, or any negative id, skips the lookup and the page gets no category
        // keys; an id with no stored category also adds nothing.
        if (mVehicleCategoryId > 0) {
            VehicleCategoryBean categoryBean = VehicleDataManager.getInstance().findVehicleCategoryBean(mVehicleCategoryId);
            if (categoryBean != null) {
                dataMap.put("bus_category_name", categoryBean.getName());
                dataMap.put("bus_category_id", categoryBean.getId());
            }
        }
        return dataMap;
    }

}
