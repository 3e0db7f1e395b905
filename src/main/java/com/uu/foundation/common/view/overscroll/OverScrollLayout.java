/*
 * Pull-to-refresh and pull-to-load container around a scrollable child. Touch handling finds
 * vertical drags that start where the content cannot scroll further, shows pull or release hints
 * in a header or footer tip, and on release past the trigger distance starts a refresh or a load
 * and calls the listener. mRefreshing and mLoading keep the two exclusive until the caller ends
 * them with refreshComplete or loadMoreComplete.
 */
package com.uu.foundation.common.view.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uu.foundation.R;

public class OverScrollLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }

    private OnRefreshListener mListener;
    private View mTargetView;
    private TextView mHeader;
    private TextView mFooter;
    /**
     * Both pulls are off until enabled, e.g. by OverScrollUtils.
     */
    private boolean mRefreshEnable;
    private boolean mLoadMoreEnable;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * Y of the last ACTION_DOWN; every drag distance is measured from it.
     */
    private float mDownY;
    private final int mTouchSlop;
    private final int mTriggerDistance;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Release distance, e.g. 120px at density 2.
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mHeader = (TextView) inflater.inflate(R.layout.foundation_over_scroll_tip, this, false);
        // Tips exist only after inflation from XML; when built in code they stay null and showTip
        // ignores them.
        mFooter = (TextView) inflater.inflate(R.layout.foundation_over_scroll_tip, this, false);
        ((LayoutParams) mHeader.getLayoutParams()).gravity = Gravity.TOP;
        ((LayoutParams) mFooter.getLayoutParams()).gravity = Gravity.BOTTOM;
        // Added after the inflated children, so target falls back to the first inflated child.
        addView(mHeader);
        addView(mFooter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setTargetView(View view) {
        mTargetView = view;
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void startRefresh() {
        // Also guards programmatic calls: one operation at a time, and only when that pull is
        // enabled.
        if (!mRefreshEnable || mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        showTip(mHeader, getContext().getString(R.string.foundation_refreshing));
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void startLoading() {
        if (!mLoadMoreEnable || mRefreshing || mLoading) {
            return;
        }
        mLoading = true;
        showTip(mFooter, getContext().getString(R.string.foundation_loading_more));
        if (mListener != null) {
            mListener.onLoading();
        }
    }

    /**
     * Callers must call this to hide the tip and allow new pulls.
     */
    public void refreshComplete() {
        mRefreshing = false;
        showTip(mHeader, null);
    }

    public void loadMoreComplete() {
        mLoading = false;
        showTip(mFooter, null);
    }

    private void showTip(TextView tip, String text) {
        if (tip == null) {
            return;
        }
        tip.setText(text);
        // A null text both clears and hides the tip.
        tip.setVisibility(text == null ? GONE : VISIBLE);
    }

    private View target() {
        if (mTargetView != null) {
            return mTargetView;
        }
        // Without an explicit target, the first child that is not a tip is used.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean canPull(float dy) {
        View target = target();
        // Drags within the touch slop count as neither direction.
        if (dy > mTouchSlop) {
            // Down-pull counts only when the target cannot scroll further up, i.e. is at its top;
            // no target means always.
            return mRefreshEnable && (target == null || !target.canScrollVertically(-1));
        }
        if (dy < -mTouchSlop) {
            return mLoadMoreEnable && (target == null || !target.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            // Never takes the down, so taps and normal scrolling reach the children.
            return false;
        }
        // Takes over mid-drag only once canPull says the content is at its edge.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Computed before the switch; for ACTION_DOWN it is stale but unused.
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down; returning true keeps the gesture here.
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Hints change only while idle, so a running refresh's text stays.
                if (!mRefreshing && !mLoading && canPull(dy)) {
                    boolean down = dy > 0;
                    // E.g. with a 120px trigger, dy 80 shows the pull text and dy 130 the release
                    // text.
                    boolean ready = Math.abs(dy) >= mTriggerDistance;
                    showTip(down ? mHeader : mFooter, getContext().getString(down
                            ? (ready ? R.string.foundation_release_refresh : R.string.foundation_pull_refresh)
                            : (ready ? R.string.foundation_release_load : R.string.foundation_pull_load)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Tips of a running operation stay visible; others are hidden at gesture end.
                if (!mRefreshing) {
                    showTip(mHeader, null);
                }
                if (!mLoading) {
                    showTip(mFooter, null);
                }
                // Only a real lift starts work, never a cancel, and the direction is checked again
                // at release.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && canPull(dy) && Math.abs(dy) >= mTriggerDistance) {
                    if (dy > 0) {
                        startRefresh();
                    } else {
                        startLoading();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
