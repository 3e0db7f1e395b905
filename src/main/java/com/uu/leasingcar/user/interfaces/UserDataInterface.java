/*
 * Observer callback raised with a user id when that user's cached data changes.
 */
package com.uu.leasingcar.user.interfaces;

/**
 * User 数据管理层的回调
 */
public interface UserDataInterface {

    String sUserDataChange = "onUserDataChange";

    void onUserDataChange(Long uid);

}
