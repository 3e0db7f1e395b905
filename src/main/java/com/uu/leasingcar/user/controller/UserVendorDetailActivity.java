/*
 * Shows the current user's vendor record in a web-based fragment, loaded through two chained
 * asynchronous calls. The first fetches the user record, sets the title from the vendor type and
 * supplies the vendor id. The second fetches the vendor bean, fills in a city name from the local
 * city lookup, and keeps the bean in mBeam. It hands the bean to the fragment and, unless the
 * status equals 2, offers a permission-gated edit action. The edit action passes mBeam as JSON to
 * the registration screen. A loading indicator covers both calls.
 */
package com.uu.leasingcar.user.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.login.controller.LoginRegisterOneActivity;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.login.model.bean.LoginVendorBean;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.user.controller.fragment.UserVendorDetailFragment;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserUtils;

/**
 * 描述：供应商公司详情页
 */
public class UserVendorDetailActivity extends StaticWebActivity {

    UserVendorDetailFragment mFragment ;
    /**
     * Set only when the vendor fetch succeeds, which is also the only point where the edit item
     * can be added, so the click handler sees it filled.
     */
    private LoginVendorBean mBeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = new UserVendorDetailFragment();
        setContainerFragment(mFragment);
        // Provisional title, replaced by setupTitle once the user record arrives.
        setTitle("公司信息");
        initData();
    }

    private void initData() {
        showLoading();
        UserDataManager.getInstance().asyncFetchUserInfo(UserUtils.currentUid(), new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {
                setupTitle(data);
                // Nested in the first callback because it needs the vendor id from the user
                // record.
                LoginDataManager.getInstance(). fetchVendorDetailInfo(data.getVendor_id(), new DMListener<LoginVendorBean>() {
                    @Override
                    public void onFinish(LoginVendorBean data) {
                        dismissLoading();
                        CityBean cityBean = CityDataManager.getInstance().findCity(data.getCity_id());
                        // The city name is filled only when the lookup finds the id; otherwise the
                        // bean keeps what the server returned.
                        if(cityBean != null){
                            data.setCity_name(cityBean.getSimple_name());
                        }
                        mBeam = data;
                        mFragment.reloadWebForData(data);

                        // Status 2 suppresses the edit action; any other status goes on to the
                        // permission check.
                        if (!data.getStatus().equals(2)) {
                            setupRightItem();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        dismissLoading();
                        ToastUtils.showLongToast(error);
                    }
                });
            }
            @Override
            public void onError(String error) {
                super.onError(error);
                dismissLoading();
            }
        });
    }

    private void setupRightItem() {
        // The edit item appears only for users holding the sPutCompanyInfo permission.
        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutCompanyInfo)) {
            addRightItemText("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserVendorDetailActivity.this, LoginRegisterOneActivity.class);
                    // The bean travels as a JSON string under the registration screen's value key.
                    intent.putExtra(LoginRegisterOneActivity.sLoginValueStringKey, JSONUtils.toJson(mBeam));
                    startActivity(intent);
                }
            });
        }
    }

    private void setupTitle(UserDBModel data) {
        // Vendor type 2 gives the personal title "个人信息"; every other value gives the company
        // title.
        if (data.getVendor_type() == 2) {
            //个人
            setTitle("个人信息");
        } else {
            //公司
            setTitle("公司信息");
        }
    }
}
