package com.uu.leasingcar.wallet.model.interfaces;

/**
 * 钱包model层向UI层回调的接口
 */
public interface WalletInterface {
    /**
     * Observer key; it must match the method name onWalletDataChange for notification to reach it.
     */
    String sWalletDataChange = "onWalletDataChange";

    //钱包 数据有变化时 调用
    void onWalletDataChange();
}
