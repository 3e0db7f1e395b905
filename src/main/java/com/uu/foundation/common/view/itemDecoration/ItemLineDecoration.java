/*
 * List decoration that reserves a line's height below each item and paints a divider there.
 * getItemOffsets makes the room and onDraw fills it, so the two must use the same height.
 */
package com.uu.foundation.common.view.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.uu.foundation.R;

public class ItemLineDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public ItemLineDecoration(Context context, int orientation) {
        mPaint.setColor(context.getResources().getColor(R.color.foundation_line));
        // At least one pixel, so a zero dimension still shows a line.
        mHeight = Math.max(1, context.getResources().getDimensionPixelSize(R.dimen.foundation_line_height));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Spans the list width inside its horizontal padding, from the child's bottom down by
            // the reserved height, for each child currently laid out.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + mHeight, mPaint);
        }
    }
}
