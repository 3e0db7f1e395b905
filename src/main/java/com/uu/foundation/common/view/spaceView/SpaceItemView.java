/*
 * Horizontal tab bar of equal-width titles, each with a count badge, and an orange underline under
 * the selected one. setTitles builds the items and resets counts and selection; setSelectPosition
 * and setNumForPosition change state, and both funnel into updateItems, which restyles every item
 * and redraws. The index-matched lists mItems and mNums hold the views and counts, and
 * dispatchDraw paints the underline over the children.
 */
package com.uu.foundation.common.view.spaceView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uu.foundation.R;

import java.util.ArrayList;
import java.util.List;

public class SpaceItemView extends LinearLayout {

    public interface SpaceItemViewClick {
        void onItemViewClick(int position);
    }

    public interface SpaceItemViewDelegate {
        void onItemWillDisplay(int position, int count);
    }

    /**
     * Pixels to inset the underline from each side of the selected item.
     */
    public int mLineMargin;
    public SpaceItemViewClick mItemViewClick;
    public SpaceItemViewDelegate mItemViewDelegate;

    private final List<View> mItems = new ArrayList<>();
    /**
     * Badge counts, kept index-aligned with mItems.
     */
    private final List<Integer> mNums = new ArrayList<>();
    private final Paint mLinePaint = new Paint();
    private final int mLineHeight;
    private int mSelectIndex;

    public SpaceItemView(Context context) {
        this(context, null);
    }

    public SpaceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mLinePaint.setColor(getResources().getColor(R.color.foundation_orange));
        // Underline thickness, 2dp.
        mLineHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setTitles(List<String> titles) {
        removeAllViews();
        mItems.clear();
        mNums.clear();
        // A null list throws here; an empty one leaves no items.
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            View item = LayoutInflater.from(getContext()).inflate(R.layout.foundation_space_item, this, false);
            ((TextView) item.findViewById(R.id.foundation_space_title)).setText(titles.get(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection and the delegate call happen before the click listener runs.
                    setSelectPosition(position);
                    if (mItemViewClick != null) {
                        mItemViewClick.onItemViewClick(position);
                    }
                }
            });
            // Zero width with weight 1 gives every item an equal share of the width.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(item, lp);
            mItems.add(item);
            mNums.add(0);
        }
        // Selection resets without calling the delegate.
        mSelectIndex = 0;
        updateItems();
    }

    public void setSelectPosition(int position) {
        // Out-of-range positions are ignored, the delegate included.
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        mSelectIndex = position;
        updateItems();
        if (mItemViewDelegate != null) {
            // Passes the stored count for the newly selected item.
            mItemViewDelegate.onItemWillDisplay(position, mNums.get(position));
        }
    }

    public int currentSelectIndex() {
        return mSelectIndex;
    }

    public void setNumForPosition(int num, int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        mNums.set(position, num);
        updateItems();
    }

    public int getNumForPosition(int position) {
        // Unknown positions read as 0 instead of throwing.
        return position >= 0 && position < mNums.size() ? mNums.get(position) : 0;
    }

    private void updateItems() {
        for (int i = 0; i < mItems.size(); i++) {
            TextView title = (TextView) mItems.get(i).findViewById(R.id.foundation_space_title);
            title.setTextColor(getResources().getColor(i == mSelectIndex ? R.color.foundation_orange : R.color.foundation_text_gray));
            TextView badge = (TextView) mItems.get(i).findViewById(R.id.foundation_space_badge);
            int num = mNums.get(i);
            // Counts above 99 show as 99+, e.g. 150; 0 or less hides the badge.
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            badge.setVisibility(num > 0 ? VISIBLE : GONE);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the underline lies on top of them.
        super.dispatchDraw(canvas);
        // Skips drawing when there are no items and the index is still 0.
        if (mSelectIndex < mItems.size()) {
            View item = mItems.get(mSelectIndex);
            // Occupies the bottom mLineHeight pixels, between the selected item's edges less
            // mLineMargin.
            canvas.drawRect(item.getLeft() + mLineMargin, getHeight() - mLineHeight,
                    item.getRight() - mLineMargin, getHeight(), mLinePaint);
        }
    }
}
