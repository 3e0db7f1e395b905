/*
 * Fades the bar background with the scroll of a chosen view, from half-opaque at the top to fully
 * opaque after one bar height of scrolling. Call init once the activity layout is set; setTagView
 * may come before or after it.
 */
package com.uu.foundation.common.base.adapter;

import android.app.Activity;
import android.view.View;

import com.uu.foundation.R;

public class BasicBarScrollHelper {

    private Activity mActivity;
    private View mBar;
    private View mTagView;

    public BasicBarScrollHelper(Activity activity) {
        mActivity = activity;
    }

    public int getBaseScrollViewLayout() {
        return R.layout.foundation_bar_scroll_activity;
    }

    public void init() {
        mBar = mActivity.findViewById(R.id.foundation_bar);
        updateBar();
    }

    public void setTagView(View view) {
        mTagView = view;
        // Uses the view scroll listener from API 23, and replaces any listener the view already
        // had.
        view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateBar();
            }
        });
        updateBar();
    }

    private void updateBar() {
        // Does nothing until init has found the bar and it has a background.
        if (mBar == null || mBar.getBackground() == null) {
            return;
        }
        int offset = mTagView == null ? 0 : mTagView.getScrollY();
        // At least 1, so a bar not yet laid out (height 0) causes no division by zero.
        int height = Math.max(1, mBar.getHeight());
        // Bar height 100 and scrollY 50 give 128 + 6350/100 = 191; scrollY 100 or more is capped
        // at 255. mutate keeps the change off other views that share the drawable.
        mBar.getBackground().mutate().setAlpha(Math.min(255, 128 + 127 * offset / height));
    }
}
