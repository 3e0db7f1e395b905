/*
 * Stores one user as a greenDAO entity, which maps each field to a column of a generated table.
 * The full constructor takes the columns in field order, and the empty one lets code fill a row
 * through setters, so both must change along with the fields. Every field is boxed, so a missing
 * value reads back as null rather than zero.
 */
package com.uu.leasingcar.user.model.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserDBModel {

    /**
     * Primary key; a null id lets SQLite pick one on insert.
     */
    @Id
    private Long id;
    private Long vendor_id;
    /**
     * Long here, while ManagerDetailBean keeps role_id as an Integer, so convert when moving a
     * role between them.
     */
    private Long role_id;
    private Long city_id;
    private String name;
    private String mobile;
    /**
     * The avatar is kept as a string, with no loading or checking done here.
     */
    private String avatar;
    private String company;
    /**
     * Vendor type, status and receive_intent_order are bare Integers; this class gives their
     * values no meaning.
     */
    private Integer vendor_type;
    private Integer status;
    private String remark;
    private Integer receive_intent_order;
    /**
     * Both money amounts are Longs with no fractional part; this class does no arithmetic on them
     * and keeps no balance between them.
     */
    private Long withdraw_money;
    private Long freeze_money;

    public UserDBModel(Long id, Long vendor_id, Long role_id, Long city_id, String name, String mobile, String avatar, String company, Integer vendor_type, Integer status, String remark, Integer receive_intent_order, Long withdraw_money, Long freeze_money) {
        this.id = id;
        this.vendor_id = vendor_id;
        this.role_id = role_id;
        this.city_id = city_id;
        this.name = name;
        this.mobile = mobile;
        this.avatar = avatar;
        this.company = company;
        this.vendor_type = vendor_type;
        this.status = status;
        this.remark = remark;
        this.receive_intent_order = receive_intent_order;
        this.withdraw_money = withdraw_money;
        this.freeze_money = freeze_money;
    }

    /**
     * Leaves every field null, the state a row is in before its setters run.
     */
    public UserDBModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(Long vendor_id) {
        this.vendor_id = vendor_id;
    }

    public Long getRole_id() {
        return role_id;
    }

    public void setRole_id(Long role_id) {
        this.role_id = role_id;
    }

    public Long getCity_id() {
        return city_id;
    }

    public void setCity_id(Long city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Integer getVendor_type() {
        return vendor_type;
    }

    public void setVendor_type(Integer vendor_type) {
        this.vendor_type = vendor_type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getReceive_intent_order() {
        return receive_intent_order;
    }

    public void setReceive_intent_order(Integer receive_intent_order) {
        this.receive_intent_order = receive_intent_order;
    }

    public Long getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(Long withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public Long getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(Long freeze_money) {
        this.freeze_money = freeze_money;
    }
}
