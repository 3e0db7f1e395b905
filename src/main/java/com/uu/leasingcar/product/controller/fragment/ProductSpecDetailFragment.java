/*
 * Shows one spec that the caller passes as JSON in mBeanString. After the page loads, or when
 * reloadExecute is called, the JSON is parsed into a map through changeToMap. A missing "name" is
 * filled from the route spec whose id is in "spec_id", and the map is serialised again and sent
 * with executeLoadDataJs.
 */
package com.uu.leasingcar.product.controller.fragment;

import android.text.TextUtils;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;

import java.util.Map;

public class ProductSpecDetailFragment extends StaticWebFragment {
    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_spec_detail;
    }

    public String mBeanString = "";
    private boolean mDataLoaded = false;

    @Override
    protected void onWebViewLoadFinish() {
        // Sends once per fragment; later updates must go through reloadExecute, which ignores the
        // flag.
        if (mBeanString != null && !mDataLoaded) {
            reloadExecute(mBeanString);
            mDataLoaded = true;
        }
    }

    /**
     * Keeps the given string even when it is empty or cannot be parsed, and in those cases sends
     * it to the page unchanged.
     */
    public void reloadExecute(String resultString) {
        mBeanString = resultString;

        if (!TextUtils.isEmpty(resultString)) {
            Map<String, Object> map = changeToMap(resultString);
            if (map != null) {
                // 替换路线
                Object specIdObject = map.get("spec_id");
                Object nameObject = map.get("name");

                // Only a name that is absent or null is replaced; if no route spec has the id, the
                // map is still serialised again without a name.
                if (specIdObject != null && nameObject == null) {
                    Long routeSpecId = LongUtils.typeObjectToLong(specIdObject);
                    RouteSpecDBModel routeSpecDBModel = RouteDataManager.getInstance().findRouteBean(routeSpecId);
                    if (routeSpecDBModel != null) {
                        map.put("name", routeSpecDBModel.getName());
                    }
                }

                mBeanString = JSONUtils.toJson(map);
            }
        }

        executeLoadDataJs(mBeanString);
    }

    protected Map<String, Object> changeToMap(String resultString) {
        return JSONUtils.fromJson(resultString, Map.class);
    }

}
