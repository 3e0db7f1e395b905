/*
 * An edit screen for an existing route spec, read from a Serializable extra. Updates go to
 * RouteDataManager's put request with the id of the received model. mappingData converts dates and
 * puts the model's own type back in. A delete action that matches this model's id asks for
 * confirmation, deletes, and closes the screen when the delete succeeds.
 */
package com.uu.leasingcar.route.controller;

import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.route.controller.fragment.RouteDetailFragment;
import com.uu.leasingcar.route.controller.fragment.RouteEditFragment;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;
import com.uu.leasingcar.route.utils.RouteUtils;

import java.util.Map;

public class RouteEditActivity extends StaticWebActivity {

    public static String sIntentBean = "intentValueKey";

    StaticWebFragment mFragment;
    RouteSpecDBModel mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before fetchWebFragment, which copies mBean into the fragment.
        initIntent();
        // fragment
        mFragment = fetchWebFragment();
        setContainerFragment(mFragment);
        setTitle("产品详情");
    }

    protected StaticWebFragment fetchWebFragment() {
        // The variable is typed as RouteDetailFragment, so RouteEditFragment is a
        // RouteDetailFragment and gets the model through mBean.
        RouteDetailFragment fragment = new RouteEditFragment();
        fragment.mBean = mBean;
        return fragment;
    }

    private void initIntent() {
        mBean = (RouteSpecDBModel) getIntent().getSerializableExtra(sIntentBean);
    }

    @Override
    protected void postDataToNet(Object bean, DMListener<String> listener) {
        // The id comes from the received model, not from the mapped form data. The form cannot
        // change which record is updated.
        RouteDataManager.getInstance().putRouteRequest(mBean.getId(),bean,listener);
    }

    @Override
    protected Map<String, Object> mappingData(Map<String, Object> map) {
        // Dates are converted first. The type is then taken from the stored model, so an edit
        // keeps the spec's original type.
        RouteUtils.mapToDateString(map);
        map.put("type",mBean.getType());
        return super.mappingData(map);
    }

    @Override
    public void didSelectDeleteAction(final Long id) {
        super.didSelectDeleteAction(id);
        // Acts only when the id matches this screen's model. Other ids get only the superclass
        // handling.
        if(id.equals(mBean.getId())){
            DialogUtil.showAlter(this,delHintString(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteDataManager.getInstance().delRouteRequest(id, new DMListener<String>() {
                        @Override
                        public void onFinish(String data) {
                            // The screen closes only after the delete succeeds. On an error it
                            // stays open and the message is shown in a toast.
                            RouteEditActivity.this.finish();
                        }
                        @Override
                        public void onError(String errorMessage) {
                            super.onError(errorMessage);
                            ToastUtils.showLongToast(errorMessage);
                        }
                    });
                }
            });
        }
    }
    /**
     * Confirmation text for the delete. The pack subclass asks about a combo instead.
     */
    protected String delHintString(){
        return "确认删除该路线吗？";
    }

}
