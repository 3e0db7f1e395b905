/*
 * Extends the stored order model with detail values: extra data, pickup notes, order number, route
 * endpoints, contact, tag ids, rating, spec, refund, invoice and discount fields, each in a
 * private field behind a plain getter and setter. No method here computes or checks anything, so
 * each value reads back exactly as it was set. The dispatch parsing inherited from OrderDBModel
 * works unchanged on these objects.
 */
package com.uu.leasingcar.order.model.bean;

import com.uu.leasingcar.order.model.db.OrderDBModel;

/**
 * Primitive fields (score, is_invoice, invoice_type) read as 0 until set, while the Long and
 * String fields read as null, so callers must null-check the money and time values but not these.
 */
public class OrderDetailModel extends OrderDBModel {

    //订单扩展字段
    private String extra;
    //接送说明
    private String approach;
    //订单编号
    private String order_sn;
    //出发地
    private String departure;
    //目的地
    private String arrival;
    //联系人
    private String contact;
    //联系人电话
    private String contact_mobile;
    //标签id列表
    private String tag_ids;
    //评价分数
    private float score;
    //规格信息
    private String spec_info;
    //退款金额
    private Long refund_money;
    //退款理由
    private String refund_reason;
    //退款时间
    private Long refund_time;
    //是否需要发票
    private int is_invoice;
    //发票抬头
    private String invoice_title;
    //税号
    private String invoice_tax_num;
    //接收邮箱
    private String invoice_email;
    //发票类型
    private int invoice_type;
    //优惠金额
    private Long discount_money;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getApproach() {
        return approach;
    }

    public void setApproach(String approach) {
        this.approach = approach;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    /**
     * Returns a primitive float, so an unset score reads as 0.0 and cannot be told apart from a
     * real zero score.
     */
    public float getScore() {
        return score;
    }

    /**
     * Takes a boxed Float but stores it in a primitive float, so the value is unboxed here;
     * passing null throws NullPointerException instead of clearing the score.
     */
    public void setScore(Float score) {
        this.score = score;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    /**
     * Null until set, unlike the int invoice fields, so arithmetic on the result must check for
     * null first.
     */
    public Long getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(Long refund_money) {
        this.refund_money = refund_money;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public Long getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(Long refund_time) {
        this.refund_time = refund_time;
    }

    /**
     * Stored as a plain int with no range check, so any value the setter receives is kept as is.
     */
    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_tax_num() {
        return invoice_tax_num;
    }

    public void setInvoice_tax_num(String invoice_tax_num) {
        this.invoice_tax_num = invoice_tax_num;
    }

    public String getInvoice_email() {
        return invoice_email;
    }

    public void setInvoice_email(String invoice_email) {
        this.invoice_email = invoice_email;
    }

    /**
     * Any int is accepted; no mapping from values to invoice kinds is defined in this class.
     */
    public int getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    /**
     * Null until set; a null here is distinct from a zero discount.
     */
    public Long getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(Long discount_money) {
        this.discount_money = discount_money;
    }
}
