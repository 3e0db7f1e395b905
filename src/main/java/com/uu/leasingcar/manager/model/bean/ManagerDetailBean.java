/*
 * Holds one manager record as plain fields with getters and setters and no logic, so every value
 * is whatever a caller or parser last set, and any field can be null. Fleet and city ids sit
 * beside their display names as separate strings, and nothing in this class keeps the ids and the
 * names matched.
 */
package com.uu.leasingcar.manager.model.bean;

/**
 * Manager data for the detail and edit pages: the ManagerBean fields plus fleet, role and city
 * names.
 */
public class ManagerDetailBean {

    private Long id;
    private String name;
    private String mobile;
    /**
     * Integer here, while UserDBModel stores role_id as a Long.
     */
    private Integer role_id;
    private String role_name;
    /**
     * Fleet ids are kept as one string; this class does no splitting or parsing of it.
     */
    private String motorcade_ids;
    private String motorcade_name;
    private String city_ids;
    private String city_name;
    /**
     * Boxed Long, so it is null when absent rather than zero.
     */
    private Long update_time;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getRole_id() {
        return role_id;
    }

    public void setRole_id(Integer role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getMotorcade_ids() {
        return motorcade_ids;
    }

    public void setMotorcade_ids(String motorcade_ids) {
        this.motorcade_ids = motorcade_ids;
    }

    public String getMotorcade_name() {
        return motorcade_name;
    }

    public void setMotorcade_name(String motorcade_name) {
        this.motorcade_name = motorcade_name;
    }

    public String getCity_ids() {
        return city_ids;
    }

    public void setCity_ids(String city_ids) {
        this.city_ids = city_ids;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }
}
