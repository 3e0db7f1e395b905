/*
 * Holds one bid on an order intent: its id, price, status and creation time, all boxed and null
 * until set.
 */
package com.uu.leasingcar.order.model.bean;

public class OrderIntentBidBean {

    private Long id;
    /**
     * Price is a Long, so it has no fractional part; nothing here converts or formats it.
     */
    private Long price;
    private Integer status;
    private Long create_time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }
}
