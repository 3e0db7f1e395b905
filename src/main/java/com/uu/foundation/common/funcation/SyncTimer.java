/*
 * Each run is one tick on the Timer thread, and the view is changed only inside a runnable posted
 * to the main thread.
 */
package com.uu.foundation.common.funcation;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 60-second countdown for a "send code" button: shows the seconds left on the view, then restores
 * its text and calls mListener.runFinish(). The view is updated on the main thread.
 */
public class SyncTimer extends TimerTask {
    /**
     * At a one-second period, ticks 1 to 60 show 60 down to 1 and tick 61 restores the button.
     */
    public static final int sCountSeconds = 60;

    public interface SyncTimerListener {
        void runFinish();
    }

    /**
     * Must be set before the last tick to be called; it runs on the main thread.
     */
    public SyncTimerListener mListener;

    private final TextView mTextView;
    private final Timer mTimer;
    private final CharSequence mOriginText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSeconds = sCountSeconds;

    public SyncTimer(TextView view, Timer timer) {
        mTextView = view;
        mTimer = timer;
        // The text is captured here, so construct the timer before the button text changes.
        mOriginText = view.getText();
    }

    @Override
    public void run() {
        // Reads the value before decrementing: the first tick shows 60 and the 61st gets 0.
        final int seconds = mSeconds--;
        if (seconds <= 0) {
            // Both the task and the timer are stopped, so the timer thread ends; a used TimerTask
            // cannot be scheduled again, so each countdown needs a new instance.
            cancel();
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (seconds > 0) {
                    mTextView.setEnabled(false);
                    mTextView.setText(seconds + "s后重新获取");
                } else {
                    mTextView.setText(mOriginText);
                    mTextView.setEnabled(true);
                    if (mListener != null) {
                        mListener.runFinish();
                    }
                }
            }
        });
    }
}
