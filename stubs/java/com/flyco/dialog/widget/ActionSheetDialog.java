// Stand-in for the FlycoDialog library (not served by any registry): ActionSheetDialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {
    private final String[] mItems;
    private String mTitle = "提示";
    private float mTitleTextSize_SP = 14.5f;
    private int mTitleTextColor = Color.parseColor("#8F8F8F");
    private OnOperItemClickL mOnOperItemClickL;

    private TextView mTvTitle;
    private TextView mTvCancel;

    /**
     * animateView is ignored in this stub, while FlycoDialog's ActionSheetDialog animates that
     * view as the sheet shows and hides.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        return changed();
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSize_SP) {
        mTitleTextSize_SP = titleTextSize_SP;
        return changed();
    }

    public ActionSheetDialog titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return changed();
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = newRow(root, 0);
        for (int i = 0; i < mItems.length; i++) {
            TextView row = newRow(root, 0);
            row.setText(mItems[i]);
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOperItemClickL != null) {
                        // The parent given to the listener is always null in this stub, unlike
                        // FlycoDialog, which lists the items in a ListView and passes that view as
                        // parent.
                        mOnOperItemClickL.onOperItemClick(null, v, position, position);
                    }
                }
            });
        }
        mTvCancel = newRow(root, 0);
        mTvCancel.setText("取消");
        ((LinearLayout.LayoutParams) mTvCancel.getLayoutParams()).topMargin = dp2px(7);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize_SP);
        mTvTitle.setTextColor(mTitleTextColor);
    }
}
