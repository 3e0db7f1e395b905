package com.uu.leasingcar.message.model.bean;

public class MessageView4Bean extends MessageView2bean {
    @Override
    public Integer fetchTypeId() {
        return 4;
    }

    @Override
    public String fetchTitle() {
        return "订单服务提醒";
    }

    @Override
    protected String[] contentTitles() {
        String[] list = {"时间","出发地","数量","天数","联系人","联系电话"};
        return list;
    }

}
