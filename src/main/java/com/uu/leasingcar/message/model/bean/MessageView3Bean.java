package com.uu.leasingcar.message.model.bean;

public class MessageView3Bean extends MessageView2bean {

    @Override
    public Integer fetchTypeId() {
        return 3;
    }

    @Override
    public String fetchTitle() {
        return "订单取消提醒";
    }

}
