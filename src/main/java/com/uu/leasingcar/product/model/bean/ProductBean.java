/*
 * A serializable product record that keeps its list of specs in two forms: a parsed list, and a
 * JSON string that is what gets stored. getSpec parses the JSON string the first time a list is
 * needed, and saveDBPrepare writes the current list back into the string. Call saveDBPrepare
 * before storing the object so that specs added with setSpec also reach the string. The
 * constructor fills every stored column but leaves the list and the two display names empty.
 */
package com.uu.leasingcar.product.model.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.uu.foundation.common.utils.JSONUtils;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable{

    /**
     * A fixed serial version, so a serialized copy can still be read back as long as this value
     * stays the same.
     */
    static final long serialVersionUID = 47L;

    private Long id;
    private Long vendor_id;//供应商id
    private Long bus_category_id;//车型id
    private Long motorcade_id;//车队id
    private Integer stock_quantity;//库存
    private Long min_price;//最小规格的价格
    private Integer status;//状态
    private Integer online_status;//在线状态
    private String remark;//描述
    public String bus_category_name;//车型名称
    public String motorcade_name;//车队名称
    private Long create_time;
    private Long update_time;
    /**
     * Filled by setSpec or by getSpec parsing the JSON string. It is null until one of them runs.
     */
    private List<ProductSpecBean> spec;//多个规格

    /**
     * The JSON form of spec. Only this form is taken by the full constructor, and saveDBPrepare
     * keeps it in step with spec.
     */
    private String specJsonString;    //数据库存储多个规格

    /**
     * spec, bus_category_name and motorcade_name are not parameters here and start out null.
     * getSpec builds spec later from specJsonString.
     */
    public ProductBean(Long id, Long vendor_id, Long bus_category_id, Long motorcade_id, Integer stock_quantity, Long min_price, Integer status, Integer online_status, String remark, Long create_time, Long update_time, String specJsonString) {
        this.id = id;
        this.vendor_id = vendor_id;
        this.bus_category_id = bus_category_id;
        this.motorcade_id = motorcade_id;
        this.stock_quantity = stock_quantity;
        this.min_price = min_price;
        this.status = status;
        this.online_status = online_status;
        this.remark = remark;
        this.create_time = create_time;
        this.update_time = update_time;
        this.specJsonString = specJsonString;
    }
    public ProductBean(){}
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public Long getVendor_id() {
        return vendor_id;
    }
    public void setVendor_id(Long vendor_id) {
        this.vendor_id = vendor_id;
    }
    public Long getBus_category_id() {
        return bus_category_id;
    }
    public void setBus_category_id(Long bus_category_id) {
        this.bus_category_id = bus_category_id;
    }
    public Long getMotorcade_id() {
        return motorcade_id;
    }
    public void setMotorcade_id(Long motorcade_id) {
        this.motorcade_id = motorcade_id;
    }
    public Integer getStock_quantity() {
        return stock_quantity;
    }
    public void setStock_quantity(Integer stock_quantity) {
        this.stock_quantity = stock_quantity;
    }
    public Long getMin_price() {
        return min_price;
    }
    public void setMin_price(Long min_price) {
        this.min_price = min_price;
    }
    public Integer getStatus() {
        return status;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
    public Integer getOnline_status() {
        return online_status;
    }
    public void setOnline_status(Integer online_status) {
        this.online_status = online_status;
    }
    public Long getCreate_time() {
        return create_time;
    }
    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }
    public Long getUpdate_time() {
        return update_time;
    }
    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public String getSpecJsonString() {
        return specJsonString;
    }

    public void setSpecJsonString(String specJsonString) {
        this.specJsonString = specJsonString;
    }

    public String getBus_category_name() {
        return bus_category_name;
    }

    public void setBus_category_name(String bus_category_name) {
        this.bus_category_name = bus_category_name;
    }

    public String getMotorcade_name() {
        return motorcade_name;
    }

    public void setMotorcade_name(String motorcade_name) {
        this.motorcade_name = motorcade_name;
    }

    /**
     * Lazy parse: the string is read only while spec is still null. For example, after
     * setSpecJsonString changes the JSON, a list that was already parsed or set is still the one
     * returned.
     */
    public List<ProductSpecBean> getSpec() {
        if (spec == null) {
            // A null or empty string skips parsing, so the method returns null rather than an
            // empty list.
            if (!TextUtils.isEmpty(specJsonString)) {
                spec = JSONUtils.fromJson(specJsonString, new TypeToken<List<ProductSpecBean>>() {
                }.getType());
            }
        }
        return spec;
    }

    public void setSpec(List<ProductSpecBean> spec) {
        this.spec = spec;
    }

    //保存DB准备
    public void saveDBPrepare() {
        // Goes through getSpec, so a product loaded with only the JSON string is parsed and then
        // re-serialized instead of losing its specs.
        specJsonString = JSONUtils.toJson(getSpec());
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
