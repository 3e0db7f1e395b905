/*
 * Holds one order intent as plain fields, together with the bids made on it as nested
 * OrderIntentBidBean items. There is no logic: every boxed field is null until set, and the
 * getters return the stored objects as they are.
 */
package com.uu.leasingcar.order.model.bean;

import java.util.List;

public class OrderIntentDetailBean {

    private Long id;
    /**
     * Only the ids of the bus category and the departure city are held here, with no names beside
     * them.
     */
    private Long bus_category_id;
    private Long depart_time;
    private Long depart_city_id;
    private String departure;
    private String arrival;
    private String approach;
    /**
     * A Float, so fractional day counts such as 1.5 fit.
     */
    private Float days;
    private Integer bus_num;
    /**
     * is_bid is an Integer rather than a Boolean; this class gives its values no meaning.
     */
    private Integer is_bid;
    private Integer status;
    /**
     * Free text kept as one string, with no parsing.
     */
    private String extra;
    private Long update_time;
    /**
     * Null until set, not an empty list; getBids returns this same list, so changes made through
     * it change the bean.
     */
    private List<OrderIntentBidBean> bids;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBus_category_id() {
        return bus_category_id;
    }

    public void setBus_category_id(Long bus_category_id) {
        this.bus_category_id = bus_category_id;
    }

    public Long getDepart_time() {
        return depart_time;
    }

    public void setDepart_time(Long depart_time) {
        this.depart_time = depart_time;
    }

    public Long getDepart_city_id() {
        return depart_city_id;
    }

    public void setDepart_city_id(Long depart_city_id) {
        this.depart_city_id = depart_city_id;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getApproach() {
        return approach;
    }

    public void setApproach(String approach) {
        this.approach = approach;
    }

    public Float getDays() {
        return days;
    }

    public void setDays(Float days) {
        this.days = days;
    }

    public Integer getBus_num() {
        return bus_num;
    }

    public void setBus_num(Integer bus_num) {
        this.bus_num = bus_num;
    }

    public Integer getIs_bid() {
        return is_bid;
    }

    public void setIs_bid(Integer is_bid) {
        this.is_bid = is_bid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public List<OrderIntentBidBean> getBids() {
        return bids;
    }

    public void setBids(List<OrderIntentBidBean> bids) {
        this.bids = bids;
    }
}
