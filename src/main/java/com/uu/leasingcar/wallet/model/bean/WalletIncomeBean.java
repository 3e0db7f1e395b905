/*
 * Holds the total_income value parsed from the wallet income response.
 */
package com.uu.leasingcar.wallet.model.bean;

/**
 * 钱包总收入
 */
public class WalletIncomeBean {
    public Long total_income;
}
