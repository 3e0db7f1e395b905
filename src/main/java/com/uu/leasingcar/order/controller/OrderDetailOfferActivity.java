/*
 * Shows an order intent with each bid made on it, plus buttons to ignore it or bid again unless
 * the screen was opened from history. After the base fills the header, setupHeadViewData appends
 * one row per bid from mIntentBean and then the bottom buttons. Ignoring asks for confirmation and
 * calls asyncOrderIntentIgnoreOne. Bidding again opens a numeric input dialog and posts the
 * entered price with asyncOrderIntentIgnoreBid. Either success closes the screen, and either
 * failure shows the error as a toast.
 */
package com.uu.leasingcar.order.controller;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.view.inputDialogView.InputViewDialog;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.bean.OrderIntentBidBean;
import com.uu.leasingcar.order.utils.OrderConstant;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

public class OrderDetailOfferActivity extends OrderOfferBaseActivity {


    /**
     * 是否来源于历史点击
     */
    private Boolean mIsComeHistory = false;

    /**
     * This boolean intent extra key is read into mIsComeHistory by initIntent; a missing extra
     * reads as false, which shows the bottom buttons.
     */
    public static String sIsHistoryKey = "sIsHistoryKey";

    @Override
    protected void initIntent() {
        super.initIntent();
        mIsComeHistory = getIntent().getBooleanExtra(sIsHistoryKey,false);
    }

    /**
     * 加载View
     */
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void setupHeadViewData() {
        super.setupHeadViewData();
        initOfferListView();
        initBottomBtn();

    }

    private void initOfferListView(){
        // A null bid list adds no rows; otherwise each bid gets its own inflated row, appended to
        // nsBackView in list order.
        LayoutInflater factory = LayoutInflater.from(this);
        //获得报价的列表
        if (mIntentBean.getBids() != null){
            for (int i = 0; i < mIntentBean.getBids().size(); i++){
                OrderIntentBidBean bidBean = mIntentBean.getBids().get(i);

                // Inflating with a null parent drops the layout root's layout params, so
                // setupViewWithData sets them explicitly after the row is added.
                ViewGroup view= (ViewGroup) factory.inflate(R.layout.item_order_offerlist, null);
                nsBackView.addView(view);
                setupViewWithData(view, bidBean);
            }
        }

    }

    /**
     * 初始化底部按钮
     */
    private void initBottomBtn(){
        // Screens opened from history get no bottom buttons at all; the buttons are not inflated,
        // not merely hidden.
        if (mIsComeHistory){
            return;
        }
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.item_order_offer_bottom_btn, nsBackView, true);


        //初始化拒绝按钮
        TextView tv_reject = (TextView) view.findViewById(R.id.tv_reject);
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring needs a second confirmation, while the confirm button goes straight to
                // the price dialog.
                DialogUtil.showAlter(OrderDetailOfferActivity.this,"确定忽略该报价？",new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        ignoreOrder();
                    }
                });

            }
        });

        //初始化确认按钮
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetOfferOrder();
            }
        });

        // Without the order-edit permission both buttons stay in the layout but are hidden.
        if (!PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutOrderInfo)) {
            tv_reject.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
        }

    }

    /**
     * 忽略订单
     */
    private void ignoreOrder(){

        // Ignores the intent by its id; success closes the screen, and failure keeps it open with
        // the error toast.
        OrderDataManager.getInstance().asyncOrderIntentIgnoreOne(mIntentBean.getId(), new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean aBoolean) {
                finish();
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                ToastUtils.showLongToast(s);
            }
        });

    }

    /**
     * 重新报价
     */
    private void resetOfferOrder(){
        final InputViewDialog dialog = new InputViewDialog(this);
        // The keyboard allows digits and a decimal point, so prices with fractions can be typed.
        dialog.setKbType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.setCallBack(new InputViewDialog.onDialogCallBack() {
            @Override
            public void onCallBack(String content) {
                // Empty or non-numeric input keeps the dialog open with a prompt; only a number is
                // posted.
                if (TextUtils.isEmpty(content) || LongUtils.typeObjectToLong(content) == null) {
                    ToastUtils.showLongToast("请输入价格");
                    return;
                }
                // postData only starts the request; the dialog closes right away, before the
                // server answers.
                postData(content);
                dialog.dismiss();
            }

            // Cancelling sends no request.
            @Override
            public void onCancelBack(String content) {

            }
        });
        dialog.show();
    }

    private void postData(String priceString){

        // Entered yuan are converted to cents, e.g. 12.5 becomes 1250.
        Long price = LongUtils.typeObjectToLong(Double.valueOf(priceString) * 100);
        // The new price is sent with the intent id; success shows a toast and closes the screen.
        OrderDataManager.getInstance().asyncOrderIntentIgnoreBid(mIntentBean.getId(), price, new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean aBoolean) {
                ToastUtils.showLongToast("报价成功");
                finish();
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                ToastUtils.showLongToast(s);

            }
        });

    }




    private void setupViewWithData(ViewGroup viewGroup, OrderIntentBidBean data){

        // The 5-pixel top margin separates consecutive bid rows.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(0, 5, 0, 0);
        viewGroup.setLayoutParams(linearLayoutParams);

        TextView tv_monty = (TextView) viewGroup.findViewById(R.id.tv_money);
        tv_monty.setText(LongUtils.toCurrency(data.getPrice()));

        TextView tv_status = (TextView) viewGroup.findViewById(R.id.tv_status);
        // The status text and its colour resource both come from OrderConstant mappings of the
        // same status value.
        tv_status.setText(OrderConstant.orderIntentStatus(data.getStatus()));
        tv_status.setTextColor(getResources().getColor(OrderConstant.orderIntentStatusColor(data.getStatus())));

        TextView tv_time = (TextView) viewGroup.findViewById(R.id.tv_time);
        // create_time is scaled by 1000, from seconds to the milliseconds passed to the formatter;
        // for example, 60 becomes 60000.
        tv_time.setText(TimeUtils.timeFormat(data.getCreate_time() * 1000L, "yyyy.MM.dd HH:mm"));
    }


}
