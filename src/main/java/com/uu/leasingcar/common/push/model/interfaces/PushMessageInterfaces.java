/*
 * Observer contract for push payloads; the constant is the key PushManager notifies under.
 */
package com.uu.leasingcar.common.push.model.interfaces;

public interface PushMessageInterfaces {

    /*!
     * 获取到透传消息
     */
    String sReceiveMessage = "receiveMessage";

    /*!
     * 获取到透传消息
     */
    void receiveMessage(String content);
}
