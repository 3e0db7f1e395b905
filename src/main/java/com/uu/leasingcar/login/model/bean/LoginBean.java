/*
 * Login result holding the inherited user fields plus a token string.
 */
package com.uu.leasingcar.login.model.bean;

import com.uu.leasingcar.user.model.bean.UserBean;

import java.io.Serializable;

public class LoginBean extends UserBean implements Serializable {

    public String token;
}
