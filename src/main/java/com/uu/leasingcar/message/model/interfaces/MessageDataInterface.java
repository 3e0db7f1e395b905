/*
 * Callback contract for listeners told that message data needs refreshing, plus a string key.
 */
package com.uu.leasingcar.message.model.interfaces;

/**
 * 数据需要刷新回调接口
 */

public interface MessageDataInterface {
    public static final String sMessageDataNeedChange = "messageDataNeedChange";

    void messageDataNeedChange();
}
