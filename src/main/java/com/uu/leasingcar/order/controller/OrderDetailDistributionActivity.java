/*
 * Extends the order detail with a customer block and a distribute button. initView creates an
 * empty OrderDetailView and, through setupDistributionOperation, the button. setupHeadViewData
 * later fills the customer rows from mDetailModel, so the view must already exist by then. The
 * button opens OrderDistributionActivity with one blank entry per bus and stores a completion
 * callback in its static sSelectInterface, which moves on to the wait-for-service detail.
 * Subclasses can override setupDistributionOperation to drop the button.
 */
package com.uu.leasingcar.order.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.order.view.OrderDetailView;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.OrderManager;
import com.uu.leasingcar.order.model.bean.OrderDistributionBean;
import com.uu.leasingcar.order.utils.OrderConstant;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 分配详情界面
 */
public class OrderDetailDistributionActivity extends OrderDetailActivity {

    OrderDetailView mCustomerDetail;

    /**
     * 加载View
     */
    @Override
    protected void initView() {
        super.initView();
        setupCustomerInfoView();
        setupDistributionOperation();
    }

    @Override
    protected void setupHeadViewData() {
        super.setupHeadViewData();
        setupCustomerInfo();
    }

    private void setupCustomerInfoView() {
        mCustomerDetail = new OrderDetailView(this);
        //设置布局参数
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding here are in pixels; the 1-pixel top margin leaves a thin gap above
        // the white customer block.
        linearLayoutParams.setMargins(0, 1, 0, 0);
        mCustomerDetail.setPadding(0, 20, 0, 25);
        mCustomerDetail.setBackgroundColor(this.getResources().getColor(R.color.white));
        mCustomerDetail.setLayoutParams(linearLayoutParams);
        nsBackView.addView(mCustomerDetail);
    }

    private void setupCustomerInfo() {
        //设置数据
        LinkedHashMap<String, String> oderDetail = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so the booker row is shown above the contact phone
        // row.
        oderDetail.put("预定人", mDetailModel.getContact());
        oderDetail.put("联系电话", mDetailModel.getContact_mobile());
        mCustomerDetail.setupViewData(oderDetail);
    }

    /**
     * 设置订单分配操作
     */
    protected void setupDistributionOperation() {
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.item_order_distribution, nsBackView, true);
        //设置按钮事件
        TextView tv_distribution = (TextView) view.findViewById(R.id.tv_distribution);
        tv_distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout was inflated with an inflater made from this activity, so
                // v.getContext() is this screen.
                distributionOrder((BasicActivity) v.getContext(), mOrderId);
            }
        });

        if (!PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutOrderInfo)) {
            tv_distribution.setVisibility(View.GONE);
        }
    }

    //分配订单
    private void distributionOrder(final BasicActivity activity, final Long orderId) {

        ArrayList<OrderDistributionBean> models = new ArrayList<>();
        // One empty OrderDistributionBean per bus sets how many assignments the next screen asks
        // for; a bus_num of 3 gives three blank entries, and 0 gives an empty list.
        for (int i = 0; i < mDetailModel.getBus_num(); i++){
            OrderDistributionBean bean = new OrderDistributionBean();
            models.add(bean);
        }

        OrderDistributionActivity.intentWithData(activity, orderId, mDetailModel.getBus_category_id(),models);
        OrderDistributionActivity.sSelectInterface = new OrderDistributionActivity.OrderDistributionInterface() {
            @Override
            public void didSelectFinish(BasicActivity context,List<OrderDistributionBean> distribution) {
                // When selection finishes, the detail reopens in the wait-for-service status with
                // no transition animation, and both the distribution screen and this screen are
                // closed.
                OrderManager.starOrderDetailActivity(activity, orderId, OrderConstant.sOrderStatusWaitService);
                activity.overridePendingTransition(0, 0);
                context.finish();
                OrderDetailDistributionActivity.this.finish();
            }
        };
    }
}
