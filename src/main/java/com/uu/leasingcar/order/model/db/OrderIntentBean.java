/*
 * Carries one intent order's values: car type id, departure time and city, endpoints, days, car
 * count, bid flag, status and update time, all as boxed or String fields behind plain getters and
 * setters. Every field can be null, including days, which OrderDBModel keeps as a primitive float
 * instead. Implementing Serializable with a fixed serialVersionUID lets instances go through Java
 * serialization and be read back by this same class.
 */
package com.uu.leasingcar.order.model.db;

import java.io.Serializable;

public class OrderIntentBean implements Serializable {

    /**
     * Fixed version id; changing it makes instances serialized before the change fail to
     * deserialize with InvalidClassException.
     */
    static final long serialVersionUID= 51L;

    /**
     * Boxed like every other field, so an unsaved or unset intent has a null id rather than 0.
     */
    private Long id;
    //车型id
    private Long bus_category_id;
    //出发时间
    private Long depart_time;
    //出发城市id
    private Long depart_city_id;
    //出发地
    private String departure;
    //目的地
    private String arrival;
    //天数
    private Float days;
    //车辆数
    private Integer bus_num;
    //是否已出价
    private Integer is_bid;
    //状态
    private Integer status;
    //修改时间
    private Long update_time;


    /**
     * Assigns each argument to the field of the same name without checks, so nulls pass through;
     * the no-argument constructor below leaves all fields null.
     */
    public OrderIntentBean(Long id, Long bus_category_id, Long depart_time,
            Long depart_city_id, String departure, String arrival, Float days,
            Integer bus_num, Integer is_bid, Integer status, Long update_time) {
        this.id = id;
        this.bus_category_id = bus_category_id;
        this.depart_time = depart_time;
        this.depart_city_id = depart_city_id;
        this.departure = departure;
        this.arrival = arrival;
        this.days = days;
        this.bus_num = bus_num;
        this.is_bid = is_bid;
        this.status = status;
        this.update_time = update_time;
    }

    public OrderIntentBean() {
    }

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

    /**
     * Returns a boxed Float, so unboxing a null result into a float at the call site throws
     * NullPointerException.
     */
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

    /**
     * Kept as an Integer rather than a boolean; the values are stored unchecked, and null means
     * unset.
     */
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

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

}
