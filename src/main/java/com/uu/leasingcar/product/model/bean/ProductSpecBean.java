/*
 * Holds one product spec with its full-day and half-day prices and a list of ProductPeakBean
 * entries for each. The whole object can be serialized, since ProductPeakBean also implements
 * Serializable.
 */
package com.uu.leasingcar.product.model.bean;

import java.io.Serializable;
import java.util.List;

public class ProductSpecBean implements Serializable {

    static final long serialVersionUID = 1L;

    private Long spec_id;
    /**
     * Type is a bare Integer with no meaning given here.
     */
    private Integer type;
    private String name;
    /**
     * A Float rather than a Boolean; this class reads no meaning into its value.
     */
    private Float is_half_day;
    private Long price;
    /**
     * The half-day price is stored separately from price and is not derived from it here.
     */
    private Long half_day_price;
    /**
     * For the spec to serialize, the list objects set here must themselves be serializable, as
     * ArrayList is.
     */
    private List<ProductPeakBean> peak_season;
    private List<ProductPeakBean> half_day_peak_season;

    public Long getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(Long spec_id) {
        this.spec_id = spec_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getIs_half_day() {
        return is_half_day;
    }

    public void setIs_half_day(Float is_half_day) {
        this.is_half_day = is_half_day;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getHalf_day_price() {
        return half_day_price;
    }

    public void setHalf_day_price(Long half_day_price) {
        this.half_day_price = half_day_price;
    }

    public List<ProductPeakBean> getPeak_season() {
        return peak_season;
    }

    public void setPeak_season(List<ProductPeakBean> peak_season) {
        this.peak_season = peak_season;
    }

    public List<ProductPeakBean> getHalf_day_peak_season() {
        return half_day_peak_season;
    }

    public void setHalf_day_peak_season(List<ProductPeakBean> half_day_peak_season) {
        this.half_day_peak_season = half_day_peak_season;
    }
}
