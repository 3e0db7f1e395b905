package com.uu.leasingcar.message.controller.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.uu.foundation.common.utils.ImageUtils;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.web.WebViewActivity;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.message.model.bean.MessageBean;
import com.uu.leasingcar.message.model.bean.MessageNoticeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Push and news variant: each row is a notice with a title, a description and an image, and opens
 * its url in a web view.
 */
public class MessagePushListFragment extends MessageListFragment {

    @Override
    public CommonAdapter fetchAdapter() {
        return new CommonAdapter<MessageBean>(getContext(), R.layout.item_message_push, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final MessageBean bean, int position) {
                ImageView iv_new = holder.getView(R.id.iv_new);
                iv_new.setVisibility(View.GONE);
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView tv_title = holder.getView(R.id.tv_title);
                ImageView iv_content = holder.getView(R.id.iv_image);
                TextView tv_date = holder.getView(R.id.tv_date);
                // The content is turned to JSON and back to map it onto MessageNoticeBean. It
                // throws if that gives null.
                String jsonString = JSONUtils.toJson(bean.getContent());
                final MessageNoticeBean contentBean = JSONUtils.fromJson(jsonString, MessageNoticeBean.class);
                tv_title.setText(contentBean.getTitle());
                tv_content.setText(contentBean.getDesc());
                ImageUtils.displayForCallback(getContext(), iv_content, contentBean.getUrl(), null);
                tv_date.setText(TimeUtils.timeFormat(bean.getCreate_time() * 1000, "yyyy.MM.dd HH:mm"));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the same url that the row image was loaded from.
                        WebViewActivity.intentToWebView(getContext(), contentBean.getTitle(), contentBean.getUrl());
                    }
                });
            }
        };
    }
}
