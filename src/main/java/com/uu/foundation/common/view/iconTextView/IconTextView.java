/*
 * TextView that draws with the application's icon typeface when one is available, so icon glyphs
 * set as text render.
 */
package com.uu.foundation.common.view.iconTextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.uu.foundation.application.UApplication;

public class IconTextView extends TextView {

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no application instance or no typeface, the default font stays.
        Typeface typeface = UApplication.getInstance() == null ? null : UApplication.getInstance().iconTypeFace();
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
