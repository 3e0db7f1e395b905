/*
 * A greenDAO entity that stores one fleet per row: a Long id key, the name, contact, contact
 * mobile, district ids held as a single String, and an update time. It implements Serializable,
 * and FleetDetailBean adds the district names to the same fields.
 */
package com.uu.leasingcar.fleet.model.db;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class FleetBean implements Serializable {

    /**
     * With the version fixed, Java serialization checks this value instead of one computed from
     * the fields, so adding a field alone does not stop older serialized beans from being read.
     */
    static final long serialVersionUID = 1L;

    @Id
    private Long id;
    private String name;
    private String contact;
    private String contact_mobile;
    /**
     * Only the ids are stored, as one String column. The entity holds no district names.
     */
    private String district_ids;
    private Long update_time;

    /**
     * Copies all six values as given, with no checks. A null id lets greenDAO assign the key on
     * insert.
     */
    public FleetBean(Long id, String name, String contact, String contact_mobile, String district_ids, Long update_time) {
        this.id = id;
        this.name = name;
        this.contact = contact;
        this.contact_mobile = contact_mobile;
        this.district_ids = district_ids;
        this.update_time = update_time;
    }

    public FleetBean() {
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

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }
}
