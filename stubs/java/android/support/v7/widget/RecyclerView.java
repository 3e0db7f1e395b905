// Stand-in for the Android support library (not served by any registry): v7 RecyclerView (one bound row per item, no recycling).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private boolean mBinding;
    private boolean mRefreshPosted;
    private int mPendingScrollPosition = NO_POSITION;
    private int mPendingScrollOffset;
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            mRefreshPosted = false;
            refresh();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(this);
        }
        for (ViewHolder holder : mHolders) {
            if (holder != null) {
                holder.mPosition = NO_POSITION;
            }
        }
        mHolders.clear();
        removeAllViews();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(this);
        }
        refresh();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        applyDecorations();
        invalidate();
    }

    /**
     * Returns null for any view it did not create; the library throws IllegalArgumentException
     * when the view belongs to another parent.
     */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder != null && holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.mPosition : NO_POSITION;
    }

    void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollOffset = offset;
        if (!isLayoutRequested() && getHeight() > 0) {
            applyPendingScroll();
        } else {
            requestLayout();
        }
    }

    private void applyPendingScroll() {
        int position = mPendingScrollPosition;
        ViewHolder holder = position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
        mPendingScrollPosition = NO_POSITION;
        if (holder == null) {
            return;
        }
        int contentBottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentBottom = Math.max(contentBottom, getChildAt(i).getBottom());
        }
        int max = Math.max(0, contentBottom + getPaddingBottom() - getHeight());
        int y = Math.max(0, Math.min(holder.itemView.getTop() - mPendingScrollOffset, max));
        scrollTo(0, y);
    }

    void onItemRemoved(int position) {
        if (position >= 0 && position < mHolders.size()) {
            ViewHolder removed = mHolders.remove(position);
            if (removed != null) {
                removed.mPosition = NO_POSITION;
                removeView(removed.itemView);
            }
            // As a real RecyclerView does, the rows below move up a place without being bound again.
            for (int i = position; i < mHolders.size(); i++) {
                if (mHolders.get(i) != null) {
                    mHolders.get(i).mPosition = i;
                }
            }
            applyDecorations();
            return;
        }
        refresh();
    }

    /**
     * Creates and binds a holder for every item at once, with no recycling of off-screen rows,
     * where the library binds lazily during layout and only rows in view; a call made while
     * binding is posted to run afterward.
     */
    @SuppressWarnings("unchecked")
    void refresh() {
        if (mBinding) {
            if (!mRefreshPosted) {
                mRefreshPosted = true;
                post(mRefreshRunnable);
            }
            return;
        }
        mBinding = true;
        try {
            int count = mAdapter != null ? mAdapter.getItemCount() : 0;
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
                if (holder == null || holder.mItemViewType != type) {
                    if (holder != null) {
                        holder.mPosition = NO_POSITION;
                        removeView(holder.itemView);
                    }
                    holder = mAdapter.createViewHolder(this, type);
                    if (i < mHolders.size()) {
                        mHolders.set(i, holder);
                    } else {
                        mHolders.add(holder);
                    }
                    addView(holder.itemView, Math.min(i, getChildCount()));
                }
                holder.mPosition = i;
                mAdapter.bindViewHolder(holder, i);
            }
            while (mHolders.size() > count) {
                ViewHolder holder = mHolders.remove(mHolders.size() - 1);
                if (holder != null) {
                    holder.mPosition = NO_POSITION;
                    removeView(holder.itemView);
                }
            }
            applyDecorations();
        } finally {
            mBinding = false;
        }
    }

    /**
     * Decoration offsets become extra margins on top of each row's base margins; the library keeps
     * them as insets applied during layout without touching the layout params.
     */
    private void applyDecorations() {
        Rect sum = new Rect();
        Rect tmp = new Rect();
        for (ViewHolder holder : mHolders) {
            if (holder == null || !(holder.itemView.getLayoutParams() instanceof MarginLayoutParams)) {
                continue;
            }
            sum.setEmpty();
            for (ItemDecoration decor : mDecorations) {
                tmp.setEmpty();
                decor.getItemOffsets(tmp, holder.itemView, this, mState);
                sum.left += tmp.left;
                sum.top += tmp.top;
                sum.right += tmp.right;
                sum.bottom += tmp.bottom;
            }
            MarginLayoutParams lp = (MarginLayoutParams) holder.itemView.getLayoutParams();
            Rect base = holder.mBaseMargins;
            lp.setMargins(base.left + sum.left, base.top + sum.top, base.right + sum.right,
                    base.bottom + sum.bottom);
            holder.itemView.setLayoutParams(lp);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A real RecyclerView binds its rows at layout, after the attach: bind them again then.
        if (!mRefreshPosted) {
            mRefreshPosted = true;
            post(mRefreshRunnable);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder != null && child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            holder.mBaseMargins.set(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        }
    }

    private int spanCount() {
        return mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).getSpanCount() : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int span = spanCount();
        if (span <= 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / span);
        int total = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i % span == 0) {
                total += rowHeight;
                rowHeight = 0;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = Math.max(0, cell - lp.leftMargin - lp.rightMargin);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        total += rowHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(total, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        if (span <= 1) {
            super.onLayout(changed, l, t, r, b);
        } else {
            int cell = Math.max(0, (r - l - getPaddingLeft() - getPaddingRight()) / span);
            int top = getPaddingTop();
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                if (i % span == 0) {
                    top += rowHeight;
                    rowHeight = 0;
                }
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + (i % span) * cell + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        if (mPendingScrollPosition != NO_POSITION) {
            applyPendingScroll();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(canvas, this, mState);
        }
        super.dispatchDraw(canvas);
        for (ItemDecoration decor : mDecorations) {
            decor.onDrawOver(canvas, this, mState);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position);
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mObservers)) {
                rv.refresh();
            }
        }

        /**
         * Rebinds every item, where the library rebinds only the one at this position.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        /**
         * Drops the row at once without animation; the library applies the change at its next
         * layout and animates the removal by default.
         */
        public final void notifyItemRemoved(int position) {
            for (RecyclerView rv : new ArrayList<>(mObservers)) {
                rv.onItemRemoved(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        final Rect mBaseMargins = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /**
     * Carries no data here; the library's State reports item count and layout progress.
     */
    public static class State {
    }
}
