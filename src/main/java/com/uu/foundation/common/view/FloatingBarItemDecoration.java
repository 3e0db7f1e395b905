/*
 * Draws letter header bars for an alphabetical RecyclerView. A gap is reserved above each adapter
 * position that starts a group, and a bar is painted in that gap. onDrawOver draws the current
 * group's bar again at the parent's scroll offset, and the positions and letters come from the map
 * given at construction.
 */
package com.uu.foundation.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.uu.foundation.R;

import java.util.Map;

public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Maps the adapter position of each group's first item to that group's letter.
     */
    private final Map<Integer, String> mPositionToLetter;
    private final int mBarHeight;
    private final int mTextLeft;
    private final Paint mBarPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingBarItemDecoration(Context context, Map<Integer, String> positionToLetter) {
        mPositionToLetter = positionToLetter;
        float density = context.getResources().getDisplayMetrics().density;
        mBarHeight = (int) (28 * density);
        mTextLeft = (int) (15 * density);
        mBarPaint.setColor(context.getResources().getColor(R.color.foundation_background));
        mTextPaint.setColor(context.getResources().getColor(R.color.foundation_text_gray));
        mTextPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only group starts get the 28 dp top gap that onDraw fills.
        outRect.set(0, mPositionToLetter.containsKey(position) ? mBarHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String letter = mPositionToLetter.get(parent.getChildAdapterPosition(child));
            if (letter != null) {
                // The gap lies directly above the child, starting at its top minus the bar height.
                drawBar(c, parent, child.getTop() - mBarHeight, letter);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        String letter = null;
        // The last entry at or before the first visible position wins, so the map must iterate its
        // keys in ascending order, as a TreeMap does; with {0: "A", 5: "B"} and first visible
        // position 7, the bar shows "B".
        for (Map.Entry<Integer, String> e : mPositionToLetter.entrySet()) {
            if (e.getKey() <= first) {
                letter = e.getValue();
            }
        }
        if (letter != null) {
            drawBar(c, parent, parent.getScrollY(), letter);
        }
    }

    private void drawBar(Canvas c, RecyclerView parent, int top, String letter) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mBarHeight, mBarPaint);
        // Centers the text in the bar: ascent is negative, so with ascent -12 and descent 3 the
        // baseline sits 4.5 px below the middle.
        float y = top + mBarHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        c.drawText(letter, parent.getPaddingLeft() + mTextLeft, y, mTextPaint);
    }
}
