/*
 * Lists the locally stored vehicles of one review status and keeps the list in step with the
 * vehicle data manager. The pager sets the status before the view exists. onCreateView registers
 * for changes and fills the list, and each data change reloads it from the manager.
 * Pull-to-refresh only asks the server for vehicles and ends the refresh animation, so rows change
 * only through the data-change callback. Tapping a row opens its detail screen. A long press by a
 * user allowed to delete vehicles opens a dialog, and confirming it sends a delete request and
 * removes the row on success.
 */
package com.uu.leasingcar.vehicle.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.vehicle.controller.VehicleActivity;
import com.uu.leasingcar.vehicle.controller.VehicleDetailActivity;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleBean;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;
import com.uu.leasingcar.vehicle.model.interfaces.VehicleInterface;
import com.uu.leasingcar.vehicle.utils.VehicleUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VehicleListFragment extends ListViewFragment implements VehicleInterface {

    private List<VehicleBean> mDataList = new ArrayList<>();
    // The vehicle whose row was long-pressed; the row's bound position goes stale once rows move.
    private VehicleBean mDelBean;
    /**
     * Defaults to passed when no status is set; this also decides whether the host's count is
     * updated.
     */
    private Integer mStatus = VehicleUtils.sCheckPass;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        VehicleDataManager.getInstance().register(this);
        iniData();
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VehicleDataManager.getInstance().unregister(this);
    }

    /**
     * Must be called before onCreateView, since the list is first loaded there with the current
     * status.
     */
    public void setVehicleStatus(Integer status) {
        mStatus = status;
    }

    private void iniData() {

    }

    /**
     * Replaces the list with the manager's local vehicles for mStatus, then redraws and toggles
     * the empty view. Only the passed page casts its host to VehicleActivity to update the count,
     * so that page needs that host.
     */
    private void getData() {
        mDataList.clear();
        List<VehicleBean> beans = VehicleDataManager.getInstance().fetchVehicleBeanList(mStatus);
        mDataList.addAll(beans);
        mAdapter.notifyDataSetChanged();
        showEmptyViewIfNeed();

        if (mStatus.equals(VehicleUtils.sCheckPass)) {
            ((VehicleActivity) getActivity()).updateFallCount();
        }
    }

    @Override
    public CommonAdapter fetchAdapter() {
        return new CommonAdapter<VehicleBean>(getContext(), R.layout.item_vehicle, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final VehicleBean bean, final int position) {

                // getCar_type() must be non-null here, as longValue() is called on it.
                VehicleCategoryBean categoryBean = VehicleDataManager.getInstance().findVehicleCategoryBean(bean.getCar_type().longValue());
                TextView tvTitle = holder.getView(R.id.tv_bus_name);
                // Cleared first because holders are reused; without this, a row with no category
                // would show the previous row's name.
                tvTitle.setText("");
                if (categoryBean != null) {
                    tvTitle.setText(categoryBean.getName());
                }


                TextView tvCarNum = holder.getView(R.id.tv_car_number);
                tvCarNum.setText(bean.getCar_num());


                TextView tvFleet = holder.getView(R.id.tv_fleet_name);
                // Cleared for the same reason as the title: a recycled row with no matching fleet
                // would otherwise keep an old fleet name.
                tvFleet.setText(null);

                FleetBean fleetBean = FleetDataManager.getInstance().findFleetBean(bean.getMotorcade_id());
                if (fleetBean != null) {
                    tvFleet.setText(fleetBean.getName());
                }

                TextView tv_type = holder.getView(R.id.tv_type);

                // An is_self of 0 gets the first label, and every other value gets the second.
                tv_type.setText(bean.getIs_self()==0?"挂靠":"自营");


                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), VehicleDetailActivity.class);
                        // The detail screen receives the bound vehicle object itself rather than
                        // an id.
                        intent.putExtra(VehicleDetailActivity.sIntentBean, bean);
                        getActivity().startActivity(intent);
                    }
                });

                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        //没有删除车辆权限,使用有父类处理事件
                        boolean ignore = true;
                        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sDelVehicleInfo)) {
                            // The bean is kept, as the position captured at bind time can point to
                            // another vehicle once a removal shifts rows.
                            mDelBean = bean;
                            // The position is passed to the dialog, but the confirmation handler
                            // relies on mDelBean instead.
                            VehicleListFragment.this.showDialog(position);
                            ignore = false;
                        }
                        // With permission true is returned after the dialog opens, so no click
                        // follows; without it false leaves the long press unconsumed.
                        return !ignore;
                    }
                });

            }
        };
    }

    /**
     * Ignores the dialog indexes and deletes the vehicle stored by the last permitted long press;
     * on failure, the error text is shown as a toast.
     */
    @Override
    protected void didDialogListAtPosition(final Integer index, Integer subIndex) {
        //确定删除
        final VehicleBean bean = mDelBean;
        // The bean is held in a final local, so a later long press that replaces mDelBean cannot
        // change which row this response removes.
        VehicleDataManager.getInstance().delVehicleRequest(bean.getId(), new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                // Removed at its current index, as the list may have been reloaded meanwhile.
                removeItem(mDataList, bean);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils.showLongToast(error);
            }
        });
    }

    @Override
    protected void onDoRefresh() {
        super.onDoRefresh();

        //远程获取车辆数据
        VehicleDataManager.getInstance().asyncFetchVehicleList(new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                // Both outcomes end the refresh animation, so a failed fetch does not leave the
                // list stuck refreshing.
                overScroll.refreshComplete();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                overScroll.refreshComplete();
            }
        });
    }

    @Override
    public void onVehicleDataChange() {
        getData();
    }

    @Override
    public void onVehicleCategoryDataChange() {
        // Only a redraw is needed, because category names are looked up again each time a row is
        // bound.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onVehicleDataChangeSelf() {

    }
}
