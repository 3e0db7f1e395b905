/*
 * Hosts a web-page fragment that shows one product spec and hands it the spec as the JSON string
 * from the launching intent. initIntent must run before fetchWebFragment so the fragment gets the
 * string, and subclasses can replace the fragment by overriding fetchWebFragment. startLineIntent
 * and startPackageIntent turn a JSON route description into a RouteSpecDBModel and open the
 * matching route detail screen.
 */
package com.uu.leasingcar.product.controller;

import android.content.Intent;
import android.os.Bundle;

import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.product.controller.fragment.ProductSpecDetailFragment;
import com.uu.leasingcar.route.controller.RouteDetailActivity;
import com.uu.leasingcar.route.controller.RouteDetailPackActivity;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;

public class ProductSpecDetailActivity extends StaticWebActivity {

    /**
     * Intent extra key under which callers put the spec as a JSON string.
     */
    public static String sIntentBean = "detailBean";

    String beanJsonString;

    StaticWebFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initIntent();

        mFragment = fetchWebFragment();
        setContainerFragment(mFragment);
        setTitle("产品详情");
    }

    /**
     * Overridable hook called from onCreate; the returned fragment is also kept in mFragment.
     */
    protected StaticWebFragment fetchWebFragment() {
        ProductSpecDetailFragment detailFragment = new ProductSpecDetailFragment();
        detailFragment.mBeanString = beanJsonString;
        return detailFragment;
    }

    private void initIntent() {
        beanJsonString = getIntent().getStringExtra(sIntentBean);
    }

    public void startLineIntent(String linesInfo) {
        // Parses the JSON into a route model and passes it as an extra to the single-route detail
        // screen; the package variant below does the same for the package screen.
        RouteSpecDBModel model = JSONUtils.fromJson(linesInfo, RouteSpecDBModel.class);
        Intent intent = new Intent(this, RouteDetailActivity.class);
        intent.putExtra(RouteDetailActivity.sIntentBean, model);
        startActivity(intent);
    }

    public void startPackageIntent(String pack) {
        RouteSpecDBModel model = JSONUtils.fromJson(pack, RouteSpecDBModel.class);
        Intent intent = new Intent(this, RouteDetailPackActivity.class);
        intent.putExtra(RouteDetailPackActivity.sIntentBean, model);
        startActivity(intent);
    }
}
