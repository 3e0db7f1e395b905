/*
 * Integer codes for wallet detail categories, withdrawal methods and withdrawal statuses, plus two
 * helpers that turn codes into Chinese display labels.
 */
package com.uu.leasingcar.wallet.utils;

public class WalletConstant {
    //item 布局
    public final static int sItemWalletDetail = 21;

    //钱包 明细 分类 types
    /************************/
    //支出
    public final static int sWithdrawExpend = 1;
    //收入
    public final static int sWithdrawIncome = 2;
    //退款
    public final static int sWithdrawRefund =3;
    /************************/

    //支付宝
    public final static int sWithdrawMethodType_zhiFuBao = 1;
    //微信
    public final static int sWithdrawMethodType_weiXin=2;
    //银行卡
    public final static int sWithdrawMethodType_bank = 3;

    //钱包 明细 详情状态
    public final static int sWithdrawStatus_submit = 1;
    public final static int sWithdrawStatus_check_pass = 2;
    public final static int sWithdrawStatus_finish = 3;
    public final static int sWithdrawStatus_check_fail = 4;
    public final static int sWithdrawStatus_fail = 5;


    /**
     * Only codes 1 and 2 have labels; the refund code 3 and any other value give an empty string,
     * e.g. walletType(3) returns "".
     */
    public static String walletType(int type){
        return type == sWithdrawExpend ? "提现支出" : type == sWithdrawIncome ? "订单收入": "";
    }

    /**
     * The chained ternaries test status codes 1 to 5 in order; e.g. 4 passes three failed tests
     * and returns 审核不通过, while 0 or 6 fall through to an empty string.
     */
    public static String withdrawStatusString(int type){
        return  type == sWithdrawStatus_submit ? "提交申请" : type == sWithdrawStatus_check_pass ? "审核通过" : type == sWithdrawStatus_finish ?
                "提现完成" : type == sWithdrawStatus_check_fail ? "审核不通过" : type == sWithdrawStatus_fail ? "提现失败" : "";
    }
}
