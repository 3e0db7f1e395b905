package com.uu.leasingcar.message.model.bean;

public class MessageView10Bean extends MessageView9Bean{
    @Override
    public Integer fetchTypeId() {
        return 10;
    }

    @Override
    public String fetchTitle() {
        return "审核通过提醒";
    }

    @Override
    public String fetchValueStringForName(String key) {
        if (key.equals("审核类型")){
            return "包车产品";
        }
        return super.fetchValueStringForName(key);
    }
    @Override
    protected String[] contentTitles() {
        String[] list = {"审核类型","审核内容"};
        return list;
    }
}
