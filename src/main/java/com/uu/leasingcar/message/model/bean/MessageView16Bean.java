package com.uu.leasingcar.message.model.bean;

public class MessageView16Bean extends MessageViewBean {


    @Override
    public Integer fetchTypeId() {
        return 16;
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
            return "审核通过";
        }
        return super.fetchValueStringForName(name);
    }

    @Override
    protected String[] contentTitles() {
        String[] list = {"审核内容","审核状态"};
        return list;
    }





}
