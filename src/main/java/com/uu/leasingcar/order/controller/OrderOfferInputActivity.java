/*
 * Adds a price entry form below the inherited order intent header and submits the entered price as
 * a bid. The scroll helper supplies the content layout, and initView inflates the input layout
 * into nsBackView. The confirm button converts the price to fen and sends it with the loaded
 * intent's id. The screen closes only after a successful submission.
 */
package com.uu.leasingcar.order.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.uu.foundation.common.base.adapter.BasicBarScrollHelper;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.model.OrderDataManager;

public class OrderOfferInputActivity extends OrderOfferBaseActivity{

    private BasicBarScrollHelper mScrollHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so getActivityContentViewId never meets a null helper if
        // the base asks for the layout while creating; init runs after the base setup.
        mScrollHelper = new BasicBarScrollHelper(this);
        super.onCreate(savedInstanceState);
        mScrollHelper.init();
        setTitle("");
    }

    @Override
    protected int getActivityContentViewId() {
        return mScrollHelper.getBaseScrollViewLayout();
    }

    @Override
    protected void setupHeadViewData() {
        super.setupHeadViewData();
        // Runs after the base has filled the header, so this block stays hidden on this screen.
        findViewById(R.id.constraintLayout4).setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();

        nsBackView.setBackgroundColor(getResources().getColor(R.color.white));
        LayoutInflater factory = LayoutInflater.from(this);
        // With attachToRoot true the returned view is nsBackView itself, so the lookups below
        // search its children, including the inflated form.
        View view = factory.inflate(R.layout.item_order_offer_input, nsBackView, true);
        final EditText editText = (EditText) view.findViewById(R.id.editText2);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text or text that is not a number, such as a lone ".", asks for a price.
                if(LongUtils.typeObjectToLong(editText.getText().toString()) != null){
                    // If the detail has not loaded yet, a valid price is ignored without any
                    // message.
                    if(mIntentBean != null){
                        // 价格以分为单位提交
                        Float price = Float.valueOf(editText.getText().toString()) * 100f;
                        // Input 12 gives 1200.0f, which LongUtils turns into the long sent as the
                        // price.
                        Long priceLong = LongUtils.typeObjectToLong(price);
                        // The bid is sent with the id of the loaded intent; an error leaves the
                        // input in place for another try.
                        OrderDataManager.getInstance().asyncOrderIntentIgnoreBid(mIntentBean.getId(), priceLong, new DMListener<Boolean>() {
                            @Override
                            public void onFinish(Boolean data) {
                                ToastUtils.showLongToast("报价成功");
                                finish();
                            }

                            @Override
                            public void onError(String error) {
                                super.onError(error);
                                ToastUtils.showLongToast(error);
                            }
                        });
                    }
                }else {
                    ToastUtils.showLongToast("请输入价格");
                }
            }
        });
    }
}
