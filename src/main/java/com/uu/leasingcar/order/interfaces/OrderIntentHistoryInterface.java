/*
 * Callback raised after an order intent history sync changes stored intents.
 */
package com.uu.leasingcar.order.interfaces;

public interface OrderIntentHistoryInterface {

    String sOrderIntentHistoryDataChange = "onOrderIntentHistoryDataChange";

    abstract void onOrderIntentHistoryDataChange();
}
