/*
 * Wallet data for the UI, loaded and submitted over HTTP by one process-wide instance. Each async
 * method fills one request object and sends it through HttpManager. The BasicResponse then becomes
 * one DMListener call: onFinish with the payload when isSuccess() is true, otherwise onError with
 * the server message. On a transport failure, onError gets the message of the exception after
 * errorTransform. Only a successful withdrawal changes shared state: it clears the current user's
 * cache in UserDataManager and notifies observers with WalletInterface.sWalletDataChange. A null
 * listener is accepted and the result is then dropped.
 */
package com.uu.leasingcar.wallet.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.utils.UserUtils;
import com.uu.leasingcar.wallet.model.bean.WalletIncomeBean;
import com.uu.leasingcar.wallet.model.bean.WalletRefundBean;
import com.uu.leasingcar.wallet.model.bean.WalletWithdrawDetailBean;
import com.uu.leasingcar.wallet.model.bean.WalletWithdrawListBean;
import com.uu.leasingcar.wallet.model.http.request.WalletIncomeRequest;
import com.uu.leasingcar.wallet.model.http.request.WalletRefundRequest;
import com.uu.leasingcar.wallet.model.http.request.WalletWithdrawDetailRequest;
import com.uu.leasingcar.wallet.model.http.request.WalletWithdrawListRequest;
import com.uu.leasingcar.wallet.model.http.request.WalletWithdrawRequest;
import com.uu.leasingcar.wallet.model.interfaces.WalletInterface;

import java.util.List;

import okhttp3.Call;

public class WalletDataManager extends BaseManager {
    /**
     * Shared instance; null until the first getInstance call and null again after clearInstance.
     */
    private static WalletDataManager sInstance;

    public static WalletDataManager getInstance() {
        // Double-checked creation: the outer test avoids locking once the instance exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (sInstance == null) {
            synchronized (WalletDataManager.class) {
                if (sInstance == null) {
                    sInstance = new WalletDataManager();
                }
            }
        }
        return sInstance;
    }

    public static void clearInstance() {
        if (sInstance != null) {
            // Only the static reference is dropped; callers still holding the old object keep it,
            // and the next getInstance builds a new one.
            sInstance = null;
        }
    }

    /**
     * 获取钱包总额
     *
     * @param listener
     */
    public void asyncFetchTotal(final DMListener<Long> listener) {
        WalletIncomeRequest request = new WalletIncomeRequest();
        HttpManager.get(request, new HttpCallBack<BasicResponse<WalletIncomeBean>>() {
            @Override
            public void onResponse(BasicResponse<WalletIncomeBean> response) {
                if (response.isSuccess()) {
                    if (listener != null) {
                        // total_income is a Long and is handed to the listener unchanged, so it
                        // can arrive as null if the payload omits it.
                        listener.onFinish(response.getData().total_income);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // The base callback's onError runs first; the listener then receives only the
                // message of the converted exception, not the exception itself.
                super.onError(call, e);
                if (listener != null) {
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        });
    }

    /**
     * 提交提现申请
     *
     * @param bean
     * @param listener
     */
    public void asyncWithdrawRequest(Object bean, final DMListener<Boolean> listener) {
        WalletWithdrawRequest request = new WalletWithdrawRequest();
        // Any object is accepted here; it is exactly what WalletWithdrawRequest.getObject returns
        // to the HTTP layer.
        request.bean = bean;
        // Raw BasicResponse because only the success flag and message are read; a withdrawal
        // returns no payload that is used here.
        HttpManager.post(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish(true);
                    }
                    // Order after success: the listener is told first, then the current uid's user
                    // cache is cleared, then observers are notified under the sWalletDataChange
                    // key, which matches the onWalletDataChange method name.
                    UserDataManager.getInstance().clearCacheForUid(UserUtils.currentUid());
                    notifyAllObservers(WalletInterface.sWalletDataChange);
                } else {
                    if (listener != null) {
                        listener.onError(basicResponse.getMsg());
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

    /**
     * 获取提现、退款、收入等等详情
     *
     * @param type     分类
     * @param page     分页
     * @param listener
     */
    public void asyncFetchWithdrawList(int type, int page, final DMListener<List<WalletWithdrawListBean>> listener) {
        WalletWithdrawListRequest request = new WalletWithdrawListRequest();
        // type and page are copied unchanged; WalletConstant defines 1, 2 and 3 as detail
        // categories, and per_page stays at the request's default of 30.
        request.type = type;
        request.page = page;
        HttpManager.get(request, new HttpCallBack<BasicResponse<List<WalletWithdrawListBean>>>() {

            @Override
            public void onResponse(BasicResponse<List<WalletWithdrawListBean>> response) {
                if (response.isSuccess()) {
                    if (listener != null) {
                        // The list is forwarded as returned; no paging state is kept here, so
                        // callers track which page they asked for.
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

    /**
     * 获取提现 详细 信息
     *
     * @param id
     * @param listener
     */
    public void asyncFetchDetailWithdraw(Long id, final DMListener<WalletWithdrawDetailBean> listener) {
        WalletWithdrawDetailRequest request = new WalletWithdrawDetailRequest();
        // id becomes the last path segment, e.g. id 42 gives withdraw/42 after the shared prefix.
        request.id = id;
        HttpManager.get(request, new HttpCallBack<BasicResponse<WalletWithdrawDetailBean>>() {
            @Override
            public void onResponse(BasicResponse<WalletWithdrawDetailBean> response) {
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

    /**
     * 退款
     *
     * @param id
     * @param log_id
     * @param listener
     */
    public void asyncFetchRefund(Long id, Long log_id, final DMListener<WalletRefundBean> listener) {
        WalletRefundRequest request = new WalletRefundRequest();
        request.id = id;
        // id goes into the refund/<id> path, while money_log_id is only a field on the request;
        // how it is sent is up to BasicRequest.
        request.money_log_id = log_id;
        HttpManager.get(request, new HttpCallBack<BasicResponse<WalletRefundBean>>() {
            @Override
            public void onResponse(BasicResponse<WalletRefundBean> response) {
                // Here the listener null check wraps both branches, which gives the same result as
                // the nested checks in the other methods.
                if (listener != null) {
                    if (response.isSuccess()) {
                        listener.onFinish(response.getData());
                    } else {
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
}
