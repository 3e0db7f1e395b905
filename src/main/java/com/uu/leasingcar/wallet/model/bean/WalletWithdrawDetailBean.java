/*
 * Plain holder for one withdrawal: the amount, the receiving account, a status with a remark, and
 * a creation time plus four outcome times. It has no logic, and every field is boxed, so a key
 * missing from parsed JSON leaves the field null rather than zero.
 */
package com.uu.leasingcar.wallet.model.bean;

public class WalletWithdrawDetailBean {

    private Long id;
    /**
     * money is a whole-number Long, so any fractional amount must arrive in a smaller unit.
     */
    private Long money;
    /**
     * account_type and status are bare Integer codes; this class defines no values for either.
     */
    private Integer account_type;
    private String account;
    private String name;
    private String bank_name;
    private String deposit_bank;
    private Integer status;
    private String remark;
    /**
     * create_time, like the four times below it, is a boxed Long that carries no unit in this
     * class.
     */
    private Long create_time;
    /**
     * The audit and withdraw times come in success and failure pairs, and any of them may be null,
     * so callers must check for null before unboxing or the unboxing throws a
     * NullPointerException.
     */
    private Long audit_success_time;
    private Long audit_failure_time;
    private Long withdraw_success_time;
    private Long withdraw_failure_time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMoney() {
        return money;
    }

    public void setMoney(Long money) {
        this.money = money;
    }

    public Integer getAccount_type() {
        return account_type;
    }

    public void setAccount_type(Integer account_type) {
        this.account_type = account_type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getDeposit_bank() {
        return deposit_bank;
    }

    public void setDeposit_bank(String deposit_bank) {
        this.deposit_bank = deposit_bank;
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

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public Long getAudit_success_time() {
        return audit_success_time;
    }

    public void setAudit_success_time(Long audit_success_time) {
        this.audit_success_time = audit_success_time;
    }

    public Long getAudit_failure_time() {
        return audit_failure_time;
    }

    public void setAudit_failure_time(Long audit_failure_time) {
        this.audit_failure_time = audit_failure_time;
    }

    public Long getWithdraw_success_time() {
        return withdraw_success_time;
    }

    public void setWithdraw_success_time(Long withdraw_success_time) {
        this.withdraw_success_time = withdraw_success_time;
    }

    public Long getWithdraw_failure_time() {
        return withdraw_failure_time;
    }

    public void setWithdraw_failure_time(Long withdraw_failure_time) {
        this.withdraw_failure_time = withdraw_failure_time;
    }
}
