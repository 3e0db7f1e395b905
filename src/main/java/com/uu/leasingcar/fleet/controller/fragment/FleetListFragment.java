/*
 * Lists every stored fleet and keeps the list in step with FleetDataManager. onCreateView
 * registers for change notices, starts a network fetch, and shows what is already stored at once.
 * Each change notice re-reads the whole store into mDataList. A tap opens the fleet's detail
 * screen. A long press, with the delete permission, remembers the fleet and opens the dialog.
 * Choosing in the dialog sends the delete, and pull-to-refresh fetches again.
 */
package com.uu.leasingcar.fleet.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.fleet.controller.FleetDetailActivity;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.fleet.model.interfaces.FleetInterface;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FleetListFragment extends ListViewFragment implements FleetInterface {

    /**
     * Backs the adapter directly, so it is cleared and refilled in place rather than replaced.
     */
    private List<FleetBean> mDataList = new ArrayList<>();
    // The fleet whose row was long-pressed; the row's bound position goes stale once rows move.
    private FleetBean mDelBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Registering before the fetch below lets a change notice raised by that fetch reach this
        // fragment.
        FleetDataManager.getInstance().register(this);
        iniData();
        getData();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FleetDataManager.getInstance().unregister(this);
    }

    private void iniData(){
        // Uses a null listener because the result arrives through onFleetDataChange, not a
        // callback.
        FleetDataManager.getInstance().asyncFetchFleetList(null);
    }

    /**
     * Replaces the list with a full read of the store, then refreshes the rows and shows the empty
     * view when nothing is stored.
     */
    private void getData(){
        mDataList.clear();
        List<FleetBean> beans = FleetDataManager.getInstance().fetchAllFleetBean();
        mDataList.addAll(beans);
        mAdapter.notifyDataSetChanged();
        this.showEmptyViewIfNeed();
    }


    @Override
    public CommonAdapter fetchAdapter() {
        // Rows use the driver list layout: name as title, contact and mobile as subtitle, and a
        // summary of district names on the right.
        return new CommonAdapter<FleetBean>(this.getContext(), R.layout.item_driver_list,this.mDataList) {

            @Override
            protected void convert(ViewHolder holder, final FleetBean bean, final int position) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(bean.getName());

                TextView tvMobile = holder.getView(R.id.tv_sub_title);
                String subTitle  = bean.getContact()+"   "+bean.getContact_mobile();
                tvMobile.setText(subTitle);

                TextView city = holder.getView(R.id.tv_right);
                // With empty ids the view is cleared, so a recycled row keeps no earlier city.
                if (!TextUtils.isEmpty(bean.getDistrict_ids())){
                    String name = CityBean.getSummarizeNameForIds(bean.getDistrict_ids());
                    city.setText(name);
                } else {
                    city.setText("");
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context,FleetDetailActivity.class);
                        intent.putExtra(FleetDetailActivity.sIntentBean,bean);
                        context.startActivity(intent);
                    }
                });

                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // True after showing the dialog consumes the long press, so no plain click
                        // follows; without the permission it is left unconsumed.
                        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sDelFleetInfo)){
                            mDelBean = bean;
                            showDialog(position);
                            return true;
                        }
                        return false;
                    }
                });
            }
        };
    }

    @Override
    protected void onDoRefresh() {
        super.onDoRefresh();
        FleetDataManager.getInstance().asyncFetchFleetList(new DMListener<String>() {
            @Override
            public void onFinish(String s) {
                // The refresh indicator is stopped on both success and error, so a failed fetch
                // does not leave it spinning.
                overScroll.refreshComplete();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                overScroll.refreshComplete();
            }
        });
    }

    @Override
    public void onFleetDataChange() {
        getData();
    }

    @Override
    protected void didDialogListAtPosition(final Integer index, Integer subIndex) {
        // Reads the fleet remembered at long press rather than using the index, which may point at
        // another row by now.
        final FleetBean bean = mDelBean;
        FleetDataManager.getInstance().delFleetRequest(bean.getId(), new DMListener<String>() {
            @Override
            public void onFinish(String s) {
                // The re-sync has already reloaded the list without the fleet; the row is removed
                // here only if it is still shown, at its current index.
                removeItem(mDataList, bean);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastUtils.showLongToast(msg);
            }
        });
    }
}
