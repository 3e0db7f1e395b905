/*
 * Wallet screen showing the total balance, the withdrawable amount and three tabbed detail lists,
 * plus a withdraw button and a rule link. onCreate binds views, wires the header, pager and
 * buttons in initUI, and fetches the current user's balances in initData. Only then does it
 * register with WalletDataManager; onDestroy unregisters. Every wallet data change calls initData
 * again, so both amounts are rewritten from a new user fetch rather than patched.
 */
package com.uu.leasingcar.wallet.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.SizeUtils;
import com.uu.foundation.common.view.iconTextView.IconTextView;
import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.foundation.common.web.WebViewActivity;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserUtils;
import com.uu.leasingcar.wallet.controller.adapter.WalletDetailAdapter;
import com.uu.leasingcar.wallet.model.WalletDataManager;
import com.uu.leasingcar.wallet.model.interfaces.WalletInterface;

import java.util.Arrays;
import java.util.List;

/**
 * 钱包
 */

public class WalletMainActivity extends BasicBarActivity implements WalletInterface {

    // ------------------------------------------------------- 钱包数据
    @BindView(R.id.textView21)
    TextView tv_allMoney;
    @BindView(R.id.textView22)
    TextView tv_cashMoney;
    @BindView(R.id.button2)
    Button bt_cashButton;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.spaceView)
    SpaceItemView spaceView;
    private List<String> mTitles;
    @BindView(R.id.tv_rule_hint)
    IconTextView tvRuleHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ------------------------------------------------------- 初始化
        setContentView(R.layout.activity_wallet_main);
        // Must follow setContentView, since the @BindView fields are null until the layout exists
        // and initUI uses them at once.
        ButterKnife.bind(this);
        setBarShadowVisible(false);

        initUI();
        initData();
        // Paired with unregister in onDestroy so the manager stops calling back into a destroyed
        // activity.
        WalletDataManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WalletDataManager.getInstance().unregister(this);
    }

    private void initUI()
    {
        // ------------------------------------------------------- 头部
        String[] titles = {"全部",
                "收入",
                "支出"};
        // The order of these titles fixes the tab positions 0 to 2 that header clicks pass to the
        // pager and that pager selections pass back to the header.
        mTitles = Arrays.asList(titles);

        spaceView.setTitles(mTitles);
        spaceView.mLineMargin = SizeUtils.dp2px(this, 30.0F);

        spaceView.mItemViewClick = new SpaceItemView.SpaceItemViewClick() {
            @Override
            public void onItemViewClick(int position) {
                viewPager.setCurrentItem(position);
            }
        };

        // ------------------------------------------------------- 列表
        WalletDetailAdapter adapter = new WalletDetailAdapter(getSupportFragmentManager());

        // Pages within three positions of the current one are retained. That is more than the
        // distance between any two of the three header tabs, so switching tabs keeps all their
        // fragments alive.
        viewPager.setOffscreenPageLimit(3); // 一次性加载三个fragment
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header highlight in step when the user swipes instead of tapping a
                // title.
                spaceView.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ------------------------------------------------------- 提现
        bt_cashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(WalletMainActivity.this,
                        WalletWithdrawCreateActivity.class);
                startActivity(intent);

            }
        });

        // ------------------------------------------------------- 规则提示
        tvRuleHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rule page URL is the wap prefix plus a static page path, opened in a web
                // view titled with the rule caption.
                String url = HttpConstant.sWapHttpPrefix + StaticWebConstant.index_supplier_rule;
                WebViewActivity.intentToWebView(WalletMainActivity.this,
                        "规则说明",
                        url);

            }
        });
    }

    private  void initData()
    {
        UserDataManager.getInstance().asyncFetchUserInfo(UserUtils.currentUid(), new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {

                // Total is frozen plus withdrawable. For example, 1500 frozen and 2500
                // withdrawable give 4000, which LongUtils.toCurrency formats for display.
                Long total = data.getFreeze_money() + data.getWithdraw_money();
                tv_allMoney.setText(LongUtils.toCurrency(total));
                tv_cashMoney.setText("可提现金额" + LongUtils.toCurrency(data.getWithdraw_money()) + "元");

            }
        });
    }

    // ------------------------------------------------------- WalletInterface

    @Override
    public void onWalletDataChange() {
        // Re-runs the whole asynchronous fetch; the text views change only when its callback
        // arrives.
        initData();
    }
}
