/*
 * A greenDAO entity for one manager row: a Long id key, name, mobile, an Integer role, and fleet
 * and city ids each stored as a single String. getRoleString turns the role into text through
 * ManagerUtils.
 */
package com.uu.leasingcar.manager.model.bean;

import com.uu.leasingcar.manager.utils.ManagerUtils;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ManagerBean implements Serializable {

    /**
     * With the version fixed, Java serialization compares this value instead of one computed from
     * the class, so adding a field alone does not stop older serialized beans from being read.
     */
    static final long serialVersionUID = 1L;

    @Id
    private Long id;
    private String name;
    private String mobile;
    /**
     * The role is boxed, so it may be null when passed to ManagerUtils.roleString. What text
     * results is decided there.
     */
    private Integer role_id;
    /**
     * Several ids held in one String column. This class neither splits nor checks them.
     */
    private String motorcade_ids;
    private String city_ids;
    private Long update_time;

    /**
     * Sets all seven fields as given, with no checks. A null id lets greenDAO assign the key on
     * insert.
     */
    public ManagerBean(Long id, String name, String mobile, Integer role_id, String motorcade_ids, String city_ids, Long update_time) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.role_id = role_id;
        this.motorcade_ids = motorcade_ids;
        this.city_ids = city_ids;
        this.update_time = update_time;
    }

    public ManagerBean() {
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

    public String getMotorcade_ids() {
        return motorcade_ids;
    }

    public void setMotorcade_ids(String motorcade_ids) {
        this.motorcade_ids = motorcade_ids;
    }

    public String getCity_ids() {
        return city_ids;
    }

    public void setCity_ids(String city_ids) {
        this.city_ids = city_ids;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    /**
     * The role text is not a stored field. It is computed from role_id on each call, so a
     * setRole_id change shows at once.
     */
    public String getRoleString() {
        return ManagerUtils.roleString(role_id);
    }
}
