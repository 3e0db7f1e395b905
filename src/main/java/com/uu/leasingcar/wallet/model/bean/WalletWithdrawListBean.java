/*
 * Plain holder for one row of a money list: id, a type code, amount, remark, creation time, and a
 * target given both as a string and as an id. It has getters and setters only, and every field is
 * boxed and can be null.
 */
package com.uu.leasingcar.wallet.model.bean;

public class WalletWithdrawListBean {

    private Long id;
    private Integer type;
    private Long money;
    private String remark;
    private Long create_time;
    /**
     * target and target_id travel as a pair, a string and a numeric id, and this class checks
     * neither against the other.
     */
    private String target;
    private Long target_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getMoney() {
        return money;
    }

    public void setMoney(Long money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Long getTarget_id() {
        return target_id;
    }

    public void setTarget_id(Long target_id) {
        this.target_id = target_id;
    }
}
