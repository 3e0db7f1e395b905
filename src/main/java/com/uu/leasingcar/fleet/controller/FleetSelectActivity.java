package com.uu.leasingcar.fleet.controller;

import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.common.staticWeb.model.FleetSelectPluginBean;
import com.uu.leasingcar.fleet.controller.fragment.FleetSelectFragment;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.fleet.model.interfaces.FleetSelectInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Fleet picker; the result goes back through a static callback, which is cleared when this screen
 * finishes.
 */
public class FleetSelectActivity extends BasicBarActivity {


    /**
     * Static so the caller can set it before starting the screen; it stays set until the screen
     * finishes, so a screen rebuilt after rotation still answers.
     */
    public static FleetSelectInterface sSelectInterface;

    public static String sValueKey = "valueKey";

    private FleetSelectFragment mSelectFragment;
    private FleetSelectPluginBean mSelectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        mSelectFragment = new FleetSelectFragment();
        mSelectFragment.mSelectBean = this.mSelectBean;
        setContainerFragment(mSelectFragment);
        setTitle("选择车队");
        addRightItemText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order follows the LinkedHashMap, so preselected entries come first and new
                // picks follow in click order.
                List<FleetBean>  list = new ArrayList<>(mSelectFragment.mSelectList.values());
                // An empty selection keeps the screen open and shows a toast instead of returning.
                if (list.size()>0){
                    if (sSelectInterface != null){
                        sSelectInterface.onSelect(list);
                    }
                    finish();
                }else {
                    ToastUtils.showLongToast("请选择");
                }
            }
        });
    }

    private void initIntent(){
        this.mSelectBean = (FleetSelectPluginBean)this.getIntent().getSerializableExtra(sValueKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a finished screen does not keep its caller alive through the static field.
        if (isFinishing()) {
            sSelectInterface = null;
        }
    }
}
