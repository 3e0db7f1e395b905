package com.uu.leasingcar.message.model.bean;

public class MessageView13Bean extends MessageViewBean{
    @Override
    public Integer fetchTypeId() {
        return 13;
    }

    @Override
    public String fetchTitle() {
        return "管理员注销提醒";
    }

    @Override
    protected String[] contentTitles() {
        String[] list = {"注销账号", "管理员姓名", "管理员角色"};
        return list;
    }

}
