/*
 * Reuses the detail fragment's bean conversion and push, but loads the edit page, so the form
 * opens filled with the manager's values.
 */
package com.uu.leasingcar.manager.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class ManagerEditFragment extends ManagerDetailFragment {
    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_manager_edit;
    }
}
