/*
 * Hosts a three-stage vendor registration flow (info, file, finish). The stages appear as header
 * tags, with a marker image that slides under the active tag. On creation it binds the views, sets
 * the stage to info and adds UserVendorInfoFragment into rl_contentView. One second later it
 * slides the marker to the file tag. fileStageFragment stacks the file fragment on top with slide
 * animations. The back key removes that fragment while it is shown and otherwise falls back to
 * default handling. vendorInfoInputDidFinish opens the main screen.
 */
package com.uu.leasingcar.user.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.R;
import com.uu.leasingcar.main.controller.MainActivity;
import com.uu.leasingcar.user.controller.fragment.UserVendorFileFragment;
import com.uu.leasingcar.user.controller.fragment.UserVendorInfoFragment;

/**
 * 描述：供应商信息录入 fragment 容器
 */
public class UserVendorInfoActivity extends BasicBarActivity {

    /**阶段*/
    final int stageInfo = 0;
    /**
     * Stage codes compared by doStageTagChangeTo and doStageFragmentTo.
     */
    final int stageFile = 1;
    final int stageFinish = 2;
    /**
     * Set to stageInfo by initStage; it decides which fragment onCreate adds.
     */
    private int mCurrentStage = stageInfo;

    /**当前标签view*/
    @BindView(R.id.imageView2)
    ImageView currentImageView;

    /**第一个标签view*/
    @BindView(R.id.imageView3)
    ImageView infoTagImageView;
    @BindView(R.id.textView)
    TextView infoTagtextView;

    /**第二个标签view*/
    @BindView(R.id.imageView4)
    ImageView fileTgaImageView;
    @BindView(R.id.textView2)
    TextView fileTgaTextView;

    /**第三个标签view*/
    @BindView(R.id.imageView5)
    ImageView finishImageView;
    @BindView(R.id.textView4)
    TextView finishTextView;

    @BindView(R.id.rl_contentView)
    RelativeLayout rlContentView;
    UserVendorFileFragment mFileFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_info);
        // Binding must follow setContentView, because the binder looks the ids up in the decor
        // view.
        ButterKnife.bind(this);

        setTitle("供应商注册");
        initStage();
        Handler handler = new Handler();
        // The marker move to the file tag runs once, one second after creation, reading view
        // positions at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doStageTagChangeTo(stageFile);
            }
        }, 1000);
        // Only the info stage adds a fragment here.
        doStageFragmentTo(mCurrentStage);
    }

    @Override
    protected void activityDidFinish() {

    }
    @Override
    protected boolean showBackIcon() {
        return false;
    }

    private void initStage() {
        mCurrentStage = stageInfo;
    }

    private void doStageTagChangeTo(int stage) {
        View targetView = null;
        if (stage == stageInfo) {
            //第一阶段
            targetView = infoTagImageView;
        } else if (stage == stageFile) {
            //第2阶段
            targetView = fileTgaImageView;
        } else if (stage == stageFinish) {
            //第三阶段
            targetView = finishImageView;
        }
        // An unknown stage code leaves the marker where it is.
        if (targetView != null) {
            currentMoveToView(targetView);
        }
    }

    private void doStageFragmentTo(int stage) {
        // Only stageInfo is handled; other stage codes add no fragment.
        if (stage == stageInfo) {
            //第一阶段 基础信息录入
            infoStageFragment();
        }
    }

    //移动标签
    public void currentMoveToView(View view) {
        float currentX = currentImageView.getX();
        float viewX = view.getX();
        float currentWidth = currentImageView.getWidth();
        float viewWidth = view.getWidth();
        float widthPoor = currentWidth - viewWidth;
        // Centres the marker under the target. Example: marker x=100, width 40; target x=300,
        // width 20: widthPoor=20, poor=300-100-10=190, so both centres end at 310.
        float poor = viewX - currentX - widthPoor / 2;
        // A view animation does not change getX, so each call measures from the marker's laid-out
        // position and animates from there.
        TranslateAnimation moveAction = new TranslateAnimation(0, poor, 0, 0);
        moveAction.setDuration(300);
        // Keeps the marker drawn at its end position after the animation.
        moveAction.setFillAfter(true);
        currentImageView.startAnimation(moveAction);
    }

    private void infoStageFragment() {
        UserVendorInfoFragment fragment = new UserVendorInfoFragment();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().add(R.id.rl_contentView, fragment).commit();
    }

    public void fileStageFragment() {
        // Reuses the current instance; the back handler nulls it, so the next call creates a new
        // one.
        if (mFileFragment == null) {
            mFileFragment = new UserVendorFileFragment();
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_backward_exit);
        // add rather than replace, so the info fragment stays underneath and shows again when this
        // one is removed.
        ft.add(R.id.rl_contentView, mFileFragment).commit();
    }

    public void vendorInfoInputDidFinish() {
        Intent intent = new Intent(this, MainActivity.class);
        // Starts the main screen without finishing this activity.
        startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Fires whenever the file fragment exists and has not been hidden with hide().
            if (mFileFragment != null && !mFileFragment.isHidden()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
                ft.remove(mFileFragment).commit();
                mFileFragment = null;
                // Returns without calling super, so this press removes the file fragment instead
                // of leaving the activity.
                return false;
            }
        }

        // With no file fragment showing, back and every other key get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
