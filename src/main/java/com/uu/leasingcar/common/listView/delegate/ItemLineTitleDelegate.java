/*
 * Renders sItemLineTitle items with the item_line_title layout, showing only the bean's title; it
 * attaches no listener and reads neither the value nor the hint.
 */
package com.uu.leasingcar.common.listView.delegate;

import android.widget.TextView;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

// TitleString
public class ItemLineTitleDelegate implements ItemViewDelegate<ListItemBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_line_title;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == ListViewConstant.sItemLineTitle;
    }

    @Override
    public void convert(ViewHolder holder, ListItemBean bean, int position) {
        // The title is set on every bind, so a null mTitleString leaves the text empty instead of
        // keeping a recycled row's title.
        TextView textView = holder.getView(R.id.tv_title);
        textView.setText(bean.mTitleString);
    }
}
