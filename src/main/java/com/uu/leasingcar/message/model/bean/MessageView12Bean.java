package com.uu.leasingcar.message.model.bean;

public class MessageView12Bean extends MessageView11Bean{
    @Override
    public Integer fetchTypeId() {
        return 12;
    }

    @Override
    public String fetchTitle() {
        return "审核通过提醒";
    }

    @Override
    protected String[] contentTitles() {
        String[] list = {"审核类型","审核内容"};
        return list;
    }
}
