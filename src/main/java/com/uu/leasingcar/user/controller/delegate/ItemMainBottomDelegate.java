/*
 * Renders the bottom row of the user page's list: a contact line showing the phone number from
 * string resources, and a tap handler that asks for confirmation before opening the dialer. It is
 * one delegate of a multi-type adapter, chosen only for items whose type equals
 * UserConstant.sItemMainBottom.
 */
package com.uu.leasingcar.user.controller.delegate;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.leasingcar.R;
import com.uu.leasingcar.user.utils.UserConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemMainBottomDelegate implements ItemViewDelegate<ListItemBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_mine_bottom;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == UserConstant.sItemMainBottom;
    }

    @Override
    public void convert(final ViewHolder holder,final ListItemBean bean, int position) {
        TextView textView = holder.getView(R.id.textView20);
        // The number comes from the same string resource that the click handler reads, so the
        // label always matches the number that gets dialled.
        textView.setText("联系我们 " + holder.getConvertView().getResources().getString(R.string.phone_number));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read again at click time from the row's context, not captured from
                // the bind, and is shown in the confirmation text.
                final String tel = holder.getConvertView().getContext().getResources().getString(R.string.phone_number);
                DialogUtil.showAlter(holder.getConvertView().getContext(),"拨打:" + tel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + tel));
                        holder.getConvertView().getContext().startActivity(intent);
                    }
                });
            }
        });
    }
}
