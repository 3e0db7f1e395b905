// Stand-in for the FlycoDialog library (not served by any registry): BaseDialog.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    private boolean mViewCreated;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        mViewCreated = true;
        setUiBeforShow();
    }

    /** Values set after show() are applied at once to the views already built. */
    @SuppressWarnings("unchecked")
    protected T changed() {
        if (mViewCreated) {
            setUiBeforShow();
        }
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }

    protected TextView newRow(LinearLayout parent, float weight) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#383838"));
        tv.setBackground(new ColorDrawable(Color.WHITE));
        LinearLayout.LayoutParams lp = weight > 0
                ? new LinearLayout.LayoutParams(0, dp2px(45), weight)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(48));
        parent.addView(tv, lp);
        return tv;
    }
}
