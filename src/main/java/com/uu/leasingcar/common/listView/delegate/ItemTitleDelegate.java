/*
 * Renders items of type sItemTextCheck (code 2) with the item_title layout, showing the title and
 * a right-aligned value. Unlike ItemTextDelegate, it leaves imageView6 and the text colour as the
 * layout sets them.
 */
package com.uu.leasingcar.common.listView.delegate;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

// 文字框 内容右对齐
public class ItemTitleDelegate implements ItemViewDelegate<ListItemBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == ListViewConstant.sItemTextCheck;
    }

    @Override
    public void convert(ViewHolder holder, final ListItemBean bean, int position) {
        TextView title = holder.getView(R.id.textView18);
        TextView rightStr = holder.getView(R.id.textView19);

        title.setText(bean.mTitleString);
        // A null or empty value hides the right text with GONE, so the row shows only the title.
        if (!TextUtils.isEmpty(bean.mValueString)) {
            rightStr.setText(bean.mValueString);
            rightStr.setVisibility(View.VISIBLE);
        } else {
            rightStr.setVisibility(View.GONE);
        }
    }

}
