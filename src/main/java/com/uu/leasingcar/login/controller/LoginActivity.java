/*
 * Phone-number and SMS-code login screen. Typing a mobile number enables the send button at 11
 * characters. A successful code request starts a one-second countdown and shows the code panel. A
 * hidden input capped at 4 characters is mirrored into four single-character boxes and submits the
 * login once it is full. A registered user has their profile fetched and is passed to
 * LoginManager; an unregistered one goes to the first registration step with the number. Between
 * onCreate and onDestroy the screen is registered with LoginDataManager, whose loginSuccess call
 * closes it.
 */
package com.uu.leasingcar.login.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.funcation.SyncTimer;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.web.WebViewActivity;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.login.LoginManager;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.login.utils.LoginStatusListener;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.zzwx.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

public class LoginActivity extends BasicBarActivity implements LoginStatusListener {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_code_sent)
    TextView tvCodeSent;
    @BindView(R.id.et_code1)
    EditText etCode1;
    @BindView(R.id.et_code2)
    EditText etCode2;
    @BindView(R.id.et_code3)
    EditText etCode3;
    @BindView(R.id.et_code4)
    EditText etCode4;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout codeBackView;
    @BindView(R.id.frameLayout)
    FrameLayout lineView;
    @BindView(R.id.editTextInput)
    EditText codeEditText;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;


    /**
     * timer drives the resend countdown. A new one replaces the old each time a code is sent, and
     * onDestroy cancels whichever is current.
     */
    protected Timer timer;
    protected SyncTimer timerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.setDebug(true);

        setContentView(R.layout.activity_login);
        // Binding must come after setContentView and before initUI, which uses the bound views.
        ButterKnife.bind(this);

        initUI();

        LoginDataManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until a code has been sent at least once.
        if (timer != null) {
            timer.cancel();
        }

        LoginDataManager.getInstance().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Utils.onFocusChange(etMobile, true);
    }

    @Override
    protected boolean showBackIcon() {
        return false;
    }

    protected void initUI() {

        setTitle("登录");

        // Starts with the code panel hidden and the number at its larger size.
        setupViewForCode(false);

        etMobile.addTextChangedListener(new TextWatcher() {

            // Fires before every change, so even one deleted digit sends the screen back to number
            // entry.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ///输入改变后 发送验证码按钮置灰色； 返回初始状态
                setupViewForCode(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setupSentCodeButton(s.toString());
            }
        });

        // The four display boxes in order; box i shows character i of the hidden input.
        final List<EditText> codeViewList = new ArrayList();
        codeViewList.add(etCode1);
        codeViewList.add(etCode2);
        codeViewList.add(etCode3);
        codeViewList.add(etCode4);

        // The hidden field holds at most 4 characters, matching the four boxes, so the length
        // check below can reach exactly 4 but never pass it.
        codeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();

                ///根据输入状况 同步到界面
                for (int i = 0; i < codeViewList.size(); i++) {
                    EditText editText = codeViewList.get(i);

                    // Example: the input 12 gives the boxes 1, 2, empty, empty. Deleting a
                    // character clears the box that held it on the next pass.
                    if (str.length() > i) {

                        char c = str.charAt(i);
                        editText.setText(String.valueOf(c));

                    } else {
                        editText.setText("");
                    }
                }

                ///输入验证码的长度 达到4位之后  自动为登陆提交
                if (str.length() == codeViewList.size()) {
                    // Fires each time an edit leaves exactly 4 characters, such as typing the
                    // fourth digit.
                    loginAction();
                }
            }
        });

        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The protocol page is the web prefix plus a static path, opened in the in-app web
                // view.
                String url = HttpConstant.sWapHttpPrefix + StaticWebConstant.index_supplier_protocol;
                WebViewActivity.intentToWebView(LoginActivity.this, "服务条款", url);
            }
        });
    }

    /**
     * 重新获取验证码
     */
    @OnClick(R.id.tv_code_sent)
    public void fetchMobileCode() {

        final String mobile = etMobile.getText().toString();
        // Only a number of exactly 11 characters is sent. The button enables at 11 or more, so a
        // 12-character entry reaches this point and is rejected with a toast.
        if (mobile.length() != 11) {
            ToastUtils.showLongToast("请输入正确的手机号码");
            return;
        }

        LoginDataManager.getInstance().fetchLoginCode(etMobile.getText().toString(), new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                ToastUtils.showShortToast("验证码发送成功");

                ///初始化验证码倒计时时钟
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timerTask = new SyncTimer(tvCodeSent, timer);
                // Ticks every 1000 ms starting immediately; SyncTimer gets both the label and its
                // timer.
                timer.schedule(timerTask, 0, 1000);

                ///设置界面状态
                setupViewForCode(true);

                // The finish listener is attached after scheduling. runFinish applies the button
                // rule to the number as it stands then, which may differ from the number the code
                // was sent to.
                timerTask.mListener = new SyncTimer.SyncTimerListener() {

                    /**
                     * 倒计时时间结束 恢复发送验证码按钮为可用状态
                     */
                    @Override
                    public void runFinish() {
                        String nowMobile = etMobile.getText().toString();
                        setupSentCodeButton(nowMobile);
                    }
                };
            }

            @Override
            public void onError(String error) {
                super.onError(error);

                ToastUtils.showLongToast(error);
            }
        });
    }

    /**
     * 设置 发送验证码按钮状态
     *
     * @param mobile
     */
    protected void setupSentCodeButton(String mobile) {

        // Example: 10 digits leave the button disabled and grey; 11 or more enable it and turn it
        // orange.
        if (mobile.length() >= 11) {
            tvCodeSent.setEnabled(true);
            tvCodeSent.setTextColor(getResources().getColor(R.color.orange));

        } else {
            tvCodeSent.setEnabled(false);
            tvCodeSent.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * 根据获取验证码 状态恢复 所用控件的状态
     *
     * @param isLoadingCode
     */
    protected void setupViewForCode(Boolean isLoadingCode) {

        // true shows the code boxes, hides the line view, shrinks the number to 15 and moves focus
        // to the hidden code input so typing goes straight into it. false reverses the layout at
        // size 18 but does not move focus.
        if (isLoadingCode) {

            codeBackView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);

            etMobile.setTextSize(15);

            codeEditText.requestFocus();

        } else {

            codeBackView.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);

            etMobile.setTextSize(18);
        }
    }

    /**
     * 登陆按钮操作及事件
     */
    public void loginAction() {
        // Only emptiness is checked here; the 11-character rule lives in fetchMobileCode.
        if (etMobile.getText().length() == 0) {
            ToastUtils.showLongToast("请输入手机号码");
            return;
        }

        String phone = etMobile.getText().toString();
        // The code is read from the hidden input, not from the four boxes.
        String code = codeEditText.getText().toString();

        LoginDataManager.getInstance().loginRequestByMobile(phone, code, new HttpCallBack<Integer>() {

            @Override
            public void onResponse(Integer type) {
                /*
                 * 0：注册过，再去发请求获取用户信息；
                 * 1：没有注册，跳到手机注册界面；
                 */
                if (type == 0) {

                    Long uid = LoginDataManager.getInstance().getLoginUid();
                    // Navigation goes ahead whether the profile fetch succeeds or fails.
                    UserDataManager.getInstance().asyncFetchUserInfo(uid, new DMListener<UserDBModel>() {
                        @Override
                        public void onFinish(UserDBModel data) {
                            loginSuccessAction();
                        }

                        @Override
                        public void onError(String error) {
                            super.onError(error);

                            loginSuccessAction();
                        }
                    });

                } else if (type == 1) {

                    // Unregistered numbers go to the first registration step carrying the typed
                    // number. Type values other than 0 and 1 do nothing.
                    Intent intent = new Intent(LoginActivity.this, LoginRegisterOneActivity.class);
                    intent.putExtra(LoginRegisterOneActivity.sLoginMobileKey, etMobile.getText().toString());
                    startActivity(intent);

                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Failures show the raw exception message, without errorTransform.
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    private void loginSuccessAction() {
        LoginManager.starActivityForLoginUser(this);
    }

    @Override
    public void loginSuccess() {
        // Reached through the LoginDataManager registration; closes this screen once login
        // completes.
        finish();
    }

    @Override
    public void logoutSuccess() {

    }

}
