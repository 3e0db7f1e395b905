/*
 * Shows a splash image fading in, then opens the main screen if the user is logged in and the
 * login screen otherwise. A countdown drives the exit. A repeating runnable posts an empty message
 * every second to a static handler that holds the activity weakly. Each message lowers count and
 * refreshes the skip label, and calls skip at zero. onStop cancels both the runnable and queued
 * messages, and onRestart resumes them. skip cancels the countdown and finishes, so this screen is
 * not left behind the next one.
 */
package com.uu.leasingcar.splash.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.leasingcar.R;
import com.uu.leasingcar.login.controller.LoginActivity;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.main.controller.MainActivity;

import java.lang.ref.WeakReference;

/**
 *
 *描述：启动页
 */
public class SplashActivity extends BasicActivity {

    /**启动页持续时间*/
    private final int ANIMATION_TIME = 2000;

    /**是否启动倒计时*/
    private boolean isStartHandler = true;
    /**跳转倒计时*/
    private int count = 3;

    /**
     * Serves both as the tap-to-skip button and as the countdown label.
     */
    TextView btnSkip;
    ImageView imgAdv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // initView must run first, because initData and initSkip dereference btnSkip and imgAdv.
        initView();
        initData();
        initSkip();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopSkipHandler();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes from the current count rather than resetting it to 3.
        startSkipHandler();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        btnSkip = findViewById(R.id.tv_skip);
        imgAdv = findViewById(R.id.img_advertising);
    }


    /**
     * 初始数据
     */
    private void initData() {
        // 加载启动页资源
        imgAdv.setImageDrawable(getResources().getDrawable(R.mipmap.splash_img));
        // 执行启动页动画
        doStartAnimation();
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip();
            }
        });
    }

    /**
     * 初始化跳转 倒计时
     */
    private void initSkip() {
        if (isStartHandler) {
            btnSkip.setVisibility(View.VISIBLE);
            // The label starts as "跳过 3", and the first tick arrives one second later.
            btnSkip.setText(String.format("跳过 %s", count));
            startSkipHandler();
        } else {
            btnSkip.setVisibility(View.GONE);
            // With the countdown off, the button is hidden and skip fires once after one second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    skip();
                }
            }, 1000);
        }
    }

    /**
     * 启动页动画
     */
    private void doStartAnimation() {

        // 初始化启动页的动画 (透明度由0.1->1)
        AlphaAnimation aa = new AlphaAnimation(.1f, 1.0f);
        // 设置动画的持续时间
        aa.setDuration(ANIMATION_TIME);
        imgAdv.startAnimation(aa);
    }

    /**
     * Created at field initialisation, before onCreate, so it is ready when startSkipHandler first
     * runs.
     */
    private SkipHandler handler = new SkipHandler(this);

    /**
     * Static and weakly referencing the activity, so queued messages do not keep it alive; once it
     * is collected, messages are ignored.
     */
    static class SkipHandler extends Handler {

        private WeakReference<SplashActivity> weakReference;

        public SkipHandler(SplashActivity activity) {
            weakReference = new WeakReference<SplashActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SplashActivity activity = weakReference.get();
            if (activity != null) {
                // Trace from count 3: ticks at 1 s, 2 s and 3 s give 2, 1 and 0, so skip runs at
                // about three seconds.
                activity.count--;
                if (activity.count <= 0) {
                    activity.skip();
                } else {
                    activity.btnSkip.setText(String.format("跳过 %s", activity.count));
                }
            }
        }
    }

    private Runnable skipRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
            // Reposting itself makes the tick repeat every second until stopSkipHandler removes
            // it.
            handler.postDelayed(this, 1000);
        }
    };

    private void startSkipHandler() {
        handler.postDelayed(skipRunnable, 1000);
    }

    /**
     * Removes both the runnable and any queued tick, so no further skip call follows a manual one
     * or comes while the screen is stopped; onRestart starts the countdown again.
     */
    private void stopSkipHandler() {
        handler.removeCallbacks(skipRunnable);
        handler.removeMessages(0);
    }

    /**
     * 跳转
     */
    private void skip() {
        stopSkipHandler();
        // Reached both from a tap and from the countdown; the login state alone picks the
        // destination.
        boolean isLogin = LoginDataManager.getInstance().isLogin();
        if (isLogin) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        // finish removes the splash, so pressing back on the next screen does not return here.
        finish();
    }

}
