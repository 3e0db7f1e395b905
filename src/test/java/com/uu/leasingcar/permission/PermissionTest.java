/*
 * Checks which permission ids PermissionDataManager grants for each user role. The grants are
 * built as one 'Y' or '-' character per id, in IDS order, so a single mismatch shows every role's
 * grants side by side.
 */
package com.uu.leasingcar.permission;

import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.uu.leasingcar.AppTests.signIn;
import static com.uu.leasingcar.permission.utils.PermissionConstant.*;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class PermissionTest {

    /**
     * Position i in each expected string stands for IDS[i]. There are 11 ids, so each string has
     * 11 characters.
     */
    private static final Integer[] IDS = {sGetIntentData, sAddManagerInfo, sPutManagerInfo, sAddDriverInfo,
            sGetProductInfo, sAddProductInfo, sPutProductInfo, sPutRouteInfo, sPutOrderInfo, sGetWalletInfo, sAddWalletInfo};

    private static String grants() {
        StringBuilder s = new StringBuilder();
        for (Integer id : IDS) {
            s.append(PermissionDataManager.getInstance().hasPermissionForId(id) ? 'Y' : '-');
        }
        return s.toString();
    }

    @Test
    public void eachRoleGetsItsListAndNobodyGetsAnythingWithoutALoginOrACachedUser() throws Exception {
        // Before any login there is no user, so nothing is granted.
        assertEquals("-----------", grants());
        signIn("13900000003");
        UserDBModel user = UserDataManager.getInstance().fetchUserInfo(LoginDataManager.getInstance().getLoginUid());
        assertEquals(Long.valueOf(1), user.getRole_id());

        // 1 owner, 2 super manager, 3 manager (all but editing managers), 4 finance, 5 dispatcher,
        // 6 product manager, 7 unknown
        String[] expected = {"YYYYYYYYYYY", "YYYYYYYYYYY", "YY-YYYYYYYY", "----Y-YY-YY", "----Y---Y--",
                "Y---Y-YY---", "-----------"};
        StringBuilder got = new StringBuilder();
        StringBuilder want = new StringBuilder();
        // The role is set on the fetched user object and grants() is read after each change. Each
        // line is prefixed with its role number, so a failure points to the role; role 7 expects
        // "-----------".
        for (long role = 1; role <= 7; role++) {
            user.setRole_id(role);
            got.append(role).append(' ').append(grants()).append('\n');
            want.append(role).append(' ').append(expected[(int) role - 1]).append('\n');
        }
        assertEquals(want.toString(), got.toString());

        // After the cached user is cleared, grants fall back to none even while logged in.
        UserDataManager.getInstance().clearCacheForUid(LoginDataManager.getInstance().getLoginUid());
        assertEquals("-----------", grants());
    }
}
