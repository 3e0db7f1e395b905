/*
 * Activity with a title bar, where the bar layout is set as the real content view and later
 * setContentView calls fill only its fragment_container. The title, back button, one right-side
 * item and a shadow are bound in onCreate, and both the back icon and the system back key route
 * through activityDidFinish. Subclasses must call setContentView after super.onCreate, once the
 * container has been bound.
 */
package com.uu.foundation.common.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.uu.foundation.R;
import com.uu.foundation.common.view.iconTextView.IconTextView;

public class BasicBarActivity extends BasicActivity {

    private View mBarBack;
    private TextView mBarTitle;
    private ViewGroup mBarRight;
    private View mBarShadow;
    private ViewGroup mContentView;
    private CharSequence mBarTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard either resizes the layout or leaves it unchanged, as chosen by
        // resizeLayoutWithKeyboardAble().
        getWindow().setSoftInputMode(resizeLayoutWithKeyboardAble()
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Calls the parent setContentView directly, because the override below would route into
        // the container, which does not exist yet.
        super.setContentView(getActivityContentViewId());
        // A layout returned by getActivityContentViewId must still contain all of these ids; a
        // missing title or back view makes the next lines throw.
        mBarBack = findViewById(R.id.foundation_bar_back);
        mBarTitle = (TextView) findViewById(R.id.foundation_bar_title);
        mBarRight = (ViewGroup) findViewById(R.id.foundation_bar_right);
        mBarShadow = findViewById(R.id.foundation_bar_shadow);
        mContentView = (ViewGroup) findViewById(R.id.fragment_container);
        // Applies a title set before onCreate, when mBarTitle was still null and the text was only
        // cached.
        mBarTitle.setText(mBarTitleText);
        mBarBack.setVisibility(showBackIcon() ? View.VISIBLE : View.INVISIBLE);
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityDidFinish();
            }
        });
    }

    /**
     * Override to use another bar layout; it must keep the same view ids.
     */
    protected int getActivityContentViewId() {
        return R.layout.foundation_bar_activity;
    }

    protected boolean showBackIcon() {
        return true;
    }

    protected boolean resizeLayoutWithKeyboardAble() {
        return true;
    }

    /**
     * Single exit point for the back icon and the back key; override to intercept both.
     */
    protected void activityDidFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        activityDidFinish();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Before onCreate binds the container, the layout replaces the whole window, as in a plain
        // activity.
        if (mContentView == null) {
            super.setContentView(layoutResID);
            return;
        }
        // Any earlier content is cleared first, so each call replaces the page rather than adding
        // to it.
        mContentView.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContentView, true);
    }

    @Override
    public void setContentView(View view) {
        if (mContentView == null) {
            super.setContentView(view);
            return;
        }
        mContentView.removeAllViews();
        mContentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void setContainerFragment(Fragment fragment) {
        // A plain commit, so it must run before the activity saves its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Cached so onCreate can apply it if the bar is not built yet.
        mBarTitleText = title;
        if (mBarTitle != null) {
            mBarTitle.setText(title);
        }
    }

    public TextView addRightItemText(String text, View.OnClickListener l) {
        // The item layout must inflate to an IconTextView, or the cast throws.
        IconTextView tv = (IconTextView) LayoutInflater.from(this)
                .inflate(R.layout.foundation_bar_right_item, mBarRight, false);
        tv.setText(text);
        tv.setOnClickListener(l);
        // Only one right item is shown; a second call replaces the first.
        mBarRight.removeAllViews();
        mBarRight.addView(tv);
        return tv;
    }

    public void setBarShadowVisible(boolean visible) {
        mBarShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
