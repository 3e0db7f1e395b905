package com.uu.leasingcar.message.model.bean;

public class MessageView8Bean extends MessageView7Bean {
    @Override
    public Integer fetchTypeId() {
        return 8;
    }

    @Override
    public String fetchTitle() {
        return "提现失败提醒";
    }

    @Override
    protected String[] contentTitles() {
        String[] list = {"提现时间","提现金额","失败原因"};
        return list;
    }
}
