/*
 * Works like the product detail fragment but loads the product edit page.
 */
package com.uu.leasingcar.product.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class ProductEditFragment extends ProductDetailFragment {

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_edit;
    }


}
