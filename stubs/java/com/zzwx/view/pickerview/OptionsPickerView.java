// Stand-in for the zzwx picker library (not served by any registry): OptionsPickerView, a one-column list in a dialog.
package com.zzwx.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context mContext;
    private final List<TextView> mRows = new ArrayList<>();
    private ArrayList<T> mOptions1Items = new ArrayList<>();
    private int mSelected;
    private OnOptionsSelectListener mListener;
    private Dialog mDialog;

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    /**
     * Only the first column is kept here; the second and third lists and linkage are ignored,
     * while the library shows them as linked wheels.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        mOptions1Items = options1Items != null ? options1Items : new ArrayList<T>();
    }

    /**
     * Does nothing in this stub; in the library it makes each wheel loop around.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected = option1;
        updateRows();
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(createView());
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        updateRows();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private View createView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mContext);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = text("取消", Gravity.CENTER_VERTICAL | Gravity.START);
        TextView submit = text("确定", Gravity.CENTER_VERTICAL | Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(bar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(mSelected);
            }
        });

        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mOptions1Items.size(); i++) {
            TextView row = text(String.valueOf(mOptions1Items.get(i)), Gravity.CENTER);
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit(index);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            mRows.add(row);
        }
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.min(dp(40) * Math.max(1, mOptions1Items.size()), dp(200))));
        return root;
    }

    private void submit(int index) {
        mSelected = index;
        dismiss();
        if (mListener != null) {
            mListener.onOptionsSelect(index, 0, 0);
        }
    }

    private void updateRows() {
        for (int i = 0; i < mRows.size(); i++) {
            mRows.get(i).setTextColor(i == mSelected ? Color.BLACK : Color.GRAY);
        }
    }

    private TextView text(String text, int gravity) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(gravity);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(dp(15), 0, dp(15), 0);
        return tv;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }
}
