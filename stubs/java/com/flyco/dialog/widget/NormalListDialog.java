// Stand-in for the FlycoDialog library (not served by any registry): NormalListDialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final String[] mItems;
    private String mTitle = "提示";
    private boolean mIsTitleShow = true;
    private OnOperItemClickL mOnOperItemClickL;

    private TextView mTvTitle;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        mItems = items;
    }

    public NormalListDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return changed();
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp2px(280));
        mTvTitle = newRow(root, 0);
        mTvTitle.setBackgroundColor(Color.parseColor("#303030"));
        mTvTitle.setTextColor(Color.WHITE);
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
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
    }
}
