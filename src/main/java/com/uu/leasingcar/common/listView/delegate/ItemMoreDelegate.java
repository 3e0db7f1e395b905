/*
 * Renders sItemMore rows with the item_more layout, replacing the layout's label with the bean's
 * title when there is one.
 */
package com.uu.leasingcar.common.listView.delegate;

import android.text.TextUtils;
import android.widget.TextView;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Typed on Object rather than ListItemBean, so it can sit in an adapter whose list mixes other
 * item classes; both methods check the type before casting.
 */
public class ItemMoreDelegate implements ItemViewDelegate<Object> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_more;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof ListItemBean && ((ListItemBean) item).mItemType == ListViewConstant.sItemMore;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        if (o instanceof ListItemBean) {
            ListItemBean item = (ListItemBean) o;
            TextView title = holder.getView(R.id.textView3);
            // An empty title keeps whatever text the view already shows, either the layout default
            // or a recycled row's title.
            if (!TextUtils.isEmpty(item.mTitleString)) {
                title.setText(item.mTitleString);
            }
        }
    }
}
