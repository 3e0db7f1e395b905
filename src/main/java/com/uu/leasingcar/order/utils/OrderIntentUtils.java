/*
 * Binds one order intent to a row held by a recycler ViewHolder, filling in the departure time,
 * departure city, vehicle category, day count and vehicle count.
 */
package com.uu.leasingcar.order.utils;

import android.content.Context;
import android.widget.TextView;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.bean.AddressBean;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.order.model.db.OrderIntentBean;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OrderIntentUtils {
    /**
     * Fills one intent list row; fields whose lookup fails are left blank.
     */
    static public void setupListViewItem(Context context, ViewHolder holder, OrderIntentBean bean) {
        TextView tv_time = holder.getView(R.id.tv_time);
        // depart_time is multiplied by 1000L because timeFormat is given epoch milliseconds, as
        // dateStringForDay in the peak calendar shows; the long literal also keeps the
        // multiplication in long arithmetic.
        String timeString = TimeUtils.timeFormat(bean.getDepart_time() * 1000L, "yyyy.MM.dd HH:mm");
        tv_time.setText(timeString);

        TextView tv_city = holder.getView(R.id.tv_city);
        // Cleared first because a ViewHolder is reused across rows; without this, a row with no
        // resolvable city would show the previous row's city.
        tv_city.setText("");
        if (bean.getDeparture() != null) {
            // The departure is stored as a JSON string and parsed into an AddressBean to get its
            // city id; the name is set only if the local city data knows that id.
            AddressBean addressBean = JSONUtils.fromJson(bean.getDeparture(), AddressBean.class);
            CityBean cityBean = CityDataManager.getInstance().findCity(addressBean.city_id);
            if (cityBean != null) {
                tv_city.setText(cityBean.getSimple_name());
            }
        }

        TextView tv_bus_type = holder.getView(R.id.textView16);
        // Cleared for the same reuse reason as the city, then filled only when the category id is
        // found.
        tv_bus_type.setText("");
        VehicleCategoryBean categoryBean = VehicleDataManager.getInstance().findVehicleCategoryBean(bean.getBus_category_id());
        if (categoryBean != null) {
            tv_bus_type.setText(categoryBean.getName());
        }
        TextView tv_day = holder.getView(R.id.tv_day);
        // The day and vehicle counts are shown as the raw numbers with a unit suffix appended.
        tv_day.setText(bean.getDays() + "天");
        TextView tv_num = holder.getView(R.id.tv_num);
        tv_num.setText(bean.getBus_num() + "辆");
    }

}
