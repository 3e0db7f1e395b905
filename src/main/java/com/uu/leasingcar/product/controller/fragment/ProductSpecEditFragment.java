package com.uu.leasingcar.product.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

import java.util.Map;

public class ProductSpecEditFragment extends ProductSpecDetailFragment {
    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_spec_edit;
    }

    @Override
    protected Map<String, Object> changeToMap(String resultString) {
        Map<String, Object> map = super.changeToMap(resultString);

        // Null or empty maps come back unchanged; any other map gets an "index" of 0 before the
        // spec detail logic uses it.
        if (map != null && map.size() > 0) {
            map.put("index", 0);
        }

        return map;
    }
}
