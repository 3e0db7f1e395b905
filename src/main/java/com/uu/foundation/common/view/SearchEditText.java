/*
 * Single-line text field with a search icon on its left and a 6dp gap before the text, all set up
 * in its one XML-style constructor.
 */
package com.uu.foundation.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchEditText extends EditText {

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setCompoundDrawablesWithIntrinsicBounds(com.uu.foundation.R.drawable.foundation_ic_search, 0, 0, 0);
        setCompoundDrawablePadding((int) (6 * context.getResources().getDisplayMetrics().density));
    }
}
