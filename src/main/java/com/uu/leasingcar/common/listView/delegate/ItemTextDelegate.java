/*
 * Renders sItemText rows with the item_title layout: the title on the left, the value on the right
 * and hidden when empty, and imageView6 always hidden. A colour given to setRightTextColor applies
 * to every row bound after the call.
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

public class ItemTextDelegate implements ItemViewDelegate<ListItemBean> {

    /**
     * Null until setRightTextColor is called, and while null the layout's own colour is kept.
     */
    private Integer mRightTextColor;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_title;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == ListViewConstant.sItemText;
    }

    @Override
    public void convert(ViewHolder holder, ListItemBean bean, int position) {

        TextView title = holder.getView(R.id.textView18);
        TextView rightStr = holder.getView(R.id.textView19);
        if (mRightTextColor != null) {
            rightStr.setTextColor(mRightTextColor);
        }

        title.setText(bean.mTitleString);
        if (!TextUtils.isEmpty(bean.mValueString)) {
            rightStr.setText(bean.mValueString);
            rightStr.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an empty value takes no space: a value of "" hides
            // the view, and "3 days" shows it.
            rightStr.setVisibility(View.GONE);
        }

        holder.getView(R.id.imageView6).setVisibility(View.GONE);

    }

    public void setRightTextColor(int color) {
        mRightTextColor = color;
    }
}
