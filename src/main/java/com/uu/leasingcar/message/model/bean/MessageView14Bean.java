package com.uu.leasingcar.message.model.bean;

public class MessageView14Bean {
}
