package com.uu.foundation.common.utils;

import com.uu.foundation.login.compat.AccountCompat;

public class CommonUtils {
    /** Per-account form of a module key, e.g. "UserModule_42" (a null uid gives "_null"). */
    public static String privateModule(String moduleKey) {
        // The uid is read on every call, so the key follows the current account.
        return moduleKey + "_" + AccountCompat.getInstance().getUid();
    }
}
