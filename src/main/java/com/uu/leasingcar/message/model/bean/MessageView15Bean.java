package com.uu.leasingcar.message.model.bean;

public class MessageView15Bean extends MessageViewBean {


    @Override
    public Integer fetchTypeId() {
        return 15;
    }

    @Override
    public String fetchTitle() {
        return "审核提醒";
    }

    @Override
    public String fetchValueStringForName(String name) {
        if (name.equals("审核内容")) {
            return "供应商信息";
        }else if(name.equals("审核状态")){
            return "审核失败";
        }
        return super.fetchValueStringForName(name);
    }

    @Override
    protected String[] contentTitles() {
        String[] list = {"审核内容","审核状态","失败原因"};
        return list;
    }



}
