/*
 * Screen for creating a product. It reads a vehicle category id from its intent and gives it to a
 * ProductAddFragment shown as the container. Submitted data goes out through
 * ProductDataManager.addProductRequest.
 */
package com.uu.leasingcar.product.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.product.controller.fragment.ProductAddFragment;
import com.uu.leasingcar.product.model.ProductDataManager;

public class ProductAddActivity extends StaticWebActivity
{
	public static String sIntentVehicleCategoryIdKey = "intentVehicleCategoryIdKey";

    private Long mVehicleCategoryId;

    private ProductAddFragment mFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // Defaults to -1 when the extra is absent, and that -1 is passed on to the fragment
        // unchanged.
        mVehicleCategoryId = getIntent().getLongExtra(sIntentVehicleCategoryIdKey, -1L);

        mFragment = new ProductAddFragment();
        // Assigned before setContainerFragment, so the id is already present when the fragment is
        // handed over.
        mFragment.mVehicleCategoryId = mVehicleCategoryId;
        setContainerFragment(mFragment);

        setTitle("添加");
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// This static field outlives each activity instance, so it is reset here when the screen
		// is destroyed.
		ProductSpecEditActivity.sInterface = null;
	}

    @Override
    protected void postDataToNet(Object data, final DMListener<String> listener)
    {
        ProductDataManager.getInstance().addProductRequest(data, listener);
    }
}
