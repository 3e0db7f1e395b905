package com.uu.leasingcar.message.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.MPListener;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.message.model.bean.MessageBean;
import com.uu.leasingcar.message.model.http.MessageCountRequest;
import com.uu.leasingcar.message.model.http.MessageListRequest;
import com.uu.leasingcar.message.model.interfaces.MessageCountInterface;
import com.uu.leasingcar.message.model.interfaces.MessageDataInterface;
import com.uu.leasingcar.message.utils.MessageUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class MessageDataManager extends BaseManager {


    private static MessageDataManager sInstance;
    private ExecutorService mThread = Executors.newSingleThreadExecutor();

    private Integer mUnreadCount = 0;

    private SPUtils mSp;
    private DataDBManager mDBManager;




    public static MessageDataManager getInstance() {
        if (sInstance == null) {
            synchronized (MessageDataManager.class) {
                if (sInstance == null) {
                    sInstance = new MessageDataManager();
                    sInstance.mSp = new SPUtils(MessageUtils.moduleSpKey());                }
            }
        }

        return sInstance;
    }

    public static void clearInstance() {
        if (sInstance != null) {
            sInstance.mThread.shutdownNow();
            sInstance = null;
        }
    }

    public void asyncFetchMessage(int type, int page, Long since, MPListener<List<MessageBean>, Long> listener){
        MessageListRequest request = new MessageListRequest();
        request.setType(type);
        request.setPer_page(page);
        request.setSince(since);
        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<MessageBean>>>() {

            @Override
            public void onResponse(BasicResponse<BasicIncrementResponse<MessageBean>> response) {
                if (response.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish(response.getData().getInsert(), response.getData().getSince());

                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null) {
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        });
    }

    public void asyncFetchMessageCount(final DMListener<List<Long>> listener){
        MessageCountRequest request = new MessageCountRequest();
        HttpManager.get(request, new HttpCallBack<BasicResponse<List<Long>>>() {

            @Override
            public void onResponse(BasicResponse<List<Long>> response) {
                if (response.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish(response.getData());

                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null) {
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        });
    }

    public void setUnreadCount(Integer count) {
        if (!mUnreadCount.equals(count)) {
            mUnreadCount = count;
            notifyAllObservers(MessageCountInterface.sMessageCountChange);

        }
    }


    public void cutReadCount(Integer count) {
        if (count != 0) {
            mUnreadCount = mUnreadCount - count;
            notifyAllObservers(MessageCountInterface.sMessageCountChange);
        }

    }


    public Integer getUnreadCount() {
        return mUnreadCount;
    }

    public void messageDataNeedChange() {
        notifyAllObservers(MessageDataInterface.sMessageDataNeedChange);
    }
}
