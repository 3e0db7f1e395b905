/*
 * Prepares a photo capture: createTmpFile names a jpg File under the directory from
 * FileSelectProvider.rootDir, and toTakePhoto gives that File to a camera app as a content URI to
 * write into, with the result reaching the activity under requestCode. The caller keeps the File
 * to read the picture once the result comes back.
 */
package com.uu.foundation.file_select.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.uu.foundation.common.Constant;
import com.uu.foundation.common.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class FileToolUtils {
    /**
     * Process-wide counter appended to each name, so two files made in the same second still get
     * different names.
     */
    private static final AtomicInteger sCount = new AtomicInteger();

    /** A new, not yet existing, jpg file in the shared cache folder. */
    public static File createTmpFile(Context context) {
        // Locale.US keeps the timestamp digits ASCII whatever the device locale.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                + "_" + sCount.incrementAndGet() + ".jpg";
        return new File(FileSelectProvider.rootDir(context), name);
    }

    /** Opens the camera writing into out; the result comes to activity with requestCode. */
    public static void toTakePhoto(int requestCode, Activity activity, File out) {
        Uri uri = FileSelectProvider.getUriForFile(Constant.Config.sFileAuthorities, out);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app read and write the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLongToast("未找到可用的相机");
        }
    }
}
