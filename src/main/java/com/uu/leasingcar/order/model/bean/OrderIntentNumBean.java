/*
 * Holds one public count with no accessors; null means unset.
 */
package com.uu.leasingcar.order.model.bean;

public class OrderIntentNumBean {

    public Integer count;

}
