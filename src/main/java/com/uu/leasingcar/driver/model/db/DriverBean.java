/*
 * A greenDAO entity that stores one driver per row: a Long id key, the name, mobile, fleet id, ID
 * card and licence strings, and an update time. DriverDetailBean carries the same fields plus the
 * fleet name.
 */
package com.uu.leasingcar.driver.model.db;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DriverBean implements Serializable {

    /**
     * With the version fixed, Java serialization compares this value instead of computing one from
     * the class shape, so adding a field does not by itself stop older serialized beans from being
     * read.
     */
    static final long serialVersionUID = 1L;

    @Id
    private Long id;
    private String name;
    private String mobile;
    private Long motorcade_id;
    private String id_card;
    private String driving_license;
    private Long update_time;

    /**
     * Sets all seven fields exactly as given, with no checks. A null id leaves the key for
     * greenDAO to assign on insert.
     */
    public DriverBean(Long id, String name, String mobile, Long motorcade_id, String id_card, String driving_license, Long update_time) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.motorcade_id = motorcade_id;
        this.id_card = id_card;
        this.driving_license = driving_license;
        this.update_time = update_time;
    }

    /**
     * Leaves every field null, including the id, until the setters fill it.
     */
    public DriverBean() {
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

    public Long getMotorcade_id() {
        return motorcade_id;
    }

    public void setMotorcade_id(Long motorcade_id) {
        this.motorcade_id = motorcade_id;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getDriving_license() {
        return driving_license;
    }

    public void setDriving_license(String driving_license) {
        this.driving_license = driving_license;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }
}
