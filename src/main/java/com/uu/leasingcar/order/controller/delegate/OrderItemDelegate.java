/*
 * Binds one order into a row of the order list and wires the row's buttons to the actions that
 * order's status allows. convert hands rows holding an OrderDBModel to the static
 * setupHolderWithData. That method first resets the row's shared views to a default look, then
 * changes them by the local status from OrderManager. From there, a wait-confirm order's button
 * leads to confirmOrder and a wait-distribution order's button leads to distributionOrder. A tap
 * anywhere on the row opens the order detail with that same status.
 */
package com.uu.leasingcar.order.controller.delegate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.foundation.common.utils.DateUtil;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.driver.model.DriverDataManager;
import com.uu.leasingcar.driver.model.db.DriverBean;
import com.uu.leasingcar.order.OrderManager;
import com.uu.leasingcar.order.controller.OrderDistributionActivity;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.bean.OrderDistributionBean;
import com.uu.leasingcar.order.model.db.OrderDBModel;
import com.uu.leasingcar.order.model.db.OrderServerBean;
import com.uu.leasingcar.order.model.request.OrderStatusRequest;
import com.uu.leasingcar.order.utils.OrderConstant;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderItemDelegate implements ItemViewDelegate<ListItemBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_order;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        // Claims only rows whose item type is sItemOrder, so this delegate can share one adapter
        // with other row types.
        return item.mItemType == OrderConstant.sItemOrder;
    }

    @Override
    public void convert(ViewHolder holder, ListItemBean item, int position) {
        // Items of this type whose value is not an OrderDBModel are left as the reused holder
        // already shows them.
        if (item.mValueObject instanceof OrderDBModel) {
            setupHolderWithData(holder, (OrderDBModel) item.mValueObject);
        }
    }

    /**
     * Public and static so any holder laid out as item_order can be filled without an instance of
     * this delegate. Category, city and driver names come from their data managers and are shown
     * only when the lookup finds an entry.
     */
    public static void setupHolderWithData(ViewHolder holder, OrderDBModel bean) {
        TextView carName = holder.getView(R.id.tv_car_name);
        TextView type = holder.getView(R.id.tv_type);
        TextView carNum = holder.getView(R.id.tv_car_num);
        TextView city = holder.getView(R.id.tv_city);
        TextView money = holder.getView(R.id.tv_money);
        TextView moneySign = holder.getView(R.id.tv_money_sign);
        TextView line = holder.getView(R.id.tv_line);
        TextView confirm = holder.getView(R.id.tv_confrim);

        // 车辆类型
        VehicleCategoryBean category = VehicleDataManager.getInstance().findVehicleCategoryBean(bean.getBus_category_id());
        if (category != null) {
            carName.setText(category.getName());
        }

        // 类型
        if (bean.getType() != null) {
            type.setText(OrderConstant.orderTypeString(bean.getType()));
        }
        // 车辆数
        if (bean.getBus_num() != null) {
            carNum.setText(bean.getBus_num().toString());
        }

        // 城市
        String cityStr = "";
        // The city is optional: with no id or no matching city, the date line starts with an empty
        // string and the two spaces.
        if (bean.getDepart_city_id() != null) {
            CityBean cityBean = CityDataManager.getInstance().findCity(bean.getDepart_city_id());
            if (cityBean != null) {
                cityStr = cityBean.getSimple_name();
            }
        }
        // 日期
        if (bean.getDepart_time() != null) {
            // Depart time is treated as seconds and multiplied by 1000 for DateUtil, so
            // 1,500,000,000 becomes 1,500,000,000,000 milliseconds, which still fits a long.
            city.setText(cityStr + "  " + DateUtil.getDateString(bean.getDepart_time().longValue() * 1000L));
        }
        // 其它
        line.setText("");
        money.setText(LongUtils.toCurrency(bean.getVendor_money()));
        money.setTextSize(18);
        money.setTextColor(getContext(holder).getResources().getColor(R.color.red_light));

        money.setVisibility(View.VISIBLE);
        moneySign.setVisibility(View.VISIBLE);
        confirm.setVisibility(View.VISIBLE);
        confirm.setText("确认");
        confirm.setBackground(getContext(holder).getResources().getDrawable(R.drawable.circular_angle));

        // This overwrites the count set earlier. Line orders show the route after the vehicle
        // count, so 2 vehicles on line "A-B" read "2辆  A-B"; other orders show the day count
        // instead.
        if (OrderConstant.sOrderTypeForLine.equals(bean.getType())) {
            // 线路
            carNum.setText(bean.getBus_num() + "辆  " + bean.getLine());
        } else {
            // 天数
            String days = LongUtils.toDay(bean.getDays());
            carNum.setText(bean.getBus_num() + "辆  " + days + "天");
        }

        // 状态
        final Integer status = OrderManager.localStatusForVendorStatus(bean);
        // Orders waiting for service or in service show the driver in place of a price and hide
        // the sign and the button.
        if (status.equals(OrderConstant.sOrderStatusWaitService) || status.equals(OrderConstant.sOrderStatusServicing)) {
            // 待服务、服务中
            String driverDes = "";
            List<OrderServerBean> servers = bean.getDispatch();
            // Only the first dispatch entry is used. The text is the name, two spaces, then the
            // mobile, with either part left out when null, and it stays empty when no driver is
            // found.
            if (servers != null && servers.size() > 0) {
                OrderServerBean server = servers.get(0);
                DriverBean driver = DriverDataManager.getInstance().findDriverBean(server.getDriver_id());
                if (driver != null) {
                    if (driver.getName() != null) {
                        driverDes += driver.getName();
                    }
                    if (driver.getMobile() != null) {
                        driverDes += ("  " + driver.getMobile());
                    }
                }
            }
            line.setText(driverDes);
            money.setVisibility(View.GONE);
            moneySign.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        } else if (status.equals(OrderConstant.sOrderStatusWaitConfirm)) {
            // 待接单
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button keeps the '确认' text and plain round background from the reset
                    // above; the click still asks for agreement in confirmOrder before sending
                    // anything.
                    confirmOrder((BasicActivity) view.getContext() ,bean.getId());
                }
            });

        } else {
            // 其余状态在金额位置显示状态文字
            money.setText(OrderConstant.orderStatusString(status));
            // Smaller text fits the status word into the price slot; the button stays hidden
            // unless the order waits for distribution.
            money.setTextSize(12);
            moneySign.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);

            // Orders waiting for distribution get a red '分配' button that opens the assignment
            // screen with one blank row per vehicle.
            if (status.equals(OrderConstant.sOrderStatusWaitDistribution)) {
                // 待分配
                confirm.setBackground(getContext(holder).getResources().getDrawable(R.drawable.circular_red_angle));
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        distributionOrder((BasicActivity) view.getContext(), bean.getId(), bean.getBus_num(), bean.getBus_category_id());
                    }
                });
                confirm.setText("分配");
                confirm.setVisibility(View.VISIBLE);
            } else if (status.equals(OrderConstant.sOrderStatusCancel)
                    || status.equals(OrderConstant.sOrderStatusWaitPay)
                    || status.equals(OrderConstant.sOrderStatusFinish)) {
                // 已取消、待支付、已完成
                money.setTextColor(getContext(holder).getResources().getColor(R.color.text_gray));
            }
        }

        // The row tap passes the status computed above, so the detail screen gets the same local
        // status this row was drawn with.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderManager.starOrderDetailActivity(holder.getConvertView().getContext(), bean.getId(), status);
            }
        });
    }

    /**
     * All colours and drawables are read through the row view's context.
     */
    private static Context getContext(ViewHolder holder) {
        return holder.getConvertView().getContext();
    }

    // 确认订单
    private static void confirmOrder(final BasicActivity activity, final Long orderId) {
        // Nothing is sent until the user agrees in the alert; the request then puts status type
        // "confirm" for orderId through OrderDataManager.
        DialogUtil.showAlter(activity, "确认接单后不可取消订单，确定？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showLoading();
                final OrderStatusRequest request = new OrderStatusRequest();
                request.id = orderId;
                request.type = "confirm";
                // Loading is dismissed on finish and on error alike, and errors are also shown as
                // a long toast; the Boolean result is not read.
                OrderDataManager.getInstance().putOrderStatus(request, new DMListener<Boolean>() {
                    @Override
                    public void onFinish(Boolean data) {
                        activity.dismissLoading();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        activity.dismissLoading();
                        super.onError(errorMessage);

                        ToastUtils.showLongToast(errorMessage);
                    }
                });
            }
        });
    }

    // 分配车辆
    private static void distributionOrder(final BasicActivity activity, final Long orderId, int carNum, final Long carTypeId) {
        // Builds carNum blank assignment rows, one per vehicle: an order for 3 vehicles gives
        // three empty rows and 0 gives none, then opens OrderDistributionActivity with the order
        // id and vehicle category.
        ArrayList<OrderDistributionBean> beans = new ArrayList<>();
        for (int i = 0; i < carNum; i++) {
            OrderDistributionBean bean = new OrderDistributionBean();
            beans.add(bean);
        }

        OrderDistributionActivity.intentWithData(activity, orderId, carTypeId, beans);
    }
}
