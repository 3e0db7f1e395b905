/*
 * Decides whether the logged-in user may perform an action identified by a PermissionConstant id.
 * It reads the login state and uid from LoginDataManager, then loads that user's record from
 * UserDataManager. It matches the record's role id against the ManagerUtils role constants. The
 * instance is a lazily created singleton that clearInstance drops, so the next getInstance builds
 * a fresh one.
 */
package com.uu.leasingcar.permission.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.sp.SPUtils;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.manager.utils.ManagerUtils;
import com.uu.leasingcar.permission.utils.PerUtils;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PermissionDataManager extends BaseManager
{
    private static PermissionDataManager sInstance = null;

    /**
     * Double-checked creation under the class lock; the new instance's store is opened with the
     * key from PerUtils.moduleSpKey.
     */
    public static PermissionDataManager getInstance()
    {
        if (sInstance == null)
        {
            synchronized (PermissionDataManager.class)
            {
                if (sInstance == null)
                {
                    sInstance = new PermissionDataManager();
                    sInstance.mSp = new SPUtils(PerUtils.moduleSpKey());
                }
            }
        }

        return sInstance;
    }

    /**
     * After this, the next getInstance call creates a new instance with a new store.
     */
    public static void clearInstance()
    {
        if (sInstance != null)
        {
            sInstance = null;
        }
    }

    // /////////////////// sp相关 ///////////////////
    private SPUtils mSp;

    private ExecutorService mThread = Executors.newSingleThreadExecutor();

    /**
     * Returns true only for a logged-in user whose record is found and whose role grants id; every
     * other case, including an unlisted role id, ends in false. Example: a finance user asking for
     * sPutRouteInfo (1062) finds it in roleFinance and gets true, while asking for sAddVehicleInfo
     * (1011) gets false.
     */
    public Boolean hasPermissionForId(Integer id)
    {
        if (LoginDataManager.getInstance().isLogin())
        {
            Long uid = LoginDataManager.getInstance().getLoginUid();
            UserDBModel userBean = UserDataManager.getInstance().fetchUserInfo(uid);
            if (userBean != null)
            {
                // 超级管理员或负责人
                if (userBean.getRole_id().equals(ManagerUtils.sSuperManager.longValue()) || userBean.getRole_id().equals(ManagerUtils.sOwner.longValue()))
                {
                    return true;
                }

                // 管理员(不能修改管理员信息)
                else if (userBean.getRole_id().equals(ManagerUtils.sManager.longValue()))
                {
                    // Managers get every id except sPutManagerInfo; for that id the branch ends
                    // and the method falls through to false.
                    if (!id.equals(PermissionConstant.sPutManagerInfo))
                    {
                        return true;
                    }
                }

                // 产品经理
                else if (userBean.getRole_id().equals(ManagerUtils.sProductManager.longValue()))
                {
                    // List membership uses Integer.equals, so ids match by value, not by boxed
                    // identity.
                    if (Arrays.asList(PermissionConstant.roleProductManager).contains(id))
                    {
                        return true;
                    }
                }

                // 调度员
                else if (userBean.getRole_id().equals(ManagerUtils.sDispatcher.longValue()))
                {
                    if (Arrays.asList(PermissionConstant.roleDispatch).contains(id))
                    {
                        return true;
                    }
                }

                // 财务
                else if (userBean.getRole_id().equals(ManagerUtils.sFinance.longValue()))
                {
                    if (Arrays.asList(PermissionConstant.roleFinance).contains(id))
                    {
                        return true;
                    }
                }
            }
        }

        // Reached when the user is not logged in, the user record is missing, the role matches
        // none of the branches above, or the role's list lacks id.
        return false;
    }

}
