/*
 * Callback raised after an order intent is ignored or bid on.
 */
package com.uu.leasingcar.order.interfaces;

public interface OrderIntentInterface {

    String sOrderIntentDataChange = "onOrderIntentDataChange";

    abstract void onOrderIntentDataChange();
}
