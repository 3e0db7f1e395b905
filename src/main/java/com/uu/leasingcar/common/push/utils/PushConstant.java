/*
 * Integer codes for the kinds of push message this module knows about, covering vendor, order,
 * vehicle, fleet, driver, manager and product status changes, an expired token, changed user
 * settings, new intent orders, new messages, and the pass or fail of a vendor review. The codes
 * run from 1 to 16, and 11 and 14 are not assigned here. Each one is a public static boxed
 * Integer.
 */
package com.uu.leasingcar.common.push.utils;

public class PushConstant {
    /*!
     * 车商认证状态调整
     */
    public static Integer sPushMessageType_vendor_status_change = 1;

    /*!
     * 车商资金变动
     */
    public static Integer sPushMessageType_vendor_money_change = 2;

    /*!
     * 订单状态变化
     */
    public static Integer sPushMessageType_order_status_change = 3;

    /*!
     * 车辆状态变化
     */
    public static Integer sPushMessageType_vehicle_status_change = 4;

    /*!
     * 车队状态变化
     */
    public static Integer sPushMessageType_fleet_status_change = 5;

    /*!
     * 司机实名认证状态变化
     */
    public static Integer sPushMessageType_driver_status_change = 6;

    /*!
     * 供应商状态变化
     */
    public static Integer sPushMessageType_manager_status_change = 7;

    /*!
     * token 过期
     */
    public static Integer sPushMessageType_token_invalid = 8;

    /*!
     * 用户系统信息变化
     */
    public static Integer sPushMessageType_user_set_change = 9;

    /*!
     * 新增意向单
     */
    public static Integer sPushMessageType_order_intent_add = 10;

    /*!
     * 新增消息
     */
    public static Integer sPushMessageType_information_add = 12;

    /*!
     * 商品状态变化
     */
    public static Integer sPushMessageType_product_status_change = 13;

    //【PC】车商认证审核失败
    public static Integer sPushMessageType_vendor_status_fail = 15;

    //【PC】车商认证审核成功
    public static Integer sPushMessageType_vendor_status_pass = 16;

}
