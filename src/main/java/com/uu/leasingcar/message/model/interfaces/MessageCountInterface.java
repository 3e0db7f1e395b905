/*
 * Callback contract for listeners told that the unread message count changed, plus a string key
 * for that event.
 */
package com.uu.leasingcar.message.model.interfaces;

/**
 * 消息数量刷新回调接口
 */

public interface MessageCountInterface {
    public static final String sMessageCountChange = "messageCountChange";
    /**
     * 消息未读数量发生变化
     */
    void messageCountChange();
}
