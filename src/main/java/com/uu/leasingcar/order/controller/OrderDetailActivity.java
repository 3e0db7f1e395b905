/*
 * Shows one order's details. The order id arrives as an intent extra, an asynchronous fetch
 * through OrderDataManager returns an OrderDetailModel, and setupHeadViewData then fills the
 * vehicle name, the vendor amount, three OrderDetailView sections and a status badge. Each section
 * receives an ordered label-to-value map built by the fetch*Map helpers, and fetchExtMap adds rows
 * that depend on the order type. The content container stays hidden from the start of the fetch
 * until a successful result. onCreate binds the views, then reads the intent, then starts the
 * fetch, because each step reads fields that the step before it set.
 */
package com.uu.leasingcar.order.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.foundation.order.view.OrderDetailView;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.bean.AddressBean;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.order.OrderManager;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.bean.OrderDetailModel;
import com.uu.leasingcar.order.utils.OrderConstant;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

import java.util.LinkedHashMap;
import java.util.List;

public class OrderDetailActivity extends BasicBarActivity {

    /**
     * Extra key shared with OrderManager.starOrderDetailActivity, which stores the order id under
     * it.
     */
    public static String sOrderIdKey = "orderId";

    @BindView(R.id.tv_bus_name)
    TextView tvBusName;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Holds 0 when the intent carried no id. initData fetches only for positive values.
     */
    protected Long mOrderId;

    @BindView(R.id.head_content)
    OrderDetailView headContent;

    @BindView(R.id.head_invoice)
    OrderDetailView headInvoice;

    @BindView(R.id.head_money)
    OrderDetailView headMoney;

    @BindView(R.id.ns_back_view)
    LinearLayout nsBackView;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.iv_in_status)
    ImageView ivInStatus;

    /**
     * Stays null until the fetch succeeds. setupHeadViewData and the map builders dereference it,
     * so they run only from the onFinish callback.
     */
    protected OrderDetailModel mDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before initData and initView, because both use the bound views.
        ButterKnife.bind(this);

        initIntent();
        initData();
        initView();
    }

    protected void initIntent() {
        // Defaults to 0 when the extra is absent, which makes initData skip the fetch.
        mOrderId = getIntent().getLongExtra(sOrderIdKey, 0);
    }

    protected void initData() {
        if (mOrderId > 0) {
            // The container is hidden while loading and shown again only in onFinish. On error it
            // stays hidden and only the toast appears.
            nsBackView.setVisibility(View.GONE);
            OrderDataManager.getInstance().asyncFetchOrderDetail(mOrderId, new DMListener<OrderDetailModel>() {
                @Override
                public void onFinish(OrderDetailModel data) {
                    nsBackView.setVisibility(View.VISIBLE);
                    mDetailModel = data;
                    setupHeadViewData();
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    ToastUtils.showLongToast(message);
                }
            });
        }
    }

    protected void initView() {
        setTitle("订单详情");
        // Gives all three sections the same white background.
        headContent.setBackgroundColor(getResources().getColor(R.color.white));
        headInvoice.setBackgroundColor(getResources().getColor(R.color.white));
        headMoney.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 设置头部界面数据
     */
    protected void setupHeadViewData() {
        // The vehicle name is set only when the category id resolves. Otherwise tvBusName keeps
        // its layout text.
        VehicleCategoryBean bean = VehicleDataManager.getInstance()
                .findVehicleCategoryBean(mDetailModel.getBus_category_id());
        if (bean != null) {
            tvBusName.setText(bean.getName());
        }

        tvMoney.setText(LongUtils.toCurrency(mDetailModel.getVendor_money()));

        // Order matters: the base section, then invoice, then money, then the status badge.
        headContent.setupViewData(fetchOrderBaseDataKeyTitleMap(mDetailModel));
        setupInvoiceView();
        setupMoneyView();

        setupStatusView();
    }

    private void setupInvoiceView() {
        headInvoice.setupViewData(fetchInvoiceTitleMap(mDetailModel));
        // The invoice section is shown after filling. It holds at least the 需要发票 row in either
        // case.
        headInvoice.setVisibility(View.VISIBLE);

    }

    private void setupMoneyView() {
        // The money section shows total and discount as formatted currency.
        headMoney.setupViewData(fetchMoneyTitleMap(mDetailModel));
    }

    /**
     * 定单状态标识
     */
    private void setupStatusView(){
        // Both badges are cleared first so a badge from an earlier status does not linger.
        ivInStatus.setBackground(null);
        ivStatus.setBackground(null);

        // OrderDetailModel is passed where OrderManager expects an OrderDBModel, so the same
        // refund-over-vendor mapping decides the badge.
        Integer status = OrderManager.localStatusForVendorStatus(mDetailModel);
        // Ongoing states (waiting for service, servicing, refunding) draw on ivInStatus, and ended
        // states (finished, refunded, cancelled) draw on ivStatus. At most one badge is set. Any
        // other status leaves both empty.
        if (status.equals(OrderConstant.sOrderStatusWaitService)){
            ivInStatus.setBackground(getResources().getDrawable(R.mipmap.order_wait_service));
        } else if (status.equals(OrderConstant.sOrderStatusServicing)){
            ivInStatus.setBackground(getResources().getDrawable(R.mipmap.order_in_service));
        } else if (status.equals(OrderConstant.sOrderStatusRefunding)){
            ivInStatus.setBackground(getResources().getDrawable(R.mipmap.order_refunds));
        } else if (status.equals(OrderConstant.sOrderStatusFinish)){
            ivStatus.setBackground(getResources().getDrawable(R.mipmap.order_completed));
        } else if (status.equals(OrderConstant.sOrderStatusRefunded)){
            ivStatus.setBackground(getResources().getDrawable(R.mipmap.order_refunded));
        } else if (status.equals(OrderConstant.sOrderStatusCancel)){
            ivStatus.setBackground(getResources().getDrawable(R.mipmap.order_cancelled));
        }
    }

    /**
     * 基本数据map
     * @param detailModel
     * @return
     */
    private LinkedHashMap<String, String> fetchOrderBaseDataKeyTitleMap(OrderDetailModel detailModel) {
        // City and address stay empty when there is no departure or the city id is unknown to
        // CityDataManager.
        String cityName = "";
        String addressStr = "";
        if (detailModel.getDeparture() != null) {
            AddressBean bean = AddressBean.initBean(detailModel.getDeparture());
            addressStr = bean.address;
            CityBean cityBean = CityDataManager.getInstance().findCity(bean.city_id);
            if (cityBean != null) {
                cityName = cityBean.getSimple_name();
            } else {
                cityName = "";
            }
        }

        // Insertion order fixes the display order of the rows. The type-specific rows use labels
        // distinct from these five, so putAll appends them after 类型.
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();

        //订单号
        dataMap.put("订单号", mDetailModel.getOrder_sn());

        //出发城市
        dataMap.put("出发城市", cityName);

        //出发地址
        dataMap.put("出发地址", addressStr);

        //出发时间
        String timeStr = TimeUtils.timeFormat(detailModel.getDepart_time() * 1000L, "yyyy.MM.dd HH:mm");
        // depart_time is multiplied by the long literal 1000L before formatting, so the product is
        // computed as a long. For example, 1,600,000,000 × 1000 exceeds the int range but fits in
        // a long.
        dataMap.put("出发时间", timeStr);

        //类型
        String typeStr = OrderConstant.orderTypeString(detailModel.getType());
        // getType() must be non-null here and in fetchExtMap, which compares it with equals.
        dataMap.put("类型", typeStr);


        LinkedHashMap<String, String> extDataMap = fetchExtMap(mDetailModel);
        // The type map is null for any order type other than day, line or immediate, and then only
        // the five base rows are shown.
        if (extDataMap != null) {
            dataMap.putAll(fetchExtMap(mDetailModel));
        }
        return dataMap;
    }

    /**
     * Protected so a subclass can change the type-specific rows. Each of the three known types
     * gets its own builder, and every other type returns null.
     */
    protected  LinkedHashMap<String, String> fetchExtMap(OrderDetailModel detailModel) {
        LinkedHashMap<String, String> map = null;
        if (detailModel.getType().equals(OrderConstant.sOrderTypeForDay)) {
            map = fetchDayTypeExtMap(detailModel);
        } else if (detailModel.getType().equals(OrderConstant.sOrderTypeForLine)) {
            map = fetchLineTypeExtMap(detailModel);
        } else if (detailModel.getType().equals(OrderConstant.sOrderTypeForImmediately)) {
            map = fetchOfferTypeExtMap(detailModel);
        }
        return map;
    }

    /**
     * Rows for immediate orders: arrival, via addresses, days, bus count and remark.
     */
    private LinkedHashMap<String, String> fetchOfferTypeExtMap(OrderDetailModel detailModel) {
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();

        String arrivalStr = "";
        if (detailModel.getArrival() != null) {
            AddressBean bean = AddressBean.initBean(detailModel.getArrival());
            arrivalStr = bean.address;
        }

        String approachStr = "";
        if (detailModel.getApproach() != null) {
            // approach is parsed as a JSON array of addresses and joined with newlines. For
            // example, the addresses A, null, B give "A\nB", because null entries are skipped. An
            // empty first address is replaced by the next one, since isEmpty still holds.
            List<AddressBean> approachList =
                    JSONUtils.fromJson(detailModel.getApproach(), new TypeToken<List<AddressBean>>(){}.getType());
            if (approachList != null) {
                for (AddressBean bean : approachList) {
                    if (bean != null) {
                        if (TextUtils.isEmpty(approachStr)) {
                            approachStr = bean.address;
                        } else {
                            approachStr = approachStr + "\n" + bean.address;
                        }
                    }
                }
            }
        }
        //到达地址
        dataMap.put("到达地址", arrivalStr);

        //途经地址
        dataMap.put("途径地址", approachStr);

        //天数
        dataMap.put("天数", LongUtils.toDay(detailModel.getDays()) + "天");

        //数量
        dataMap.put("数量", detailModel.getBus_num() + "辆");

        //备注
        dataMap.put("备注", detailModel.getExtra());


        // Days pass through LongUtils.toDay before 天 is appended, and the bus count gets the unit
        // 辆.
        return dataMap;
    }

    /**
     * 包天订单额外数据map
     * @param detailModel
     * @return
     */
    private LinkedHashMap<String, String> fetchDayTypeExtMap(OrderDetailModel detailModel) {
        // Rows for day-rental orders: arrival, spec info, days and bus count.
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();

        String arrivalStr = "";
        if (detailModel.getArrival() != null) {
            AddressBean bean = AddressBean.initBean(detailModel.getArrival());
            arrivalStr = bean.address;
        }

        //到达地址
        dataMap.put("到达地址", arrivalStr);

        //规格
        dataMap.put("规格", detailModel.getSpec_info());


        //天数
        dataMap.put("天数", LongUtils.toDay(detailModel.getDays()) + "天");

        //数量
        dataMap.put("数量", detailModel.getBus_num() + "辆");

        return dataMap;
    }

    /**
     * 线路订单额外数据map
     * @param detailModel
     * @return
     */
    private LinkedHashMap<String, String> fetchLineTypeExtMap(OrderDetailModel detailModel) {
        // Rows for line orders: line name and bus count. The count carries no unit here, so 3
        // buses show as "3", not "3辆" as in the other types.
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();

        //线路名称
        dataMap.put("线路名称", detailModel.getLine());

        //数量
        dataMap.put("数量", detailModel.getBus_num() + "");

        return dataMap;
    }

    /**
     * 发票信息map
     * @param detailModel
     * @return
     */
    private LinkedHashMap<String, String> fetchInvoiceTitleMap(OrderDetailModel detailModel) {
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();


        // 1 means an invoice is wanted, and any other value shows only 需要发票 = 否. getIs_invoice()
        // and getInvoice_type() are compared with ==, so they must be non-null.
        if (mDetailModel.getIs_invoice() == 1) {

            String typeStr = "个人";
            // Invoice type 1 is a company and anything else is personal. For example, type 0 with
            // title X gives the row 抬头 = X(个人).
            if (detailModel.getInvoice_type() == 1) {
                typeStr = "公司";
            }
            //是否需要发票
            dataMap.put("需要发票", "是");

            //抬头
            dataMap.put("抬头", detailModel.getInvoice_title() + "(" + typeStr + ")");
            // The tax number row appears only for company invoices.
            if (detailModel.getInvoice_type() == 1) {
                //税号
                dataMap.put("税号", detailModel.getInvoice_tax_num());
            }

            //接收地址
            dataMap.put("接收地址", detailModel.getInvoice_email());
        } else {
            dataMap.put("需要发票", "否");
        }

        return dataMap;
    }

    /**
     * 金额信息map
     * @param detailModel
     * @return
     */
    private LinkedHashMap<String, String> fetchMoneyTitleMap(OrderDetailModel detailModel) {
        // Both amounts go through LongUtils.toCurrency and get the 元 suffix.
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();

        dataMap.put("订单总额", LongUtils.toCurrency(detailModel.getTotal_price()) + "元");

        dataMap.put("优惠金额", LongUtils.toCurrency(detailModel.getDiscount_money()) + "元");

        return dataMap;
    }

}
