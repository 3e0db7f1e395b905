/*
 * Callback raised after an order sync changes stored orders.
 */
package com.uu.leasingcar.order.interfaces;

public interface OrderInterface {

    String sOrderDataChange = "onOrderDataChange";

    abstract void onOrderDataChange();
}
