/*
 * Shows one editable row per vehicle an order needs and lets the user pick a fleet, a driver and a
 * vehicle for each row. The adapter renders mDataList, which setCarDistributionData refills in
 * place and allOrderDistributionBeans returns live, so picks made here reach whoever holds that
 * list. Each row's labels resolve the stored ids through the fleet, driver and vehicle data
 * managers. Each picker writes the chosen ids and names into the row at its position and then
 * redraws the list. A vehicle can be picked only after a fleet, and only from mVehicleCategory
 * inside that fleet.
 */
package com.uu.leasingcar.order.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.driver.model.DriverDataManager;
import com.uu.leasingcar.driver.model.db.DriverBean;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.order.model.bean.OrderDistributionBean;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zzwx.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class OrderDistributionFragment extends ListViewFragment {

    /**
     * The adapter from fetchAdapter holds this same list object, so this class clears and refills
     * it instead of assigning a new list.
     */
    List<OrderDistributionBean> mDataList = new ArrayList<>();

    /**
     * Passed to fetchVehicleBeanForCategoryInFleet in selectCar; it stays 0L unless this public
     * field is set first.
     */
    public Long mVehicleCategory = 0L;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The background is applied only when the base class returned a view.
        if (rootView != null) {
            rootView.setBackgroundColor(getResources().getColor(R.color.background));
        }
        return rootView;
    }

    @Override
    public MultiItemTypeAdapter fetchAdapter() {
        // Each row shows a one-based title, so position 0 reads '车辆1', followed by fleet, driver
        // and vehicle lines that reuse one sub-layout with a gray label and a dark value.
        return new CommonAdapter<OrderDistributionBean>(context, R.layout.item_order_vehicle_distribution, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final OrderDistributionBean bean, final int position) {
                View titleView = holder.getView(R.id.order_title);
                TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
                tv_title.setTextColor(getResources().getColor(R.color.text_gray));
                tv_title.setText("车辆" + (position + 1));

                View lineView1 = holder.getView(R.id.order_fleet);
                TextView tv_title1 = (TextView) lineView1.findViewById(R.id.textView18);
                tv_title1.setTextColor(getResources().getColor(R.color.text_gray));
                tv_title1.setText("车队");
                TextView value_title1 = (TextView) lineView1.findViewById(R.id.textView19);
                value_title1.setTextColor(getResources().getColor(R.color.text_dark_color));
                // Values are cleared before lookup because holders are reused; a null id or an id
                // the manager cannot find leaves the value blank.
                value_title1.setText("");
                if (bean.getMotorcade_id() != null) {
                    FleetBean fleetBean = FleetDataManager.getInstance().findFleetBean(bean.getMotorcade_id());
                    if (fleetBean != null) {
                        value_title1.setText(fleetBean.getName());
                    }
                }
                // Listeners capture the bind-time position, which each picker later uses to index
                // mDataList.
                lineView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderDistributionFragment.this.selectFleet(position);
                    }
                });

                View lineView2 = holder.getView(R.id.order_driver);
                TextView tv_title2 = (TextView) lineView2.findViewById(R.id.textView18);
                tv_title2.setTextColor(getResources().getColor(R.color.text_gray));
                tv_title2.setText("司机");
                TextView value_title2 = (TextView) lineView2.findViewById(R.id.textView19);
                value_title2.setTextColor(getResources().getColor(R.color.text_dark_color));
                value_title2.setText("");
                if (bean.getDriver_id() != null) {
                    DriverBean driverBean = DriverDataManager.getInstance().findDriverBean(bean.getDriver_id());
                    if (driverBean != null) {
                        value_title2.setText(driverBean.getName());
                    }
                }
                lineView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderDistributionFragment.this.selectDriver(position);
                    }
                });

                View lineView3 = holder.getView(R.id.order_car_id);
                TextView tv_title3 = (TextView) lineView3.findViewById(R.id.textView18);
                tv_title3.setTextColor(getResources().getColor(R.color.text_gray));
                tv_title3.setText("车辆");
                TextView value_title3 = (TextView) lineView3.findViewById(R.id.textView19);
                value_title3.setTextColor(getResources().getColor(R.color.text_dark_color));
                value_title3.setText("");
                if (bean.getBus_id() != null) {
                    VehicleBean vehicle = VehicleDataManager.getInstance().findVehicleBean(bean.getBus_id());
                    if (vehicle != null) {
                        value_title3.setText(vehicle.getCar_num());
                    }
                }
                lineView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Vehicle choices depend on the fleet, so without one a toast asks for it
                        // and no picker opens.
                        if (bean.getMotorcade_id() == null) {
                            ToastUtils.showLongToast("请先选择车队");
                        } else {
                            OrderDistributionFragment.this.selectCar(position, bean.getMotorcade_id());
                        }
                    }
                });

            }
        };
    }


    /**
     * The base hook is overridden with an empty body, so this fragment adds nothing at that step.
     */
    @Override
    protected void setupOverLayout() {

    }

    /**
     * Copies the given rows into the existing list, leaving it empty for null, and redraws only if
     * the adapter already exists; otherwise the rows wait in mDataList until the adapter is built.
     */
    public void setCarDistributionData(List<OrderDistributionBean> dataList) {
        this.mDataList.clear();
        if (dataList != null) {
            this.mDataList.addAll(dataList);
        }
        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list rather than a copy, so it carries every pick made through the pickers.
     */
    public List<OrderDistributionBean> allOrderDistributionBeans() {
        return this.mDataList;
    }

    // 选择车队
    private void selectFleet(final int position) {
        // Names are added in fleet-list order, so the picker's first index selects
        // list.get(options1) directly.
        final List<FleetBean> list = FleetDataManager.getInstance().fetchAllFleetBean();
        List<String> listString = beanToString(list);

        final OptionsPickerView pickerView = new OptionsPickerView(context);
        // An empty fleet list still opens the picker; confirming it then picks nothing.
        pickerView.setPicker(new ArrayList<>(listString), null, null, true);
        pickerView.setCyclic(false, false, false);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (list.isEmpty()) return;
                // A new picker is built with selection 0 on every call, so this only moves the
                // current picker to the chosen entry.
                pickerView.setSelectOptions(options1, 0, 0);
                FleetBean fleet = list.get(options1);
                // The assignment row at the captured position.
                OrderDistributionBean bean = OrderDistributionFragment.this.mDataList.get(position);
                // A vehicle picked in another fleet is dropped with it.
                if (!fleet.getId().equals(bean.getMotorcade_id())) {
                    bean.setBus_id(null);
                    bean.setCar_num(null);
                }
                // The driver is kept when the fleet changes; only the vehicle is cleared.
                bean.setMotorcade_id(fleet.getId());
                bean.setMotorcade_name(fleet.getName());
                // Redraws every row, so the new fleet name and any cleared vehicle appear at once.
                OrderDistributionFragment.this.mAdapter.notifyDataSetChanged();
            }
        });

        pickerView.show();
    }

    private List<String> beanToString(List<FleetBean> list) {
        List<String> listString = new ArrayList<>();
        for (FleetBean bean : list) {
            listString.add(bean.getName());
        }
        return listString;
    }

    // 选择车辆
    private void selectCar(final int position, Long fleetId) {
        // Only vehicles of mVehicleCategory in the chosen fleet are offered, labelled by car
        // number in list order.
        final List<VehicleBean> list = VehicleDataManager.getInstance().fetchVehicleBeanForCategoryInFleet(mVehicleCategory, fleetId);
        List<String> listString = beanToStringForVehicle(list);

        final OptionsPickerView pickerView = new OptionsPickerView(context);
        pickerView.setPicker(new ArrayList<>(listString), null, null, true);
        pickerView.setCyclic(false, false, false);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // An empty list still opens the picker, and confirming it changes nothing.
                if (list.isEmpty()) return;
                pickerView.setSelectOptions(options1, 0, 0);
                VehicleBean vehicle = list.get(options1);

                OrderDistributionBean bean = OrderDistributionFragment.this.mDataList.get(position);
                // The car number is stored beside the id, yet the row label is still resolved
                // again from bus_id when drawn.
                bean.setBus_id(vehicle.getId());
                bean.setCar_num(vehicle.getCar_num());
                OrderDistributionFragment.this.mAdapter.notifyDataSetChanged();
            }
        });

        pickerView.show();
    }

    private List<String> beanToStringForVehicle(List<VehicleBean> list) {
        List<String> listString = new ArrayList<>();
        for (VehicleBean bean : list) {
            listString.add(bean.getCar_num());
        }
        return listString;
    }

    // 选择司机
    private void selectDriver(final int position) {
        // Drivers come from the whole driver list and are not filtered by the row's fleet.
        final List<DriverBean> list = DriverDataManager.getInstance().fetchAllDriverBean();
        List<String> listString = beanToStringForDriver(list);

        final OptionsPickerView pickerView = new OptionsPickerView(context);
        pickerView.setPicker(new ArrayList<>(listString), null, null, true);
        pickerView.setCyclic(false, false, false);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (list.isEmpty()) return;
                pickerView.setSelectOptions(options1, 0, 0);
                DriverBean driver = list.get(options1);

                OrderDistributionBean bean = OrderDistributionFragment.this.mDataList.get(position);
                // Id, name and mobile are all copied into the row, while the row label shows only
                // the name found again through the id.
                bean.setDriver_id(driver.getId());
                bean.setDriver_name(driver.getName());
                bean.setDriver_mobile(driver.getMobile());
                OrderDistributionFragment.this.mAdapter.notifyDataSetChanged();
            }
        });

        pickerView.show();
    }

    private List<String> beanToStringForDriver(List<DriverBean> list) {
        List<String> listString = new ArrayList<>();
        for (DriverBean bean : list) {
            listString.add(bean.getName());
        }
        return listString;
    }

}
