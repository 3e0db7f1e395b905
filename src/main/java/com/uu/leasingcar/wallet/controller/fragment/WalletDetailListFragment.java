/*
 * Shows one filtered, paged list of wallet records and opens the matching detail screen when a row
 * is tapped. fetchDataList requests the current page for type, replaces the list on page 1 and
 * appends otherwise. It then reports success or failure to an optional listener, which the refresh
 * and load-more paths use to close the overscroll indicator. page is shared by both paths: refresh
 * resets it to 1, and load-more advances it and has it rolled back on failure.
 */
package com.uu.leasingcar.wallet.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.utils.DateUtil;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.foundation.common.view.overscroll.OverScrollUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.OrderManager;
import com.uu.leasingcar.order.utils.OrderConstant;
import com.uu.leasingcar.wallet.controller.WalletRefundActivity;
import com.uu.leasingcar.wallet.controller.WalletWithdrawDetailActivity;
import com.uu.leasingcar.wallet.model.WalletDataManager;
import com.uu.leasingcar.wallet.model.bean.WalletWithdrawListBean;
import com.uu.leasingcar.wallet.utils.WalletConstant;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailListFragment extends ListViewFragment {

   /**
    * Backing list for the adapter returned by fetchAdapter, mutated in place by fetchDataList.
    */
   private List<WalletWithdrawListBean> mDataList = new ArrayList<>();

    /**
     * Record-type filter sent with every request; WalletDetailAdapter sets it before onCreate
     * runs.
     */
    public int type;

    /**
     * Page number for the next request, starting at 1.
     */
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load passes no listener, since no overscroll gesture is pending.
        fetchDataList(null);
    }

    private void fetchDataList(final DMListener<Boolean> listener) {
        // Captured so the callbacks know which page they answer; for example, load-more at page 3
        // sends 3, and if it fails while page is still 3, page returns to 2.
        final int requestPage = page;
        WalletDataManager.getInstance().asyncFetchWithdrawList(type, requestPage, new DMListener<List<WalletWithdrawListBean>>() {
            @Override
            public void onFinish(List<WalletWithdrawListBean> data) {
                // The page is the one the request was sent for, so an answer for page 1 replaces
                // the list even if a load-more has advanced the page since.
                if (requestPage == 1){
                mDataList.clear();
                }
                // An empty answer adds nothing; on page 1 it still empties the list.
                mDataList.addAll(data);
                mAdapter.notifyDataSetChanged();
                if (listener!= null){
                    listener.onFinish(true);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page == requestPage && requestPage > 1){
                    page = requestPage - 1;
                }
                if (listener!= null){
                    listener.onFinish(false);
                }
            }
        });

    }


    @Override
    public CommonAdapter fetchAdapter() {
        return new CommonAdapter<WalletWithdrawListBean>(getContext(), R.layout.item_wallet_detail, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final WalletWithdrawListBean bean, int position) {

               TextView tv_type = holder.getView(R.id.tv_money_type);
               tv_type.setText(bean.getRemark());
               TextView tv_time = holder.getView(R.id.tv_time);
               // create_time is in seconds and is multiplied by 1000 before formatting.
               String timeString = DateUtil.getDateString("yyyy.MM.dd HH:mm:ss",(bean.getCreate_time()*1000));
               tv_time.setText(timeString);
                TextView tv_money = holder.getView(R.id.tv_moneyNum);
                // Only the income type shows a red "+¥" amount; every other type shows a green
                // "-¥" amount.
                if (bean.getType().equals(WalletConstant.sWithdrawIncome)){
                    tv_money.setText("+¥ " + LongUtils.toCurrency(bean.getMoney()));
                    tv_money.setTextColor(getResources().getColor(R.color.red_light));
                }else{
                    tv_money.setText("-¥ " + LongUtils.toCurrency(bean.getMoney()));
                    tv_money.setTextColor(getResources().getColor(R.color.green));
                }

                // The listener is replaced on each bind, so it always captures the bean now shown
                // in that recycled row.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatches on target: order opens the order detail with the finished
                        // status, withdraw opens WalletWithdrawDetailActivity, and refund passes
                        // both the target id and this record's own id; anything else only shows a
                        // toast.
                        if (bean.getTarget().equals("order")) {
                            OrderManager.starOrderDetailActivity(getContext(), bean.getTarget_id(), OrderConstant.sOrderStatusFinish);
                        } else  if (bean.getTarget().equals("withdraw")) {
                            WalletWithdrawDetailActivity.intentWithId(getContext(), bean.getTarget_id());
                        }else  if (bean.getTarget().equals("refund")) {
                            Intent i = new Intent(getContext(), WalletRefundActivity.class);
                            i.putExtra(WalletRefundActivity.sIntentIdKey, bean.getTarget_id());
                            i.putExtra(WalletRefundActivity.sIntentLogIdKey, bean.getId());
                            startActivity(i);
                        }else {
                            ToastUtils.showLongToast("暂不支持类型");
                        }
                    }
                });



            }
        };
    }

    @Override
    protected void setupOverLayout() {
        // Pull-to-refresh maps to onDoRefresh, and pull-up loading maps to onMoreLoading.
        OverScrollUtils.defaultConfig(overScroll);
        overScroll.setOnRefreshListener(new OverScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDoRefresh();
            }

            @Override
            public void onLoading() {
                onMoreLoading();
            }
        });
    }

    @Override
    protected void onDoRefresh() {
        // Resetting to 1 makes the answer replace the list rather than append to it.
        page = 1;
        fetchDataList(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                // fetchDataList calls this listener on both success and failure, so the indicator
                // is always closed.
                overScroll.refreshComplete();
            }
        });
    }

    @Override
    protected void onMoreLoading() {
        // The page is advanced before the request, and fetchDataList rolls it back if the request
        // fails.
        page = page + 1;
        fetchDataList(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                // Called on failure too, after the page rollback in fetchDataList.
                overScroll.loadMoreComplete();
            }
        });
    }


}
