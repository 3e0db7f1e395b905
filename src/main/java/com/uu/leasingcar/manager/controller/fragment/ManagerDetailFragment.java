/*
 * Renders one manager in a static web page. When the page finishes loading, the ManagerBean is
 * converted into a ManagerDetailBean with readable fleet, role and city names, serialized to JSON
 * and pushed to the page. The fragment registers with ManagerDataManager in onCreateView and
 * unregisters in onDestroy. On a change it swaps in the stored bean with the same id and pushes
 * again. mDataLoaded limits pushes to one per load.
 */
package com.uu.leasingcar.manager.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.ModelUtils;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.manager.model.ManagerDataManager;
import com.uu.leasingcar.manager.model.bean.ManagerBean;
import com.uu.leasingcar.manager.model.bean.ManagerDetailBean;
import com.uu.leasingcar.manager.model.interfaces.ManagerInterface;
import com.uu.leasingcar.manager.utils.ManagerUtils;

public class ManagerDetailFragment extends StaticWebFragment implements ManagerInterface{

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_manager_detail;
    }

    /**
     * Set by the hosting activity before the fragment is placed; while null, nothing is pushed to
     * the page.
     */
    public ManagerBean mBean;

    private boolean mDataLoaded = false; //数据是否已加载
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ManagerDataManager.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ManagerDataManager.getInstance().unregister(this);
    }

    @Override
    protected void onWebViewLoadFinish() {
        // The flag stops a repeated load-finish from pushing the same data twice;
        // onManagerDataChange resets it to force one more push.
        if (mBean != null && !mDataLoaded) {
            ManagerDetailBean bean = beanToDetailBean(mBean);
            String beanJson = JSONUtils.toJson(bean);

            executeLoadDataJs(beanJson);
            mDataLoaded = true;
        }
    }

    /**
     * Copies the matching fields with ModelUtils, then adds names for display. Example:
     * motorcade_ids "3,,7" splits into "3", "", "7". The empty part is skipped, and an id
     * FleetDataManager does not know is skipped. Found names are joined with commas, e.g. "A,B".
     */
    protected ManagerDetailBean beanToDetailBean(ManagerBean bean) {
        ManagerDetailBean detailBean = new ManagerDetailBean();
        ModelUtils.modelToModel(bean, detailBean);
        // getMotorcade_ids must not be null, and each non-empty part must be numeric, or
        // Long.valueOf throws.
        String [] ids = bean.getMotorcade_ids().split(",");
        String name = null;
        for (String id : ids) {
            if (!TextUtils.isEmpty(id)){
                FleetBean fleetBean = FleetDataManager.getInstance().findFleetBean(Long.valueOf(id));
                if (fleetBean != null) {
                    if (TextUtils.isEmpty(name)) {
                        name = fleetBean.getName();
                    } else {
                        name = name + ",";
                        name += fleetBean.getName();
                    }
                }
            }
        }

        // When no fleet name was found, motorcade_name keeps whatever the field copy left in it.
        if (name != null) {
            detailBean.setMotorcade_name(name);
        }
        if (bean.getRole_id() != null) {
            detailBean.setRole_name(ManagerUtils.roleString(bean.getRole_id()));
        }
        // City names are resolved only for a non-empty id string; otherwise city_name keeps its
        // copied value.
        if (!TextUtils.isEmpty(bean.getCity_ids())) {
            detailBean.setCity_name(CityBean.getNameForIds(bean.getCity_ids()));
        }


        return detailBean;
    }

    @Override
    public void onManagerDataChange() {
        // mBean must already be set, as its id is read directly; a manager missing from the store
        // leaves the page unchanged.
        ManagerBean myBean = ManagerDataManager.getInstance().findManagerBean(mBean.getId());
        if (myBean != null) {
            mBean = myBean;
            // Pushed again only once the page has loaded and shown data; before that, the
            // load-finish pushes the fresh bean.
            if (mDataLoaded) {
                mDataLoaded = false;
                onWebViewLoadFinish();
            }
        }
    }
}
