/*
 * Untitled dialog with one text field and confirm and cancel buttons that pass the field's current
 * text to the callback. Confirm leaves the dialog open, so the callback must dismiss it if needed;
 * cancel dismisses first and then reports.
 */
package com.uu.foundation.common.view.inputDialogView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.uu.foundation.R;

public class InputViewDialog extends Dialog {

    public interface onDialogCallBack {
        void onCallBack(String content);

        void onCancelBack(String content);
    }

    private EditText mEditText;
    private onDialogCallBack mCallBack;

    public InputViewDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.foundation_input_dialog);
        mEditText = (EditText) findViewById(R.id.foundation_input_edit);
        findViewById(R.id.foundation_input_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // Nothing happens on confirm if no callback was set.
                    mCallBack.onCallBack(mEditText.getText().toString());
                }
            }
        });
        findViewById(R.id.foundation_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onCancelBack(mEditText.getText().toString());
                }
            }
        });
    }

    public void setEtContent(String content) {
        mEditText.setText(content);
        // Puts the cursor after the text; null clears the field and leaves the cursor alone.
        if (content != null) {
            mEditText.setSelection(content.length());
        }
    }

    public void setKbType(int inputType) {
        // Takes an InputType value, e.g. for a numeric keyboard.
        mEditText.setInputType(inputType);
    }

    public void setCallBack(onDialogCallBack callBack) {
        mCallBack = callBack;
    }
}
