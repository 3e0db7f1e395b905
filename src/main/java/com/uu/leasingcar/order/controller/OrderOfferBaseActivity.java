/*
 * Reuses OrderDetailActivity's screen to show one order intent, hiding the block with id
 * linearLayout2. initIntent reads only the intent id, and initData fetches the
 * OrderIntentDetailBean for it while nsBackView stays hidden. On success it stores the bean in
 * mIntentBean and calls setupHeadViewData. That method fills the vehicle name and a label-to-text
 * map built by fetchOrderBaseDataKeyTitleMap, then clears padding and margins on the invoice and
 * money header views. Subclasses read mIntentBean once the load has finished.
 */
package com.uu.leasingcar.order.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.bean.AddressBean;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.bean.OrderIntentDetailBean;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 订单报价基类，完成底部和数据初始化
 */
public class OrderOfferBaseActivity extends OrderDetailActivity {

    /**
     * Intent extra key for the order intent id; initIntent reads it.
     */
    public static String sIntentValueKey = "valueIdKey";
    /**
     * Null until the detail request succeeds, and set before setupHeadViewData runs.
     */
    protected OrderIntentDetailBean mIntentBean;

    private Long mOrderIntentId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.linearLayout2).setVisibility(View.GONE);
    }

    @Override
    protected void initIntent() {
        // A missing id reads as 0, and the detail is still requested with that value.
        mOrderIntentId = getIntent().getLongExtra(sIntentValueKey, 0);
    }

    @Override
    protected void initData() {
        // 加载具体数据
        if(mOrderIntentId != null){
            showLoading();
            // Content is hidden while loading so empty header fields are not shown; it becomes
            // visible only on success.
            nsBackView.setVisibility(View.GONE);
            OrderDataManager.getInstance().asyncFetchIntentDetail(mOrderIntentId, new DMListener<OrderIntentDetailBean>() {
                @Override
                public void onFinish(OrderIntentDetailBean data) {
                    nsBackView.setVisibility(View.VISIBLE);
                    dismissLoading();
                    mIntentBean = data;
                    setupHeadViewData();
                }

                @Override
                public void onError(String error) {
                    // On error the content stays hidden and mIntentBean stays null.
                    dismissLoading();
                    super.onError(error);
                    ToastUtils.showLongToast(error);
                }
            });
        }
    }

    @Override
    protected void setupHeadViewData() {
        // 车型名称
        VehicleCategoryBean categoryBean = VehicleDataManager.getInstance().findVehicleCategoryBean(mIntentBean.getBus_category_id());
        // An unknown category leaves the bus name text as the layout had it.
        if (categoryBean != null) {
            tvBusName.setText(categoryBean.getName());
        }
        // Rows appear in the map's insertion order.
        headContent.setupViewData(fetchOrderBaseDataKeyTitleMap(mIntentBean));

        headInvoice.setPadding(0, 0, 0, 0);
        headMoney.setPadding(0, 0, 0, 0);
        // setMargins changes margins only for views whose layout params support them.
        setMargins(headInvoice, 0, 0, 0, 0);
        setMargins(headMoney, 0, 0, 0, 0);
    }


    /**
     * Does nothing when the params are not MarginLayoutParams; requestLayout makes the new margins
     * take effect.
     */
    private static void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Builds the header rows as label to text in display order. Each field falls back to an empty
     * string when missing, except 备注, which is put as getExtra returns it.
     */
    private LinkedHashMap<String, String> fetchOrderBaseDataKeyTitleMap(OrderIntentDetailBean detailModel) {

        // 出发城市
        String departCityName = "";
        String departAddress = "";
        // Departure and arrival are JSON strings parsed into AddressBean. The city text is the
        // simple name when CityDataManager knows city_id, and the address is kept even when the
        // city is unknown.
        if (!TextUtils.isEmpty(detailModel.getDeparture())) {
            AddressBean addressBean = JSONUtils.fromJson(detailModel.getDeparture(), AddressBean.class);
            CityBean departCityBean = CityDataManager.getInstance().findCity(addressBean.city_id);
            if (departCityBean != null) {
                departCityName = departCityBean.getSimple_name();
            }
            departAddress = addressBean.address;
        }

        // 目的地
        String arrivalCityName = "";
        String arrivalAddress = "";
        if (!TextUtils.isEmpty(detailModel.getArrival())) {
            AddressBean addressBean = JSONUtils.fromJson(detailModel.getArrival(), AddressBean.class);
            CityBean arrivalCityBean = CityDataManager.getInstance().findCity(addressBean.city_id);
            if (arrivalCityBean != null) {
                arrivalCityName = arrivalCityBean.getSimple_name();
            }
            arrivalAddress = addressBean.address;
        }
        // map
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        // 出发时间
        String departTimeString = "";
        if (detailModel.getDepart_time() != null) {
            // Depart time is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic, formatted with the yyyy.MM.dd HH:mm pattern.
            departTimeString = TimeUtils.timeFormat(detailModel.getDepart_time() * 1000L, "yyyy.MM.dd HH:mm");
        }
        // 途径地址
        String approachString = "";
        if (detailModel.getApproach() != null) {
            // Approach is a JSON array; the TypeToken keeps the element type so Gson builds
            // AddressBean items.
            List<AddressBean> approachList = JSONUtils.fromJson(detailModel.getApproach(), new TypeToken<List<AddressBean>>() {
            }.getType());
            if (approachList != null) {
                for (AddressBean bean : approachList) {
                    if (bean != null) {
                        // Addresses are joined one per line and null entries are skipped;
                        // addresses A and B give A, a newline, then B.
                        if (TextUtils.isEmpty(approachString)) {
                            approachString = bean.address;
                        } else {
                            approachString = approachString + '\n' + bean.address;
                        }
                    }
                }
            }
        }
        dataMap.put("出发时间", departTimeString);
        dataMap.put("出发城市", departCityName);
        dataMap.put("到达城市", arrivalCityName);
        dataMap.put("出发地址", departAddress);
        dataMap.put("途径地址", approachString);
        dataMap.put("到达地址", arrivalAddress);
        // 天数
        dataMap.put("天数", String.valueOf(detailModel.getDays()) + "天");
        // 车型
        VehicleCategoryBean categoryBean = VehicleDataManager.getInstance()
                .findVehicleCategoryBean(detailModel.getBus_category_id());
        // Same category lookup as the bus name in setupHeadViewData; an unknown category gives an
        // empty value.
        dataMap.put("车型", categoryBean == null ? "" : categoryBean.getName());
        // 数量
        dataMap.put("数量", String.valueOf(detailModel.getBus_num()) + "辆");
        // 备注
        dataMap.put("备注", detailModel.getExtra());
        // Days and bus count are turned into text with String.valueOf plus a unit, so 2 buses read
        // 2辆.
        return dataMap;
    }
}
