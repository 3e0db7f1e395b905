/*
 * A callback for product changes. sProductDataChange holds the name of the callback method as a
 * string.
 */
package com.uu.leasingcar.product.model.interfaces;

//产品数据相关协议回调
public interface ProductInterface {

    final static String sProductDataChange = "onProductDataChange";

    void onProductDataChange(Long product_id);
}
