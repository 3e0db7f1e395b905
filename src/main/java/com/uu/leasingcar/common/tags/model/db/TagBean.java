/*
 * A greenDAO entity that stores one tag per row, with a Long id key and a name.
 */
package com.uu.leasingcar.common.tags.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TagBean {

    /**
     * The key is a boxed Long, so a new bean can leave it null, and greenDAO then assigns the row
     * id on insert.
     */
    @Id
    private Long id;
    private String name;

    public TagBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public TagBean() {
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
}
