/*
 * Serializable holder of one user id, exposed read-only through getId.
 */
package com.uu.leasingcar.user.model.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }
}
