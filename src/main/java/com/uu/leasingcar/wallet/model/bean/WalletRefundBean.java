/*
 * Plain holder for a refund record: order number, refund amount, reason and creation time, each
 * with a getter and setter. The snake_case field names match JSON keys of the same names for any
 * mapper that reads fields by name, as Gson does by default.
 */
package com.uu.leasingcar.wallet.model.bean;

public class WalletRefundBean {

    private String order_sn;
    private Long refund_money;
    private String reason;
    private Long create_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public Long getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(Long refund_money) {
        this.refund_money = refund_money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }
}
