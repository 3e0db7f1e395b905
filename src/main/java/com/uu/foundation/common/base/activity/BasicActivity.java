/*
 * Base activity that owns one reusable, non-cancelable loading dialog and a runtime-permission
 * helper. checkHasSelfPermissions either answers at once or stores the listener under a fresh
 * request code, and onRequestPermissionsResult takes the listener back out by that code and
 * reports allow or forbid. onDestroy closes the dialog before the subclass hook and the framework
 * teardown run.
 */
package com.uu.foundation.common.base.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.uu.foundation.R;

import java.util.HashMap;
import java.util.Map;

public class BasicActivity extends FragmentActivity {

    public interface OnPermissionResult {
        void permissionAllow();

        void permissionForbid();
    }

    private Dialog mLoadingDialog;
    /**
     * Next request code to hand out, starting at 100; it grows by one per real request, so pending
     * requests never share a code.
     */
    private int mPermissionCode = 100;
    /**
     * Listeners waiting for a system answer, keyed by request code; an entry is removed when its
     * answer arrives.
     */
    private final Map<Integer, OnPermissionResult> mPermissionResults = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setSwipeBackEnable(boolean enable) {
    }

    public void showLoading() {
        // Showing a dialog on a finishing or destroyed window would fail, so the call is dropped
        // instead.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Built once and reused, so repeated calls never stack several dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.foundation_loading);
            mLoadingDialog.setCancelable(false);
            if (mLoadingDialog.getWindow() != null) {
                mLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window is already gone
            }
        }
    }

    public void checkHasSelfPermissions(OnPermissionResult l, String... permissions) {
        boolean granted = true;
        // Below API 23 permissions are granted at install, so every permission counts as granted;
        // an empty permission list also passes straight to permissionAllow.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String p : permissions) {
                if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        if (granted) {
            if (l != null) {
                l.permissionAllow();
            }
            return;
        }
        int code = mPermissionCode++;
        // A null listener is stored too; its answer is then found as null and ignored.
        mPermissionResults.put(code, l);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OnPermissionResult l = mPermissionResults.remove(requestCode);
        if (l == null) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as refused.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            l.permissionAllow();
        } else {
            l.permissionForbid();
        }
    }

    protected void onActivityDestroy() {
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the dialog window is not left attached to a dead
        // activity.
        dismissLoading();
        onActivityDestroy();
        super.onDestroy();
    }
}
