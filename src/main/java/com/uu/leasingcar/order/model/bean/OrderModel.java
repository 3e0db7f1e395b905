/*
 * Declares an empty class with no fields or methods.
 */
package com.uu.leasingcar.order.model.bean;

public class OrderModel {
}
