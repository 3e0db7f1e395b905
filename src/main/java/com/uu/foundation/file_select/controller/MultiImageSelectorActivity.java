/*
 * The flow runs through a static listener: the starter stores it, onCreate opens the picker,
 * onActivityResult collects up to maxCount URIs, and a worker thread copies each one before
 * deliver reports on the UI thread. deliver takes and clears the listener before reporting, so
 * each start produces one answer, and only the listener from the latest start.
 */
package com.uu.foundation.file_select.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.file_select.utils.FileToolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picture picker, copies the chosen pictures to cache files and hands their
 * local paths to the listener given to startMultiImageSelector.
 */
public class MultiImageSelectorActivity extends Activity {
    private static final String sMaxCountKey = "maxCount";
    private static final int sRequestPick = 1;

    /**
     * One listener at a time; a later start replaces an earlier one that has not yet been
     * answered.
     */
    private static DMListener<List<String>> sListener;

    public static void startMultiImageSelector(Activity activity, int maxCount, int mode, boolean showCamera,
                                               String confirmText, DMListener<List<String>> listener) {
        sListener = listener;
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(sMaxCountKey, maxCount);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the picker is already open, so a second one is not launched; its result
        // still arrives.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is offered only when more than one picture is allowed.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(sMaxCountKey, 1) > 1);
        try {
            startActivityForResult(pick, sRequestPick);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the pick, an error is reported and the screen closes.
            deliver(null, "未找到可用的相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != sRequestPick) {
            return;
        }
        // Cancelling the picker, or an empty result, reports an error.
        if (resultCode != RESULT_OK || data == null) {
            deliver(null, "未选择图片");
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        // Clamps to at least 1, so a count of 0 still takes one picture.
        int max = Math.max(1, getIntent().getIntExtra(sMaxCountKey, 1));
        if (data.getClipData() != null) {
            // Multiple picks come in ClipData; e.g. with max 3 and 5 picked, only the first 3 are
            // kept. A single pick comes through getData.
            for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < max; i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        final Context context = getApplicationContext();
        // Copying runs off the main thread, one URI after another.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    File file = copyToCache(context, uri);
                    // Failed copies are skipped, so a partial success delivers the paths that did
                    // copy.
                    if (file != null) {
                        paths.add(file.getAbsolutePath());
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error is reported only when nothing was copied, including when no URI
                        // came back.
                        deliver(paths, paths.isEmpty() ? "图片读取失败" : null);
                    }
                });
            }
        }).start();
    }

    private static File copyToCache(Context context, Uri uri) {
        File file = FileToolUtils.createTmpFile(context);
        // The stream is closed whatever happens; a provider that gives no stream yields null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, file);
            return file;
        } catch (Exception e) {
            // Removes a half-written file before reporting failure.
            file.delete();
            return null;
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end, which stops the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private void deliver(List<String> paths, String error) {
        // Taken and cleared first, so a late or repeated call finds no listener.
        DMListener<List<String>> listener = sListener;
        sListener = null;
        // The screen is asked to finish before the listener runs.
        finish();
        if (listener == null) {
            return;
        }
        if (error != null) {
            listener.onError(error);
        } else {
            listener.onFinish(paths);
        }
    }
}
