/*
 * Binds the products row of the user page's list, picked for items of type
 * UserConstant.sItemProduct. Binding looks up two child layouts in the row and gives each its own
 * click handler, so one row leads to two screens: the route list and the vehicle product screen.
 * The item bean itself is never read.
 */
package com.uu.leasingcar.user.controller.delegate;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.product.controller.ProductMainActivity;
import com.uu.leasingcar.route.controller.RouteActivity;
import com.uu.leasingcar.user.utils.UserConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemProductDelegate implements ItemViewDelegate<ListItemBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_mine_proudct;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == UserConstant.sItemProduct;
    }

    @Override
    public void convert(final ViewHolder holder,final ListItemBean bean, int position) {
        LinearLayout vehicle = holder.getView(R.id.ly_vehicle_product);
        LinearLayout route = holder.getView(R.id.ly_route_product);
        // Listeners go on the child layouts, not the whole row, so each half opens a different
        // activity; they are set again on every bind, replacing whatever a recycled row carried.
        route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.getConvertView().getContext(), RouteActivity.class);
                holder.getConvertView().getContext().startActivity(intent);
            }
        });
        vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getConvertView().getContext(), ProductMainActivity.class);
                holder.getConvertView().getContext().startActivity(intent);
            }
        });
    }
}
