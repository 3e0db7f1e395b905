/*
 * Multi- or single-choice fleet picker. It shows all stored fleets with a checkbox each and keeps
 * the chosen ones in mSelectList, keyed by id. At creation, the list is filled from the store, and
 * the ids preset in mSelectBean are marked as chosen. The hosting activity reads mSelectList when
 * the user confirms.
 */
package com.uu.leasingcar.fleet.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.staticWeb.model.FleetSelectPluginBean;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FleetSelectFragment extends ListViewFragment {

    private List<FleetBean> mDataList = new ArrayList<>();
    /**
     * A LinkedHashMap keeps the order in which fleets were chosen, and keying by id stops the same
     * fleet from being added twice.
     */
    public LinkedHashMap<Long,FleetBean> mSelectList = new LinkedHashMap<>();
    public FleetSelectPluginBean mSelectBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        initSelectData();
        return mView;
    }

    private void initSelectData(){
        // mSelectBean must be set before the view is created. Its motorcade id string is split on
        // commas, so "3,5" presets fleets 3 and 5 when the store has them, and unknown ids are
        // skipped. Each piece must parse as a long.
        String selects = this.mSelectBean.getMotorcadeId();
        if (!TextUtils.isEmpty(selects)){
            String[] ids = selects.split(",");
            for (String id:ids){
                FleetBean bean = FleetDataManager.getInstance().findFleetBean(Long.valueOf(id));
                if (bean != null) {
                    mSelectList.put(Long.valueOf(id),bean);
                }
            }
        }
    }

    /**
     * The empty body skips whatever the base class sets up here for this picker.
     */
    @Override
    protected void setupOverLayout() {
    }

    private void initData(){
        List<FleetBean> data = FleetDataManager.getInstance().fetchAllFleetBean();
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public MultiItemTypeAdapter fetchAdapter() {
        return new CommonAdapter<FleetBean>(this.getContext(), R.layout.item_title_check,this.mDataList) {

            @Override
            protected void convert(ViewHolder holder, final FleetBean bean, int position) {
                CheckBox checkBox = holder.getView(R.id.checkBox);

                // Each bind sets the checked state both ways, because recycled rows otherwise keep
                // an earlier row's state.
                if ( mSelectList.get(bean.getId()) != null){
                    checkBox.setChecked(true);
                }else {
                    checkBox.setChecked(false);
                }

                checkBox.setText(bean.getName());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null mSelectBean is treated as multiple choice. In single mode,
                        // tapping the chosen fleet clears the choice, and tapping another replaces
                        // it. The whole list is redrawn so the previously checked row unticks.
                        if (mSelectBean != null && !mSelectBean.isMultiple()){
                            if ( mSelectList.get(bean.getId()) != null){
                                mSelectList.clear();
                            }else {
                                mSelectList.clear();
                                mSelectList.put(bean.getId(),bean);
                            }
                            notifyDataSetChanged();
                        }else if ( mSelectList.get(bean.getId()) != null){
                            mSelectList.remove(bean.getId());
                        }else {
                            mSelectList.put(bean.getId(),bean);
                        }
                    }
                });
            }
        };
    }
}
