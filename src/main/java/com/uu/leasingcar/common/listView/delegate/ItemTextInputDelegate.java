package com.uu.leasingcar.common.listView.delegate;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * left text  right edit
 */
public class ItemTextInputDelegate implements ItemViewDelegate<ListItemBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_text_input;
    }

    @Override
    public boolean isForViewType(ListItemBean item, int position) {
        return item.mItemType == ListViewConstant.sItemTextInput;
    }

    @Override
    public void convert(ViewHolder holder, final ListItemBean bean, int position) {
        TextView textView = holder.getView(R.id.textView6);
        EditText editText = holder.getView(R.id.editText);

        textView.setText(bean.mTitleString);
        editText.setHint(bean.mHintString);
        // A recycled row first drops the watcher of the bean it showed before, kept in the tag.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The value is filled in before the watcher below is added, so this initial text is not
        // written back to any bean.
        editText.setText(bean.mValueString);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is written straight into the bean, so the list's beans hold the
                // current input without reading the views.
                bean.mValueString = s.toString();
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
}
