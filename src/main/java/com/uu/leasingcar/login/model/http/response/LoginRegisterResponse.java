/*
 * Response holding only a boxed Long id, which can be null.
 */
package com.uu.leasingcar.login.model.http.response;

public class LoginRegisterResponse {

    public Long id;
}
