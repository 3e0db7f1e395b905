/*
 * Turns the spec detail screen into an editor. It swaps in an edit fragment, adds a done button
 * that asks the fragment to submit, and forwards the submitted JSON to the static sInterface after
 * filling in the route name. The parent's onCreate calls fetchWebFragment, so mFragment is set
 * before setupRightItem wires the button. Route links open selection screens instead of detail
 * screens, and nothing is submitted while sInterface is null.
 */
package com.uu.leasingcar.product.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.product.controller.fragment.ProductSpecEditFragment;
import com.uu.leasingcar.route.controller.RoutePackSelectActivity;
import com.uu.leasingcar.route.controller.RouteSelectActivity;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;

import java.util.Map;

public class ProductSpecEditActivity extends ProductSpecDetailActivity {

    /**
     * Static, so it is shared by every instance and outlives them; whoever sets it receives the
     * submitData calls.
     */
    public static ProductSpecInterface sInterface;
    /**
     * Same fragment the parent stores, kept here with its edit type so executeSubmit can be called
     * on it.
     */
    private ProductSpecEditFragment    mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRightItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
    }

    @Override
    protected StaticWebFragment fetchWebFragment() {
        ProductSpecEditFragment editFragment = new ProductSpecEditFragment();
        editFragment.mBeanString = beanJsonString;
        mFragment = editFragment;
        return editFragment;
    }

    private void setupRightItem() {
        addRightItemText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.executeSubmit();
            }
        });
    }

    @Override
    public void webViewDidSelectSubmit(String jsonString) {
        if (sInterface != null) {
            // The page's JSON is read as a generic map, adjusted by mappingData and serialized
            // again before it reaches sInterface.
            Map<String, Object> map = JSONUtils.fromJson(jsonString, Map.class);
            Map<String, Object> afterMapping = mappingData(map);
            sInterface.submitData(ProductSpecEditActivity.this, JSONUtils.toJson(afterMapping));
        }
    }

    @Override
    public void startLineIntent(String linesInfo) {
        // The route info argument is ignored; the user picks a route on the selection screen
        // instead, and startPackageIntent below does the same for packages.
        Intent intent = new Intent(this, RouteSelectActivity.class);
        startActivity(intent);
    }

    @Override
    public void startPackageIntent(String pack) {
        Intent intent = new Intent(this, RoutePackSelectActivity.class);
        startActivity(intent);
    }

    @Override
    protected Map<String, Object> mappingData(Map<String, Object> dataDictionary) {
        // When spec_id is present and its route is stored locally, the route's name is stored
        // under "name"; otherwise the page's name is kept.
        Object spec_id = dataDictionary.get("spec_id");
        if (spec_id != null) {
            // LongUtils.typeObjectToLong turns the raw map value into a Long for the route lookup.
            Long specId = LongUtils.typeObjectToLong(spec_id);

            RouteSpecDBModel route = RouteDataManager.getInstance().findRouteBean(specId);
            if (route != null) {
                dataDictionary.put("name", route.getName());
            }
        }
        // The parent's mappingData still runs on the adjusted map, so its changes apply after the
        // name is set.
        return super.mappingData(dataDictionary);
    }


    /**
     * Callback contract for the owner of sInterface; this class only calls submitData.
     */
    public interface ProductSpecInterface {
        void updateSpec(Activity activity, String jsonString);

        void submitData(Activity activity, String jsonString);
    }
}
