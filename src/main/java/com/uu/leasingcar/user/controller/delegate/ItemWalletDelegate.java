/*
 * Binds the wallet row of the user page, chosen for items of type UserConstant.sItemWallet,
 * showing frozen and withdrawable balances and opening the wallet screen on tap. The balances are
 * not stored in the item: every bind starts an async fetch of the current user's record and writes
 * the amounts into the row when it returns.
 */
package com.uu.leasingcar.user.controller.delegate;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserConstant;
import com.uu.leasingcar.user.utils.UserUtils;
import com.uu.leasingcar.wallet.controller.WalletMainActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemWalletDelegate implements ItemViewDelegate<ListItemBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_mine_wallet;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == UserConstant.sItemWallet;
    }

    @Override
    public void convert(final ViewHolder holder,final ListItemBean bean, int position) {
        final TextView freeze = holder.getView(R.id.tv_freeze);
        final TextView withdraw = holder.getView(R.id.tv_withdraw);

        // The TextViews are final so this callback can write into them after convert has returned;
        // each amount goes through LongUtils.toCurrency and gets a "¥" prefix.
        UserDataManager.getInstance().asyncFetchUserInfo(UserUtils.currentUid(), new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {
                freeze.setText("¥" + LongUtils.toCurrency(data.getFreeze_money()));
                withdraw.setText("¥"+LongUtils.toCurrency(data.getWithdraw_money()));
            }
        });

        // The whole row is the tap target here, unlike the product row, which splits its clicks
        // between two child layouts.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getConvertView().getContext(), WalletMainActivity.class);
                holder.getConvertView().getContext().startActivity(intent);
            }
        });
    }
}
