/*
 * Withdrawal application form, holding payee account details, names and the money amount as an
 * int.
 */
package com.uu.leasingcar.wallet.model.bean;

/**
 * 提现 提交表单
 */
public class WalletWithdrawBean {
    public String account;
    public int account_type;
    public String bank_name;
    public int money;
    public String name;
    public String nickname;
    private String deposit_bank;
}
