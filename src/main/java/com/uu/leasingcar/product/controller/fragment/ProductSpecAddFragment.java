/*
 * Opens the spec edit page for adding a spec; it sends the page no data of its own.
 */
package com.uu.leasingcar.product.controller.fragment;

import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class ProductSpecAddFragment extends StaticWebFragment {
    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_spec_edit;
    }
}
