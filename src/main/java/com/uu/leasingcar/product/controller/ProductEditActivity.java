/*
 * Screen for editing an existing product passed in its intent. The bean goes to a
 * ProductEditFragment, and submitted data is sent with ProductDataManager.putProductRequest under
 * that bean's id.
 */
package com.uu.leasingcar.product.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.product.controller.fragment.ProductEditFragment;
import com.uu.leasingcar.product.model.ProductDataManager;
import com.uu.leasingcar.product.model.bean.ProductBean;

public class ProductEditActivity extends StaticWebActivity
{
    public static String sIntentBean = "detailBean";

    private ProductEditFragment mFragment;

    /**
     * Set once from the intent; its id addresses the update request.
     */
    ProductBean bean;

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);

        initIntent();

        mFragment = new ProductEditFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);

        setTitle("编辑");
	}

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Resets the static field, as the add screen does, once this screen is destroyed.
        ProductSpecEditActivity.sInterface = null;
    }

    private void initIntent()
    {
        this.bean = (ProductBean)getIntent().getSerializableExtra(sIntentBean);
    }

    @Override
    public void webViewDidSelectSubmit(String msg)
    {
        // Only forwards to the base class, so submitting behaves as in any StaticWebActivity.
        super.webViewDidSelectSubmit(msg);
    }

    @Override
    protected void postDataToNet(Object data, final DMListener<String> listener)
    {
        // Relies on bean having come from the intent; its id selects the product to update.
        ProductDataManager.getInstance().putProductRequest(this.bean.getId(), data, listener);
    }
}
