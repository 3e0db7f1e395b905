package com.uu.leasingcar.common.listView.delegate;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.foundation.common.utils.ImageUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemHeaderDelegate implements ItemViewDelegate<ListItemBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_header;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == ListViewConstant.sItemTitleHeader;
    }

    @Override
    public void convert(ViewHolder holder, ListItemBean bean, int position) {
        TextView title = holder.getView(R.id.tv_title);
        title.setText(bean.mTitleString);

        // The image is loaded only when mValueString holds a source. Otherwise the layout's
        // default image is put back and the old url dropped, so a recycled row does not keep or
        // later get the previous image.
        final ImageView imageView = holder.getView(R.id.head_view);
        if (!TextUtils.isEmpty(bean.mValueString)) {
            ImageUtils.displayForCallback(imageView.getContext(), imageView, bean.mValueString, null);
        } else {
            imageView.setTag(null);
            imageView.setImageResource(R.mipmap.ic_launcher);
        }
    }
}
