/*
 * Adds nothing to OrderServerBean; it only gives dispatch entries their own type.
 */
package com.uu.leasingcar.order.model.bean;

import com.uu.leasingcar.order.model.db.OrderServerBean;

public class OrderDistributionBean extends OrderServerBean{
}
