/*
 * Activity that pairs each request code with an expected result code and a listener, and calls the
 * listener once when a matching result comes back.
 */
package com.uu.foundation.common.base.activity;

import android.content.Intent;
import android.util.SparseArray;
import android.util.SparseIntArray;

public class ResultCallBackActivity extends BasicBarActivity {

    public interface ActivityResultListener {
        void activityResult(Intent data);
    }

    private final SparseIntArray mResultCodes = new SparseIntArray();
    private final SparseArray<ActivityResultListener> mListeners = new SparseArray<>();

    /**
     * Register before starting the activity for that request code; registering the same code again
     * overwrites the earlier pair.
     */
    public void addResultForCode(int requestCode, int resultCode, ActivityResultListener l) {
        mResultCodes.put(requestCode, resultCode);
        mListeners.put(requestCode, l);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultListener l = mListeners.get(requestCode);
        if (l == null) {
            return;
        }
        int expected = mResultCodes.get(requestCode);
        // Removed whether or not the code matches: with RESULT_OK expected and RESULT_CANCELED
        // returned, the listener is dropped without being called.
        mListeners.remove(requestCode);
        mResultCodes.delete(requestCode);
        if (expected == resultCode) {
            l.activityResult(data);
        }
    }
}
