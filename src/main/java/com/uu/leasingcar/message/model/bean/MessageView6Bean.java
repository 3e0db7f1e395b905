package com.uu.leasingcar.message.model.bean;

public class MessageView6Bean extends MessageView4Bean {
    @Override
    public Integer fetchTypeId() {
        return 6;
    }

    @Override
    public String fetchTitle() {
        return "订单分配提醒";
    }

}
