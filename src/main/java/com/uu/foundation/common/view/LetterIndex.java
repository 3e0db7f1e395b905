/*
 * Vertical index strip that draws the letters top to bottom in equal rows and, while a finger
 * moves over it, reports each row it enters to the listener. itemHeight gives the one row size
 * used by both drawing and hit-testing, so the two stay aligned. mTouchIndex remembers the last
 * reported row, so a row fires once per entry; it is cleared when the gesture ends.
 */
package com.uu.foundation.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.uu.foundation.R;

import java.util.ArrayList;
import java.util.List;

public class LetterIndex extends View {

    public interface OnSeletListener {
        void onSelect(int position, String letter);
    }

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeletListener mListener;
    /**
     * Row last reported in the current gesture, or -1 when there is none.
     */
    private int mTouchIndex = -1;

    public LetterIndex(Context context) {
        this(context, null);
    }

    public LetterIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(getResources().getColor(R.color.foundation_text_gray));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setList(ArrayList<String> list) {
        mLetters.clear();
        if (list != null) {
            mLetters.addAll(list);
        }
        invalidate();
    }

    public void setOnSeletListener(OnSeletListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // Splits the height inside the vertical padding evenly, e.g. 400px over 20 letters gives
        // 20px rows; returns 0 when there are no letters.
        return mLetters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < mLetters.size(); i++) {
            // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // until the glyphs sit centred on the row's midpoint.
            float y = getPaddingTop() + h * i + h / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clearing the row lets the same letter fire again in the next gesture.
            mTouchIndex = -1;
            return true;
        }
        float h = itemHeight();
        // With no letters the row height is 0, and dividing by it would give no usable index.
        if (h <= 0) {
            return true;
        }
        // Casting truncates toward zero, e.g. y 45, top padding 5 and 20px rows give row 2; a
        // touch up to one row above the first row also maps to 0.
        int index = (int) ((event.getY() - getPaddingTop()) / h);
        if (index >= 0 && index < mLetters.size() && index != mTouchIndex) {
            mTouchIndex = index;
            if (mListener != null) {
                mListener.onSelect(index, mLetters.get(index));
            }
        }
        return true;
    }
}
