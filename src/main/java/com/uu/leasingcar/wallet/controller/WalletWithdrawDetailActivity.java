/*
 * Shows the progress of one withdrawal. intentWithId starts the screen with a record id, which
 * onCreate reads before it builds a RecyclerView of account rows and asks WalletDataManager for
 * the detail asynchronously. When the answer arrives, setupUIForData fills in the amount and
 * rebuilds the rows from mapForMethod according to the account type. It then sets a three-step
 * indicator (created, audited, paid out) from the status and its timestamps. mDataList is shared
 * by the adapter made in initUI and by setupUIForData, so the adapter must be in place before any
 * answer comes back.
 */
package com.uu.leasingcar.wallet.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.view.itemDecoration.ItemLineDecoration;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.wallet.model.WalletDataManager;
import com.uu.leasingcar.wallet.model.bean.WalletWithdrawDetailBean;
import com.uu.leasingcar.wallet.utils.WalletConstant;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class WalletWithdrawDetailActivity extends BasicBarActivity {

    /**
     * Extra key written by intentWithId and read by initIntent; both sides must use this same key
     * or the id arrives as the default.
     */
    private static String sIntentIdKey = "intentIdKey";

    @BindView(R.id.imageView3)
    ImageView imageView1;
    @BindView(R.id.imageView4)
    ImageView imageView2;
    @BindView(R.id.imageView5)
    ImageView imageView3;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter in fetchAdapter; the adapter keeps this same list, so it
     * is cleared and refilled in place rather than reassigned.
     */
    private List<ListItemBean> mDataList = new ArrayList<>();

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.ll_hint_back)
    LinearLayout llHintBack;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    /**
     * Withdrawal record id sent to the detail request; it is 0 when the intent carries no extra
     * under sIntentIdKey, since that is the default given to getLongExtra.
     */
    private Long mId;


    public static void intentWithId(Context context, Long id) {
        Intent i = new Intent(context, WalletWithdrawDetailActivity.class);
        i.putExtra(sIntentIdKey, id);
        context.startActivity(i);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        // Order matters: initIntent sets mId before initData sends it, and initUI attaches the
        // adapter before the callback calls recyclerView.getAdapter().
        initIntent();
        initUI();
        initData();
    }

    private void initUI() {
        setTitle("提现进度");
        MultiItemTypeAdapter adapter = fetchAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ItemLineDecoration decoration = new ItemLineDecoration(this, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(decoration);

        setBarShadowVisible(false);

    }

    private void initIntent() {
        mId = getIntent().getLongExtra(sIntentIdKey, 0);
    }


    private MultiItemTypeAdapter fetchAdapter() {

        // Rows use item_title, with the title in textView18 and the value in textView19.
        CommonAdapter adapter = new CommonAdapter<ListItemBean>(this, R.layout.item_title, mDataList) {
            @Override
            protected void convert(ViewHolder holder, ListItemBean bean, int position) {
                TextView textView18 = holder.getView(R.id.textView18);
                TextView textView19 = holder.getView(R.id.textView19);
                // Colour and visibility are set on every bind, because holders are recycled and
                // may carry state from another row.
                textView19.setTextColor(getResources().getColor(R.color.text_dark_color));
                textView18.setText(bean.mTitleString);
                // A null or empty value hides the value view; the explicit VISIBLE in the other
                // branch restores a holder that an earlier empty row hid.
                if (!TextUtils.isEmpty(bean.mValueString)) {
                    textView19.setText(bean.mValueString);
                    textView19.setVisibility(View.VISIBLE);
                } else {
                    textView19.setVisibility(View.GONE);
                }

                ImageView imageArrow = holder.getView(R.id.imageView6);
                // The arrow is always hidden because these rows get no click handling.
                imageArrow.setVisibility(View.GONE);
            }
        };

        return adapter;

    }


    private void initData() {

        // onFinish hands the bean straight to setupUIForData; on failure the error text is only
        // shown as a long toast and the screen keeps its layout defaults.
        WalletDataManager.getInstance().asyncFetchDetailWithdraw(mId, new DMListener<WalletWithdrawDetailBean>() {
            @Override
            public void onFinish(WalletWithdrawDetailBean data) {
                setupUIForData(data);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils.showLongToast(error);
            }
        });
    }


    private void setupUIForData(WalletWithdrawDetailBean detailBean) {
        // The amount comes from getMoney through LongUtils.toCurrency and is concatenated with ""
        // to make a String.
        tvMoney.setText(""+ LongUtils.toCurrency(detailBean.getMoney()));

        // Clearing first stops a second answer from appending duplicate rows.
        mDataList.clear();

        // LinkedHashMap keeps insertion order, so the rows appear in the order mapForMethod put
        // them; for the bank type that is four rows: bank, account, holder, deposit bank.
        LinkedHashMap<String, String> dic = mapForMethod(detailBean.getAccount_type(), detailBean);

        Set<String> keys = dic.keySet();

        for (String key : keys) {
            String title = key;
            String value = dic.get(key);
            ListItemBean listItemBean = new ListItemBean(title, value, 0, "");
            mDataList.add(listItemBean);
        }
        recyclerView.getAdapter().notifyDataSetChanged();


        // Step one is always marked done with the creation time.
        imageView1.setBackground(getResources().getDrawable(R.mipmap.step_over));
        tvTime1.setText(fetchTimeString(detailBean.getCreate_time()));

        // Steps two and three are reset to pending before the status checks, so a status matching
        // none of the four constants leaves them pending, with no times and the layout's titles.
        imageView2.setBackground(getResources().getDrawable(R.mipmap.step_next));
        imageView3.setBackground(getResources().getDrawable(R.mipmap.step_next));

        // 审核失败
        if (detailBean.getStatus() == WalletConstant.sWithdrawStatus_check_fail) {
            // Audit failed: step two becomes the current step, with the failure time, and step
            // three stays pending.
            imageView2.setBackground(getResources().getDrawable(R.mipmap.step_now));
            tvTime2.setText(fetchTimeString(detailBean.getAudit_failure_time()));
            tvTitle2.setText("审核失败");
        }

        // 交易中
        if (detailBean.getStatus() == WalletConstant.sWithdrawStatus_check_pass) {
            // Audit passed: step two is done with the audit time, and step three stays pending
            // with no time.
            imageView2.setBackground(getResources().getDrawable(R.mipmap.step_over));
            tvTime2.setText(fetchTimeString(detailBean.getAudit_success_time()));
            tvTitle2.setText("审核通过");
        }

        //提现失败
        if (detailBean.getStatus() == WalletConstant.sWithdrawStatus_fail) {
            // Payout failed: step two is done, and step three is current with the withdrawal
            // failure time.
            imageView2.setBackground(getResources().getDrawable(R.mipmap.step_over));
            imageView3.setBackground(getResources().getDrawable(R.mipmap.step_now));
            tvTime2.setText(fetchTimeString(detailBean.getAudit_success_time()));
            tvTime3.setText(fetchTimeString(detailBean.getWithdraw_failure_time()));
            tvTitle2.setText("审核通过");
            tvTitle3.setText("提现失败");
        }

        //提现成功
        if (detailBean.getStatus() == WalletConstant.sWithdrawStatus_finish) {
            // Payout finished: both later steps are done; the titles are not set here, so the
            // layout's own texts stay.
            imageView2.setBackground(getResources().getDrawable(R.mipmap.step_over));
            imageView3.setBackground(getResources().getDrawable(R.mipmap.step_over));
            tvTime2.setText(fetchTimeString(detailBean.getAudit_success_time()));
            tvTime3.setText(fetchTimeString(detailBean.getWithdraw_success_time()));
        }

        // A non-empty remark is shown with two leading spaces.
        if (!TextUtils.isEmpty(detailBean.getRemark())) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("  "+detailBean.getRemark());
            llHintBack.setVisibility(View.VISIBLE);
        }else {
            tvHint.setVisibility(View.GONE);
        }
        
    }


    private String fetchTimeString(Long time) {
        // The time arrives in seconds and is multiplied by 1000 to give milliseconds.
        String timeStr = TimeUtils.timeFormat(time * 1000, "yyyy.MM.dd-HH:mm:ss");
        // The only '-' in the pattern sits between the date and the clock, so a formatted value
        // splits into exactly two parts, which are then put on two lines; any other shape gives
        // "".
        String[] parts = timeStr.split("-");
        if (parts != null && parts.length == 2)
            return parts[0] + "\n" + parts[1];
        return "";
    }


    /**
     * Builds the ordered label-to-value rows for the payout method. The Alipay and WeChat types
     * give two rows (account, name); the bank type gives four. Any other type gives an empty map,
     * and so an empty row list.
     */
    private LinkedHashMap<String, String> mapForMethod(int type, WalletWithdrawDetailBean detailBean) {

        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        if (type == WalletConstant.sWithdrawMethodType_zhiFuBao) {
            map.put("支付宝账号", detailBean.getAccount());
            map.put("账户姓名", detailBean.getName());

        } else if (type == WalletConstant.sWithdrawMethodType_weiXin) {
            map.put("微信号", detailBean.getAccount());
            map.put("账户姓名", detailBean.getName());

        } else if (type == WalletConstant.sWithdrawMethodType_bank) {
            map.put("所属银行", detailBean.getBank_name());
            map.put("银行账号", detailBean.getAccount());
            map.put("银行开户人", detailBean.getName());
            map.put("银行开户行", detailBean.getDeposit_bank());

        }

        return map;
    }

    
}
