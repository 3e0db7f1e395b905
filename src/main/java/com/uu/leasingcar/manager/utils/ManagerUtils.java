package com.uu.leasingcar.manager.utils;

import com.uu.foundation.common.utils.CommonUtils;

public class ManagerUtils extends CommonUtils {
    //field
    public static String sModuleKey = "ManagerModule";
    /**
     * Role ids as sent by the server; roleString maps each one to a display name.
     */
    public static final Integer sOwner = 1;
    public static final Integer sSuperManager = 2;
    public static final Integer sManager = 3;
    public static final Integer sFinance = 4;
    public static final Integer sDispatcher = 5;
    public static final Integer sProductManager = 6;

    //public static
    public static String moduleSpKey() {
        return privateModule(sModuleKey) + "_sp";
    }

    /**
     * Any unknown id gives an empty string; a null roleId throws because equals is called on it.
     */
    public static String roleString(Integer roleId) {
        return roleId.equals(sSuperManager)
                ? "超级管理员"
                : roleId.equals(sManager)
                ? "管理员"
                : roleId.equals(sFinance)
                ? "财务人员"
                : roleId.equals(sDispatcher)
                ? "调度人员"
                : roleId.equals(sProductManager)
                ? "产品管理员"
                : roleId.equals(sOwner)
                ? "所有者"
                : "";
    }
}
