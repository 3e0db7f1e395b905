package com.uu.leasingcar.manager.model.http.response;

/**
 * Response data of the create request: the new manager's id.
 */
public class ManagerIdResponse {
    public Long id;
}
