/*
 * Renders sItemButton items as an orange button row and passes taps to an optional listener that
 * the owner assigns to the public mListener field.
 */
package com.uu.leasingcar.common.listView.delegate;

import android.view.View;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

//bottom button  ItemOrangeButton
public class ItemButtonDelegate implements ItemViewDelegate<ListItemBean> {

    /**
     * May stay null, and taps are then ignored; there is no setter, so owners assign it directly.
     */
    public ItemClickListener mListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_orange_button;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == ListViewConstant.sItemButton;
    }

    @Override
    public void convert(ViewHolder holder, final ListItemBean bean, final int position) {

        // The click handler is bound again on each convert and captures this bean and position, so
        // a recycled view reports the item it currently shows.
        holder.getView(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(bean, position);
                }

            }
        });

    }

    public interface ItemClickListener {
        void onItemClick(ListItemBean bean, int position);
    }

}
