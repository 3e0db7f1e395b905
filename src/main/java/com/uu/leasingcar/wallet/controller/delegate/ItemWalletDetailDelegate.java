/*
 * Item delegate for a multi-type RecyclerView adapter that claims list items whose mItemType
 * equals sItemWalletDetail and inflates item_wallet_detail for them. convert binds nothing into
 * the row.
 */
package com.uu.leasingcar.wallet.controller.delegate;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.wallet.utils.WalletConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemWalletDetailDelegate implements ItemViewDelegate<ListItemBean> {


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_wallet_detail;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        // Only the item's type decides the match; the position is ignored.
        return item.mItemType == WalletConstant.sItemWalletDetail;
    }

    @Override
    public void convert(ViewHolder holder, ListItemBean listItemBean, int position) {

    }
}
