/*
 * Gets one high-accuracy position with an address from the AMap location SDK and hands it to a
 * DMListener. asyncClientLocation can first ask the activity for location permissions, then calls
 * startLocation. startLocation builds a fresh client per request, destroys it at the first
 * callback and sends each result through deliver. A reading counts only when its error code is
 * success and it carries a city. deliver runs the listener at once on the main thread, or posts it
 * there from other threads.
 */
package com.uu.foundation.location;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.common.http.DMListener;

/** One-shot AMap location with address. */
public class LocationManager {
    private static LocationManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized LocationManager getInstance() {
        if (sInstance == null) {
            sInstance = new LocationManager();
        }
        return sInstance;
    }

    /**
     * Locates once and hands back a location that has a city. With checkPermission the location
     * permission is asked from activity first; a refusal is reported through onError.
     */
    public void asyncClientLocation(final BasicActivity activity, boolean checkPermission,
                                    final DMListener<AMapLocation> listener) {
        // Without checkPermission the client starts at once with whatever permission is already
        // held.
        if (!checkPermission) {
            startLocation(activity, listener);
            return;
        }
        activity.checkHasSelfPermissions(new BasicActivity.OnPermissionResult() {
            @Override
            public void permissionAllow() {
                startLocation(activity, listener);
            }

            @Override
            public void permissionForbid() {
                if (listener != null) {
                    listener.onError("定位失败：未获得定位权限");
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void startLocation(BasicActivity activity, final DMListener<AMapLocation> listener) {
        final AMapLocationClient client;
        try {
            // The application context keeps the client from holding on to the activity.
            client = new AMapLocationClient(activity.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
        } catch (Exception e) {
            deliver(listener, null, "定位失败：" + e.getMessage());
            return;
        }
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is stopped and destroyed before the result is checked, so each client
                // serves exactly one reading.
                client.stopLocation();
                client.onDestroy();
                if (location == null) {
                    deliver(listener, null, "定位失败");
                } else if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    deliver(listener, null, "定位失败：" + location.getErrorInfo() + "（" + location.getErrorCode() + "）");
                } else if (TextUtils.isEmpty(location.getCity())) {
                    deliver(listener, null, "定位失败：未获取到城市");
                } else {
                    deliver(listener, location, null);
                }
            }
        });
        client.startLocation();
    }

    /** Calls the listener on the main thread: onFinish with location, or onError with error. */
    private void deliver(final DMListener<AMapLocation> listener, final AMapLocation location, final String error) {
        if (listener == null) {
            return;
        }
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onFinish(location);
                }
            }
        };
        // Main-thread callers, including the catch above when called from the UI, get the callback
        // synchronously; SDK and other threads have it posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            mHandler.post(call);
        }
    }
}
