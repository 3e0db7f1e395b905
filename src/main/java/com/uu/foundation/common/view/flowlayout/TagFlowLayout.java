/*
 * FlowLayout that fills itself from a TagAdapter, one child per item.
 */
package com.uu.foundation.common.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        // Replaces all children, so calling it again rebuilds the tags.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            // Keeps params the adapter set on the view, otherwise uses wrap-content margin params.
            addView(view, view.getLayoutParams() != null ? view.getLayoutParams() : generateDefaultLayoutParams());
        }
    }
}
