/*
 * Web-form fragment for adding a manager; it loads the same static module as the edit fragment but
 * never pushes a bean into it.
 */
package com.uu.leasingcar.manager.controller.fragment;

import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class ManagerAddFragment extends StaticWebFragment {
    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_manager_edit;
    }

}
