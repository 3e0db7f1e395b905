/*
 * Renders sItemButtonWhite items with the same layout as the orange button, restyled to orange
 * text on white, showing the item's title and passing taps to a listener of ItemButtonDelegate's
 * listener type.
 */
package com.uu.leasingcar.common.listView.delegate;

import android.view.View;
import android.widget.Button;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 白底橙字按钮
 */
public class ItemButtonWhiteDelegate implements ItemViewDelegate<ListItemBean> {

    /**
     * Typed as ItemButtonDelegate.ItemClickListener, so one listener object can serve both button
     * delegates; a null value makes taps do nothing.
     */
    public ItemButtonDelegate.ItemClickListener mListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_orange_button;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == ListViewConstant.sItemButtonWhite;
    }

    @Override
    public void convert(ViewHolder holder, final ListItemBean bean, final int position) {

        holder.getView(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(bean, position);
                }
            }
        });

        // Text and colours are set on every bind because the layout is the one the orange button
        // uses, so the white styling has to be applied on top of it each time.
        Button button = holder.getView(R.id.button);
        button.setText(bean.mTitleString);
        button.setTextColor(button.getContext().getResources().getColor(R.color.orange));
        button.setBackgroundColor(button.getContext().getResources().getColor(R.color.white));
    }

    public interface ItemClickListener {
        void onItemClick(ListItemBean bean, int position);
    }

}
