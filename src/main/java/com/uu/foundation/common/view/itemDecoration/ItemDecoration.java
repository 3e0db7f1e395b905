/*
 * List decoration that adds foundation_item_space above every item, the first included; the
 * orientation argument does not affect the spacing.
 */
package com.uu.foundation.common.view.itemDecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.uu.foundation.R;

public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public ItemDecoration(Context context, int orientation) {
        mSpace = context.getResources().getDimensionPixelSize(R.dimen.foundation_item_space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space goes on top only, so no gap follows the last item.
        outRect.set(0, mSpace, 0, 0);
    }
}
