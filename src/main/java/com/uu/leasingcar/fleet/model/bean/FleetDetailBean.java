/*
 * Holds one fleet with no logic: plain getters and setters over boxed and String fields, any of
 * which may be null.
 */
package com.uu.leasingcar.fleet.model.bean;

/**
 * Fleet data for the detail and edit pages: the FleetBean fields plus the city names.
 */
public class FleetDetailBean {

    private Long id;
    private String name;
    private String contact;
    private String contact_mobile;
    /**
     * The district ids are one String, not a list. This class does not split them or check that
     * district_names lines up with them.
     */
    private String district_ids;
    private String district_names;
    /**
     * A boxed Long, so an unset time stays null rather than 0. No unit is fixed here.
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

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getDistrict_ids() {
        return district_ids;
    }

    public void setDistrict_ids(String district_ids) {
        this.district_ids = district_ids;
    }

    public String getDistrict_names() {
        return district_names;
    }

    public void setDistrict_names(String district_names) {
        this.district_names = district_names;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }
}
