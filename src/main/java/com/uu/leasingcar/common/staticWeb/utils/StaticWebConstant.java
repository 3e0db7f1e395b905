/*
 * Holds relative routes into the web front end that the app's web screens open. Most are hash
 * routes under index.html for the edit and detail pages of vehicles, drivers, fleets, admins,
 * registered product lines, products, product specs, product lines, packages and withdrawals.
 * index_message_detail has no index.html prefix and ends in "?id=", so a caller appends the
 * message id, for example 42 gives "#/share/news?id=42". The two supplier entries are plain paths
 * with no fragment. No value carries a scheme or host.
 */
package com.uu.leasingcar.common.staticWeb.utils;

/**
 * Only static fields, none final, so assigning one anywhere changes the route every later reader
 * sees; no constructor or methods are declared.
 */
public class StaticWebConstant {


    /**
     * 车辆编辑页
     */
    public static String index_vehicle_edit = "index.html#/car/edit";

    /**
     * 车辆详情页
     */
    public static String index_vehicle_detail = "index.html#/car/detail";

    /**
     * 司机编辑页
     */
    public static String index_driver_edit = "index.html#/driver/edit";

    /**
     * 司机详情页
     */
    public static String index_driver_detail = "index.html#/driver/detail";

    /**
     * 车队编辑页
     */
    public static String index_fleet_edit = "index.html#/fleet/edit";

    /**
     * 车队详情页
     */
    public static String index_fleet_detail = "index.html#/fleet/detail";

    /**
     * 管理员编辑页
     */
    public static String index_manager_edit = "index.html#/admin/edit";

    /**
     * 管理员详情页
     */
    public static String index_manager_detail = "index.html#/admin/detail";

    /**
     * 创建商户定义产品线
     */
    public static String index_register_edit = "index.html#/register/edit";

    /**
     * 修改商户定义产品线
     */
    public static String index_register_edit2 = "index.html#/register/edit2";


    /**
     * 商户定义的产品线详情
     */
    public static String index_register_detail = "index.html#/register/detail";


    /**
     * 产品详情页
     */
    public static String index_product_detail = "index.html#/product/detail";

    /**
     * 产品编辑页
     */
    public static String index_product_edit = "index.html#/product/edit";

    /**
     * 产品定义详情页
     */
    public static String index_product_spec_detail = "index.html#/product/spec/detail";

    /**
     * 产品定义编辑页
     */
    public static String index_product_spec_edit = "index.html#/product/spec/edit";

    /**
     * 编辑产品线页
     */
    public static String index_product_line_edit = "index.html#/product/line/edit";

    /**
     * 查看产品线页
     */
    public static String index_product_line_detail = "index.html#/product/line/detail";

    /**
     * 套餐编辑页
     */
    public static String index_product_line_package = "index.html#/product/package/edit";

    /**
     * 套餐详情页
     */
    public static String index_product_line_package_detail = "index.html#/product/package/detail";

    /**
     * 提现页
     */
    public static String index_wallet_withdraw_edit = "index.html#/withdraw/edit";

    /**
     * 消息通知详情页
     */
    public static String index_message_detail = "#/share/news?id=";

    /**
     * 供应商协议
     */
    public static String index_supplier_protocol = "supplier/register/protocol";


    /**
     * 供应商规则
     */
    public static String index_supplier_rule = "supplier/rule/detail";



}
