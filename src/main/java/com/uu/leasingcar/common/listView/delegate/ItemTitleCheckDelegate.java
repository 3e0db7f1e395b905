/*
 * Renders sItemTitleCheck rows as a checkbox labelled with the bean's title and keeps the
 * selection in the bean: any non-empty mValueString counts as selected, and tapping the row
 * toggles the value between "1" and null.
 */
package com.uu.leasingcar.common.listView.delegate;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemTitleCheckDelegate implements ItemViewDelegate<ListItemBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title_check;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == ListViewConstant.sItemTitleCheck;
    }

    @Override
    public void convert(ViewHolder holder, final ListItemBean bean, int position) {

        final CheckBox box = holder.getView(R.id.checkBox);
        box.setText(bean.mTitleString);
        // The selection is worked out from the bean again on each bind, so a recycled row shows
        // the state of its own item.
        if (TextUtils.isEmpty(bean.mValueString)) {
            box.setSelected(false);
        } else {
            box.setSelected(true);
        }

        // The click goes on the whole row, not just the box, and the handler reads the bean on
        // each tap: an empty value becomes "1" and selected, a non-empty one becomes null and
        // cleared.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.mValueString)) {
                    box.setSelected(true);
                    bean.mValueString = "1";
                } else {
                    box.setSelected(false);
                    bean.mValueString = null;
                }
            }
        });
    }
}
