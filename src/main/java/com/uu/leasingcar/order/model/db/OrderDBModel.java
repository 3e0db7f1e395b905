/*
 * Holds an order's stored values and keeps its dispatch entries in two forms: JSON text in
 * dispatchString and a parsed List<OrderServerBean>. getDispatch parses the text lazily and parses
 * again whenever the text differs from the text it last accepted, which is tracked in
 * dispatchJsonString. setDispatch swaps the list without touching the text, and resetForDB writes
 * the list back into the text. A changed list therefore needs setDispatch followed by resetForDB
 * before dispatchString reflects it. Parsing and writing both go through JSONUtils, with a Gson
 * TypeToken for the list type.
 */
package com.uu.leasingcar.order.model.db;

import com.google.gson.reflect.TypeToken;
import com.uu.foundation.common.utils.JSONUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderDBModel {

    private Long id;

    private Long bus_category_id;

    private Long price;

    private Integer type;

    private Integer bus_num;

    private Long depart_city_id;

    private Long depart_time;

    private float days;

    private String line;

    private Integer vendor_status;

    private Long update_time;

    /**
     * Starts as an empty list, so getDispatch returns a non-null list when no dispatch text has
     * been set.
     */
    private List<OrderServerBean> dispatch = new ArrayList<>();

    /**
     * Holds the dispatch text last accepted as matching the list; getDispatch compares it with
     * dispatchString to decide whether to parse again.
     */
    private String dispatchJsonString;

    /**
     * Holds the JSON form of the dispatch list, set by the constructor or setter or rebuilt from
     * the list by resetForDB.
     */
    private String dispatchString;

    private Long vendor_money;

    private Long total_price;

    private Integer refund_status;

    /**
     * Receives dispatch only as text; the list is not parsed here but on the first getDispatch
     * call.
     */
    public OrderDBModel(Long id, Long bus_category_id, Long price, Integer type,
            Integer bus_num, Long depart_city_id, Long depart_time, float days,
            String line, Integer vendor_status, Long update_time,
            String dispatchString, Long vendor_money, Long total_price,
            Integer refund_status) {
        this.id = id;
        this.bus_category_id = bus_category_id;
        this.price = price;
        this.type = type;
        this.bus_num = bus_num;
        this.depart_city_id = depart_city_id;
        this.depart_time = depart_time;
        this.days = days;
        this.line = line;
        this.vendor_status = vendor_status;
        this.update_time = update_time;
        this.dispatchString = dispatchString;
        this.vendor_money = vendor_money;
        this.total_price = total_price;
        this.refund_status = refund_status;
    }

    public OrderDBModel() {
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

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getBus_num() {
        return bus_num;
    }

    public void setBus_num(Integer bus_num) {
        this.bus_num = bus_num;
    }

    public Long getDepart_city_id() {
        return depart_city_id;
    }

    public void setDepart_city_id(Long depart_city_id) {
        this.depart_city_id = depart_city_id;
    }

    public Long getDepart_time() {
        return depart_time;
    }

    public void setDepart_time(Long depart_time) {
        this.depart_time = depart_time;
    }

    public float getDays() {
        return days;
    }

    public void setDays(float days) {
        this.days = days;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public Integer getVendor_status() {
        return vendor_status;
    }

    public void setVendor_status(Integer vendor_status) {
        this.vendor_status = vendor_status;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public String getDispatchString() {
        return dispatchString;
    }

    public void setDispatchString(String dispatchString) {
        this.dispatchString = dispatchString;
    }

    public Long getVendor_money() {
        return vendor_money;
    }

    public void setVendor_money(Long vendor_money) {
        this.vendor_money = vendor_money;
    }

    public Long getTotal_price() {
        return total_price;
    }

    public void setTotal_price(Long total_price) {
        this.total_price = total_price;
    }

    public List<OrderServerBean> getDispatch() {
        // 如果不是相等则说明已经被修改，重新生成
        if (dispatchString != null &&
                (dispatchJsonString == null || !dispatchJsonString.equals(dispatchString))){
            dispatchJsonString = dispatchString;
            // The anonymous TypeToken subclass keeps the generic element type, so the JSON array
            // is read as OrderServerBean objects rather than untyped maps.
            Type type = new TypeToken<List<OrderServerBean>>(){}.getType();
            // Replaces the list object, so a list reference a caller got from an earlier call no
            // longer sees later changes.
            dispatch = JSONUtils.fromJson(dispatchString, type);
        }
        return dispatch;
    }

    /**
     * Changes only the list; dispatchString stays stale until resetForDB is called, but counts as
     * parsed, so getDispatch keeps this list.
     */
    public void setDispatch(List<OrderServerBean> dispatch) {
        this.dispatch = dispatch;
        this.dispatchJsonString = dispatchString;
    }

    /**
     * For example, after setDispatch with two entries, dispatchString still holds the old text;
     * this call makes it the two-entry JSON, and since dispatchJsonString still holds the old
     * text, the next getDispatch parses again and returns a new list with equal content.
     */
    public void resetForDB(){
        dispatchString = JSONUtils.toJson(dispatch);
    }

    public Integer getRefund_status() {
        return this.refund_status;
    }

    public void setRefund_status(Integer refund_status) {
        this.refund_status = refund_status;
    }
}
