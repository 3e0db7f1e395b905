/*
 * Holds a route spec's id, name and is_half_day value as JSON output for the product line and
 * package plugins.
 */
package com.uu.leasingcar.common.staticWeb.model;

public class ProductSpecWebBean {
    public Long spec_id;
    public String name;
    public Float is_half_day;
}
