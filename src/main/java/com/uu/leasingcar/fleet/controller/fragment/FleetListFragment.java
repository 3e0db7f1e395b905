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

/**
 * Fleet list; it shows the cached fleets at once and refreshes when the manager reports a change.
 */
public class FleetListFragment extends ListViewFragment implements FleetInterface {

    private List<FleetBean> mDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        FleetDataManager.getInstance().register(this);
        // The async fetch starts first, then the cached list is shown right away; the fetched
        // result arrives later through onFleetDataChange.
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
        FleetDataManager.getInstance().asyncFetchFleetList(null);
    }

    private void getData(){
        // Refills the same list instance, because the adapter holds a reference to it.
        mDataList.clear();
        List<FleetBean> beans = FleetDataManager.getInstance().fetchAllFleetBean();
        mDataList.addAll(beans);
        mAdapter.notifyDataSetChanged();
        this.showEmptyViewIfNeed();
    }


    @Override
    public CommonAdapter fetchAdapter() {
        return new CommonAdapter<FleetBean>(this.getContext(), R.layout.item_driver_list,this.mDataList) {

            @Override
            protected void convert(ViewHolder holder, final FleetBean bean, final int position) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(bean.getName());

                TextView tvMobile = holder.getView(R.id.tv_sub_title);
                // Contact and phone are joined by three spaces; null parts appear as "null".
                String subTitle  = bean.getContact()+"   "+bean.getContact_mobile();
                tvMobile.setText(subTitle);

                TextView city = holder.getView(R.id.tv_right);
                // With empty ids the view is not set, so a recycled row may keep the previous
                // row's city.
                if (!TextUtils.isEmpty(bean.getDistrict_ids())){
                    String name = CityBean.getSummarizeNameForIds(bean.getDistrict_ids());
                    city.setText(name);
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
                        // Returning false after showing the dialog still lets a plain click fire
                        // as well; without the permission, true consumes the long press.
                        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sDelFleetInfo)){
                            showDialog(position);
                            return false;
                        }
                        return true;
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
                // The pull-to-refresh spinner is stopped on both success and error.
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
        final FleetBean bean = this.mDataList.get(index);
        FleetDataManager.getInstance().delFleetRequest(bean.getId(), new DMListener<String>() {
            @Override
            public void onFinish(String s) {
                // The re-sync has already reloaded the list without the fleet; the row is removed
                // here only if it is still shown.
                if (mDataList.remove(bean)) {
                    mAdapter.notifyItemRemoved(index);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastUtils.showLongToast(msg);
            }
        });
    }
}
