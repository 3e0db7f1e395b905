/*
 * greenDAO entity for a vehicle category, with seven boxed fields, a full constructor, a
 * no-argument one, and a getter and setter per field. Because every field is boxed, each one, the
 * key included, can hold null.
 */
package com.uu.leasingcar.vehicle.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VehicleCategoryBean {

    /**
     * The key is a Long rather than a long, so an unsaved bean can carry a null id.
     */
    @Id
    private Long id;
    private String name;
    private String desc;
    private Integer rank;
    private Integer sort;
    private Boolean status;
    private Long update_time;

    /**
     * Takes the values in field order, id first and update_time last; swapping two arguments of
     * the same type, such as rank and sort, still compiles but stores them crosswise.
     */
    public VehicleCategoryBean(Long id, String name, String desc, Integer rank, Integer sort, Boolean status, Long update_time) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.rank = rank;
        this.sort = sort;
        this.status = status;
        this.update_time = update_time;
    }

    public VehicleCategoryBean() {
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }
}
