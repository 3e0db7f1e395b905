// Stand-in for the FlycoDialog library (not served by any registry): NormalDialog (two-button form).
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    private boolean mIsTitleShow = true;
    private String mContent;
    private String mBtnLeftText = "取消";
    private String mBtnRightText = "确定";
    private OnBtnClickL mOnBtnLeftClickL;
    private OnBtnClickL mOnBtnRightClickL;

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvBtnLeft;
    private TextView mTvBtnRight;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return changed();
    }

    public NormalDialog content(String content) {
        mContent = content;
        return changed();
    }

    /** Left and right button texts. */
    public NormalDialog btnText(String... btnTexts) {
        // Exactly two texts are accepted in this stub, whereas FlycoDialog's btnText takes one to
        // three and throws only outside that range.
        if (btnTexts.length != 2) {
            throw new IllegalStateException("this stand-in has two buttons: pass two texts");
        }
        mBtnLeftText = btnTexts[0];
        mBtnRightText = btnTexts[1];
        return changed();
    }

    /** Left and right button listeners; a button without one dismisses the dialog. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // Exactly two listeners are required in this stub, whereas FlycoDialog takes one to three.
        if (onBtnClickLs.length != 2) {
            throw new IllegalStateException("this stand-in has two buttons: pass two listeners");
        }
        mOnBtnLeftClickL = onBtnClickLs[0];
        mOnBtnRightClickL = onBtnClickLs[1];
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp2px(280));
        mTvTitle = new TextView(mContext);
        mTvTitle.setText("温馨提示");
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTextColor(Color.parseColor("#61AEDC"));
        mTvTitle.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));
        root.addView(mTvTitle);
        mTvContent = new TextView(mContext);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvContent.setTextColor(Color.parseColor("#383838"));
        mTvContent.setGravity(Gravity.CENTER_VERTICAL);
        mTvContent.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));
        mTvContent.setMinHeight(dp2px(68));
        root.addView(mTvContent);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons);
        mTvBtnLeft = newRow(buttons, 1);
        mTvBtnRight = newRow(buttons, 1);
        mTvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(mOnBtnLeftClickL);
            }
        });
        mTvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(mOnBtnRightClickL);
            }
        });
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvContent.setText(mContent);
        mTvBtnLeft.setText(mBtnLeftText);
        mTvBtnRight.setText(mBtnRightText);
    }

    private void onButton(OnBtnClickL listener) {
        if (listener != null) {
            listener.onBtnClick();
        } else {
            dismiss();
        }
    }
}
