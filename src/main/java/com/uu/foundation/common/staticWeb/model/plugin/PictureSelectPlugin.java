/*
 * Lets the page pick a picture from the album, uploads it through FileManager and answers with the
 * stored key and a thumbnail URL; if nothing is picked, the page gets no answer.
 */
package com.uu.foundation.common.staticWeb.model.plugin;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.file_select.controller.MultiImageSelectorActivity;
import com.uu.foundation.file_transport.FileManager;
import com.uu.foundation.file_transport.task.FileBaseTask;
import com.uu.foundation.file_transport.utils.FileConstant;

import org.json.JSONObject;

import java.util.List;

/**
 * Picks one picture from the album, uploads it and answers {"key": key, "url": thumbnail url}.
 */
public class PictureSelectPlugin extends BasePlugin {

    public PictureSelectPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        // The context must be an Activity for this cast, and the selector reports the chosen paths
        // to the listener.
        MultiImageSelectorActivity.startMultiImageSelector((Activity) context, 1, 1, false, "确认",
                new DMListener<List<String>>() {
                    @Override
                    public void onFinish(List<String> data) {
                        // With an empty or null choice, nothing is uploaded and the page gets no
                        // callback.
                        if (data != null && !data.isEmpty()) {
                            upload(data.get(0));
                        }
                    }
                });
    }

    private void upload(String path) {
        // The loading indicator stays up until one of the two upload callbacks dismisses it.
        setLoading(true);
        FileBaseTask task = FileManager.getInstance().uploadPathTaskForImage(path);
        FileManager.getInstance().startFileTask(task, null, new FileBaseTask.UpLoadListener() {
            @Override
            public void onSuccess(String key) {
                setLoading(false);
                try {
                    JSONObject result = new JSONObject();
                    result.put("key", key);
                    // FileConstant derives the thumbnail address from the upload key.
                    result.put("url", FileConstant.qiNiuThumbFormUrl(key));
                    evaluateJavascript(result.toString());
                } catch (Exception e) {
                    ToastUtils.showLongToast("图片上传失败");
                }
            }

            @Override
            public void onError(String errorString) {
                setLoading(false);
                // Upload errors are only shown as a toast; the page gets no callback.
                ToastUtils.showLongToast(errorString);
            }
        });
    }

    /**
     * Contexts that are not a BasicActivity show no loading indicator.
     */
    private void setLoading(boolean show) {
        if (context instanceof BasicActivity) {
            if (show) {
                ((BasicActivity) context).showLoading();
            } else {
                ((BasicActivity) context).dismissLoading();
            }
        }
    }
}
