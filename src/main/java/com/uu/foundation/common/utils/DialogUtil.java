/*
 * Builds and shows two dialogs from the FlycoDialog library, wiring their clicks so that every
 * button or item tap also closes the dialog.
 */
package com.uu.foundation.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.NormalListDialog;

public class DialogUtil {
    /** Shown two-button alert: the left button cancels, the right one runs onConfirm; both close it. */
    public static NormalDialog showAlter(Context context, String content, final View.OnClickListener onConfirm) {
        // Declared final so that both button callbacks can dismiss this same dialog.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false).content(content);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                if (onConfirm != null) {
                    // The confirm callback gets a null View, so it must not rely on its argument.
                    onConfirm.onClick(null);
                }
            }
        });
        dialog.show();
        dialog.btnText("取消", "确定");
        return dialog;
    }

    /** Shown list dialog; the caller sets the item listener, and a tapped item closes it. */
    public static NormalListDialog alterListDialog(Context context, String[] items) {
        // An anonymous subclass wraps whatever listener is set so the dialog dismisses before
        // delegating; with a null listener it still closes on tap.
        NormalListDialog dialog = new NormalListDialog(context, items) {
            @Override
            public void setOnOperItemClickL(final OnOperItemClickL listener) {
                super.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dismiss();
                        if (listener != null) {
                            listener.onOperItemClick(parent, view, position, id);
                        }
                    }
                });
            }
        };
        dialog.isTitleShow(false);
        dialog.show();
        return dialog;
    }
}
