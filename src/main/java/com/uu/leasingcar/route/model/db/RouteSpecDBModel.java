/*
 * Stores one route spec as a greenDAO entity; greenDAO builds a table and a DAO from the annotated
 * class and maps each field to a column. The full constructor takes every column in field order,
 * and the empty one lets code build a row field by field with setters. Both must stay in step with
 * the fields when a column is added or removed.
 */
package com.uu.leasingcar.route.model.db;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RouteSpecDBModel implements Serializable {

    /**
     * Serialization id fixed at 1; it is independent of the database schema.
     */
    static final long serialVersionUID = 1L;

    /**
     * Primary key; a null id lets SQLite assign one on insert.
     */
    @Id
    private Long id;
    private String name;
    private Integer type;
    private String desc;
    /**
     * Minimum and maximum times are kept as strings and are not parsed here.
     */
    private String min_time;
    private String max_time;
    /**
     * This field is public and also has a getter and setter, so writes can reach it without going
     * through setIs_half_day; it is a Float, not a Boolean.
     */
    public Float is_half_day;
    /**
     * Full-day and half-day limits are separate columns; none of them is derived from another in
     * this class.
     */
    private Integer all_day_km;
    private Integer all_day_hour;
    private Integer half_day_km;
    private Integer half_day_hour;
    /**
     * Boxed Long, null until set.
     */
    private Long update_time;

    public RouteSpecDBModel(Long id, String name, Integer type, String desc, String min_time, String max_time, Float is_half_day, Integer all_day_km, Integer all_day_hour, Integer half_day_km, Integer half_day_hour, Long update_time) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.desc = desc;
        this.min_time = min_time;
        this.max_time = max_time;
        this.is_half_day = is_half_day;
        this.all_day_km = all_day_km;
        this.all_day_hour = all_day_hour;
        this.half_day_km = half_day_km;
        this.half_day_hour = half_day_hour;
        this.update_time = update_time;
    }

    public RouteSpecDBModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMin_time() {
        return min_time;
    }

    public void setMin_time(String min_time) {
        this.min_time = min_time;
    }

    public String getMax_time() {
        return max_time;
    }

    public void setMax_time(String max_time) {
        this.max_time = max_time;
    }

    public Float getIs_half_day() {
        return is_half_day;
    }

    public void setIs_half_day(Float is_half_day) {
        this.is_half_day = is_half_day;
    }

    public Integer getAll_day_km() {
        return all_day_km;
    }

    public void setAll_day_km(Integer all_day_km) {
        this.all_day_km = all_day_km;
    }

    public Integer getAll_day_hour() {
        return all_day_hour;
    }

    public void setAll_day_hour(Integer all_day_hour) {
        this.all_day_hour = all_day_hour;
    }

    public Integer getHalf_day_km() {
        return half_day_km;
    }

    public void setHalf_day_km(Integer half_day_km) {
        this.half_day_km = half_day_km;
    }

    public Integer getHalf_day_hour() {
        return half_day_hour;
    }

    public void setHalf_day_hour(Integer half_day_hour) {
        this.half_day_hour = half_day_hour;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }
}
