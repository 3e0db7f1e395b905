/*
 * Defines the numeric action ids that PermissionDataManager checks and the lists of ids granted to
 * some roles. Each module has a block of four ids: a base 10x0 for get, then +1 for add, +2 for
 * put and +3 for delete. The blocks run from managers at 1000 to wallet at 1090, plus 900 for
 * intent data. The super manager, owner and manager roles have no list here; PermissionDataManager
 * grants them by rule.
 */
package com.uu.leasingcar.permission.utils;

public class PermissionConstant
{
    /**
     * Granted by list only to the product manager role; it sits outside the 1000 to 1093 module
     * blocks.
     */
    public static Integer sGetIntentData = 900;

    // /////////////////////// 管理员 ///////////////////////
    public static Integer sGetManagerInfo = 1000;
    /**
     * No role list contains this id, so only the super manager, owner and manager roles pass it.
     */
    public static Integer sAddManagerInfo = 1001;
    /**
     * The one id that PermissionDataManager refuses to the manager role.
     */
    public static Integer sPutManagerInfo = 1002;
    public static Integer sDelManagerInfo = 1003;

    // /////////////////////// 车 ///////////////////////
    public static Integer sGetVehicleInfo = 1010;
    public static Integer sAddVehicleInfo = 1011;
    public static Integer sPutVehicleInfo = 1012;
    public static Integer sDelVehicleInfo = 1013;

    // /////////////////////// 车队 ///////////////////////
    public static Integer sGetFleetInfo = 1020;
    public static Integer sAddFleetInfo = 1021;
    public static Integer sPutFleetInfo = 1022;
    public static Integer sDelFleetInfo = 1023;

    // /////////////////////// 司机 ///////////////////////
    public static Integer sGetDriverInfo = 1030;
    public static Integer sAddDriverInfo = 1031;
    public static Integer sPutDriverInfo = 1032;
    public static Integer sDelDriverInfo = 1033;

    // /////////////////////// 企业信息 ///////////////////////
    public static Integer sGetCompanyInfo = 1040;
    public static Integer sAddCompanyInfo = 1041;
    public static Integer sPutCompanyInfo = 1042;
    public static Integer sDelCompanyInfo = 1043;

    // /////////////////////// 产品 ///////////////////////
    public static Integer sGetProductInfo = 1050;
    public static Integer sAddProductInfo = 1051;
    public static Integer sPutProductInfo = 1052;
    public static Integer sDelProductInfo = 1053;

    // /////////////////////// 路线 ///////////////////////
    public static Integer sGetRouteInfo = 1060;
    public static Integer sAddRouteInfo = 1061;
    public static Integer sPutRouteInfo = 1062;
    public static Integer sDelRouteInfo = 1063;

    // /////////////////////// 旺季 ///////////////////////
    public static Integer sGetPeakInfo = 1070;
    public static Integer sAddPeakInfo = 1071;
    public static Integer sPutPeakInfo = 1072;
    public static Integer sDelPeakInfo = 1073;

    // /////////////////////// 订单 ///////////////////////
    public static Integer sGetOrderInfo = 1080;
    public static Integer sAddOrderInfo = 1081;
    public static Integer sPutOrderInfo = 1082;
    public static Integer sDelOrderInfo = 1083;

    // /////////////////////// 钱包 ///////////////////////
    public static Integer sGetWalletInfo = 1090;
    public static Integer sAddWalletInfo = 1091;
    public static Integer sPutWalletInfo = 1092;
    public static Integer sDelWalletInfo = 1093;

    // ////////////////////////// 权限列表 //////////////////////////
    public static Integer[] roleFinance =
        { sGetVehicleInfo, sGetFleetInfo, sGetDriverInfo, sGetManagerInfo, sGetCompanyInfo, sGetProductInfo, sPutProductInfo, sGetRouteInfo, sPutRouteInfo, sGetPeakInfo, sPutPeakInfo, sGetWalletInfo, sAddWalletInfo, sDelWalletInfo, sPutWalletInfo,
            sGetOrderInfo };

    /**
     * Each role array copies the constant values when the class loads, so reassigning one of the
     * non-final fields later does not change the arrays. The dispatcher gets reads across modules
     * plus add, put and delete on orders. The finance list above gets reads, put on product, route
     * and peak, and get, add, put and delete on the wallet.
     */
    public static Integer[] roleDispatch =
        { sGetVehicleInfo, sGetFleetInfo, sGetDriverInfo, sGetManagerInfo, sGetCompanyInfo, sGetProductInfo, sGetRouteInfo, sGetPeakInfo, sGetOrderInfo, sDelOrderInfo, sPutOrderInfo, sAddOrderInfo };

    /**
     * Same reads as finance except the wallet, plus sGetIntentData (900) and put on product, route
     * and peak; it holds no add or delete id.
     */
    public static Integer[] roleProductManager =
        { sGetIntentData, sGetVehicleInfo, sGetFleetInfo, sGetDriverInfo, sGetManagerInfo, sGetCompanyInfo, sGetProductInfo, sPutProductInfo, sGetRouteInfo, sPutRouteInfo, sGetPeakInfo, sPutPeakInfo, sGetOrderInfo };

}
