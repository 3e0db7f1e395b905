/*
 * Singleton that keeps orders and order intents in a local database in step with the server, and
 * wraps the related one-off HTTP calls. The order and intent-history syncs are incremental. Each
 * request carries a cursor saved in module preferences, and the server's update, insert and delete
 * lists are applied to the database in transactions. After that, the new cursors are saved and
 * observers are notified by callback name. Detail, count, status and ignore calls pass their
 * results straight to the DMListener without storing them. Screens read stored rows back through
 * the find and fetch query methods. clearInstance closes the database and resets the singleton.
 */
package com.uu.leasingcar.order.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.greendao.gen.OrderDBModelDao;
import com.uu.greendao.gen.OrderIntentBeanDao;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.order.interfaces.OrderIntentHistoryInterface;
import com.uu.leasingcar.order.interfaces.OrderIntentInterface;
import com.uu.leasingcar.order.interfaces.OrderInterface;
import com.uu.leasingcar.order.model.bean.OrderDetailModel;
import com.uu.leasingcar.order.model.bean.OrderIntentDetailBean;
import com.uu.leasingcar.order.model.bean.OrderIntentNumBean;
import com.uu.leasingcar.order.model.db.OrderDBModel;
import com.uu.leasingcar.order.model.db.OrderIntentBean;
import com.uu.leasingcar.order.model.request.OrderDetailRequest;
import com.uu.leasingcar.order.model.request.OrderIntentDetailRequest;
import com.uu.leasingcar.order.model.request.OrderIntentHistoryRequest;
import com.uu.leasingcar.order.model.request.OrderIntentIgnoreRequest;
import com.uu.leasingcar.order.model.request.OrderIntentNumRequest;
import com.uu.leasingcar.order.model.request.OrderIntentRequest;
import com.uu.leasingcar.order.model.request.OrderListRequest;
import com.uu.leasingcar.order.model.request.OrderStatusRequest;
import com.uu.leasingcar.order.utils.OrderConstant;
import com.uu.leasingcar.user.utils.UserConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.greendao.query.Query;

public class OrderDataManager extends BaseManager {

    /**
     * Null until the first getInstance, and again after clearInstance.
     */
    private static volatile OrderDataManager sInstance;
    /**
     * Opened in initDataDB and closed by clearInstance. All query and sync methods go through its
     * DaoSession.
     */
    private DataDBManager mDBManager;
    /**
     * Only checked for shutdown, as a signal that the manager is being torn down; no tasks are
     * submitted to it here. clearInstance shuts it down.
     */
    private ExecutorService mThread = Executors.newSingleThreadExecutor();
    /**
     * Preferences scoped by UserConstant.moduleSpKey(). They hold the order since/until cursors
     * and the order intent cursor.
     */
    private SPUtils mSp;

    /**
     * Double-checked creation on a volatile field. Preferences and the database are set up on a
     * local inside the lock, and the instance is published last, so no caller sees it half built.
     */
    public static OrderDataManager getInstance() {
        if (sInstance == null) {
            synchronized (OrderDataManager.class) {
                if (sInstance == null) {
                    OrderDataManager instance = new OrderDataManager();
                    instance.mSp = new SPUtils(UserConstant.moduleSpKey());
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * Closes the database and drops the singleton, so the next getInstance reopens both. Shutting
     * down the executor makes sync responses that arrive later skip their database writes.
     */
    public static void clearInstance() {
        if (sInstance != null) {
            sInstance.mThread.shutdownNow();
            sInstance.mDBManager.close();
            sInstance = null;
        }
    }

    private void initDataDB() {
        // One database per OrderConstant.sModuleKey. Each new singleton opens a fresh
        // DataDBManager.
        mDBManager = new DataDBManager(OrderConstant.sModuleKey, true);
    }

    /**
     * order
     */
    public void asyncFetchOrderList(boolean isMore, final DMListener<String> listener) {
        // A refresh sends the stored since cursor and a load-more sends the stored until cursor.
        // The other field stays unset on the request.
        OrderListRequest request = new OrderListRequest();
        if (isMore)
            request.until = getIncrementMore();
        else
            request.since = getIncrement();

        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<OrderDBModel>>>() {
            @Override
            public void onResponse(BasicResponse<BasicIncrementResponse<OrderDBModel>> response) {
                if (response.isSuccess()) {
                    // After clearInstance has shut down mThread, this instance's database is
                    // already closed. The response is then dropped: nothing is written and the
                    // listener is not called.
                    if (!mThread.isShutdown()) {
                        // Updates and inserts are merged because insertOrReplace stores both kinds
                        // of row the same way.
                        List<OrderDBModel> list = new ArrayList<>();
                        list.addAll(response.getData().getUpdate());
                        list.addAll(response.getData().getInsert());

                        // 处理状态
                        for (OrderDBModel model : list)
                            model.resetForDB();

                        mDBManager.getDaoSession().getOrderDBModelDao().insertOrReplaceInTx(list);

                        // Deletes run after the upsert. If a key appears in both the update and
                        // delete lists, the row ends up deleted.
                        mDBManager.getDaoSession().getOrderDBModelDao().deleteByKeyInTx(response.getData().getDelete());

                        // Cursors move only when something changed. With 0 updates, 0 inserts and
                        // 0 deletes, nothing is notified or saved, and the next request repeats
                        // the same cursors. The listener still finishes.
                        if (list.size() > 0 || response.getData().getDelete().size() > 0) {
                            // The constant is the OrderInterface callback name, so registered
                            // screens such as OrderListFragment re-query.
                            notifyAllOnMainThread(OrderInterface.sOrderDataChange);
                            saveIncrement(response.getData().getSince());
                            saveIncrementMore(response.getData().getUntil());
                        }

                        if (listener != null)
                            listener.onFinish("");
                    }
                } else {
                    if (listener != null)
                        listener.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Transport failures reach the listener as the message of the transformed
                // exception.
                if (listener != null)
                    listener.onError(errorTransform(e).getMessage());
            }
        });
    }

    /**
     * Preference key for the refresh cursor. It must differ from the load-more and intent keys, or
     * the cursors would overwrite each other.
     */
    private String incrementKey() {
        return "OrderIdentifier";
    }

    private String incrementMoreKey() {
        return "OrderMoreIdentifier";
    }

    private Long getIncrement() {
        return mSp.getLong(incrementKey());
    }

    private void saveIncrement(Long identifier) {
        mSp.putLong(incrementKey(), identifier);
    }

    private Long getIncrementMore() {
        return mSp.getLong(incrementMoreKey());
    }

    private void saveIncrementMore(Long identifier) {
        mSp.putLong(incrementMoreKey(), identifier);
    }

    /**
     * Every stored order, latest departure time first.
     */
    public List<OrderDBModel> findAllOrder() {
        return mDBManager.getDaoSession().getOrderDBModelDao().queryBuilder()
                .orderDesc(OrderDBModelDao.Properties.Depart_time)
                .build()
                .list();
    }

    public OrderDBModel findOrderForId(Long orderId) {
        return mDBManager.getDaoSession().getOrderDBModelDao().load(orderId);
    }

    /**
     * The value -1 means every status. Status must not be null, because comparing it with -1
     * unboxes it.
     */
    public List<OrderDBModel> findOrderForStatus(Integer status) {
        if (status == -1)
            return findAllOrder();
        else
            return findOrderForStatus(status, -1);
    }

    /**
     * The limit is passed straight to SQL, where a negative limit means no limit. That is how the
     * one-argument overload returns every match. Results are ordered by departure time, latest
     * first.
     */
    public List<OrderDBModel> findOrderForStatus(Integer status, int limit) {
        return mDBManager.getDaoSession().getOrderDBModelDao().queryBuilder()
                .where(OrderDBModelDao.Properties.Vendor_status.eq(status))
                .limit(limit)
                .orderDesc(OrderDBModelDao.Properties.Depart_time)
                .build()
                .list();
    }

    /**
     * Detail is fetched live and not stored. A missing response body reaches the listener as
     * whatever getData returns.
     */
    public void asyncFetchOrderDetail(Long detailId, final DMListener<OrderDetailModel> listener) {
        OrderDetailRequest request = new OrderDetailRequest();
        // 必须设置请求Id
        request.id = detailId;

        HttpManager.get(request, new HttpCallBack<BasicResponse<OrderDetailModel>>() {
            @Override
            public void onResponse(BasicResponse<OrderDetailModel> response) {
                if (response.isSuccess()) {
                    if (listener != null)
                        listener.onFinish(response.getData());
                } else {
                    if (listener != null)
                        listener.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null)
                    listener.onError(errorTransform(e).getMessage());
            }
        });
    }

    public void putOrderStatus(OrderStatusRequest request, final DMListener<Boolean> listener) {
        HttpManager.put(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                // A successful status change triggers a refresh sync, so the database and
                // observers are updated before the listener hears true. If that sync fails, the
                // listener gets the sync error even though the status change itself succeeded.
                if (basicResponse.isSuccess()) {
                    // 更新本地数据
                    asyncFetchOrderList(false, new DMListener<String>() {
                        @Override
                        public void onFinish(String data) {
                            if (listener != null) {
                                listener.onFinish(true);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            super.onError(error);
                            if (listener != null) {
                                listener.onError(error);
                            }
                        }
                    });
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
     * order intent
     */
    public void asyncFetchOrderIntent(Integer page, final DMListener<List<OrderIntentBean>> listener) {
        // The page number is sent as the since field, with 20 items per page. Only the insert list
        // is returned, and nothing is stored locally.
        OrderIntentRequest request = new OrderIntentRequest();
        request.since = page;
        request.per_page = 20;

        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<OrderIntentBean>>>() {
            @Override
            public void onResponse(BasicResponse<BasicIncrementResponse<OrderIntentBean>> response) {
                if (response.isSuccess()) {
                    if (listener != null)
                        listener.onFinish(response.getData().getInsert());

                } else {
                    if (listener != null)
                        listener.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null)
                    listener.onError(errorTransform(e).getMessage());
            }
        });
    }

    public void asyncOrderIntentIgnoreAll(final DMListener<Boolean> listener) {
        // ignore_all needs neither an order id nor a price, so both are left null.
        asyncOrderIntentIgnore("ignore_all", null, null, listener);
    }

    public void asyncOrderIntentIgnoreBid(Long orderId, Long price, final DMListener<Boolean> listener) {
        // The bid action carries the intent order id and the offered price.
        asyncOrderIntentIgnore("bid", orderId, price, listener);
    }

    public void asyncOrderIntentIgnoreOne(Long orderId, final DMListener<Boolean> listener) {
        // Ignoring one intent sends its id without a price.
        asyncOrderIntentIgnore("ignore", orderId, null, listener);
    }

    /**
     * The type string selects the server action. The three wrappers above fix it to ignore_all,
     * bid or ignore.
     */
    public void asyncOrderIntentIgnore(String type, Long orderId, Long price, final DMListener<Boolean> listener) {
        OrderIntentIgnoreRequest request = new OrderIntentIgnoreRequest();
        request.type = type;
        request.intent_order_id = orderId;
        request.price = price;

        HttpManager.postString(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse response) {
                // On success the listener finishes first, then OrderIntentInterface observers are
                // told to reload.
                if (response.isSuccess()) {
                    if (listener != null)
                        listener.onFinish(true);

                    orderIntentDataChange();

                } else {
                    if (listener != null)
                        listener.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null)
                    listener.onError(errorTransform(e).getMessage());
            }
        });
    }

    /**
     * Public so other screens can trigger the same intent-change broadcast without a request.
     */
    public void orderIntentDataChange() {
        notifyAllObservers(OrderIntentInterface.sOrderIntentDataChange);
    }

    /**
     * Syncs intent history into the database like the order sync. It uses only a since cursor, has
     * no load-more direction and has no resetForDB step.
     */
    public void asyncFetchOrderIntentList(final DMListener<String> listener) {
        OrderIntentHistoryRequest request = new OrderIntentHistoryRequest();
        request.since = getOrderIntentIncrement();

        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<OrderIntentBean>>>() {
            @Override
            public void onResponse(BasicResponse<BasicIncrementResponse<OrderIntentBean>> response) {
                if (response.isSuccess()) {
                    // Same shutdown check as the order sync: once clearInstance has run, the
                    // response is ignored and the listener is not called.
                    if (!mThread.isShutdown()) {
                        List<OrderIntentBean> list = new ArrayList<>();
                        list.addAll(response.getData().getUpdate());
                        list.addAll(response.getData().getInsert());

                        mDBManager.getDaoSession().getOrderIntentBeanDao().insertOrReplaceInTx(list);

                        // Deletes after the upsert, so a key in both lists ends up removed.
                        mDBManager.getDaoSession().getOrderIntentBeanDao().deleteByKeyInTx(response.getData().getDelete());

                        // Only the since cursor is kept. An empty change set leaves it as it was,
                        // so the next sync asks again from the same point.
                        if (list.size() > 0 || response.getData().getDelete().size() > 0) {
                            notifyAllOnMainThread(OrderIntentHistoryInterface.sOrderIntentHistoryDataChange);
                            saveOrderIntentIncrement(response.getData().getSince());
                        }

                        if (listener != null)
                            listener.onFinish("");
                    }
                } else {
                    if (listener != null)
                        listener.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null)
                    listener.onError(errorTransform(e).getMessage());
            }
        });
    }

    /**
     * Preference key for the intent history cursor. It is separate from both order cursors.
     */
    private String incrementOrderIntentKey() {
        return "OrderIntentIdentifier";
    }

    private Long getOrderIntentIncrement() {
        return mSp.getLong(incrementOrderIntentKey());
    }

    private void saveOrderIntentIncrement(Long identifier) {
        mSp.putLong(incrementOrderIntentKey(), identifier);
    }

    /**
     * All stored intents in the DAO's default order, with no filtering.
     */
    public List<OrderIntentBean> fetchAllOrderIntentBean() {
        return mDBManager.getDaoSession().getOrderIntentBeanDao().loadAll();
    }

    /**
     * Stored intents whose status equals the given value, with no ordering applied.
     */
    public List<OrderIntentBean> fetchOrderIntentBeanList(Integer status) {
        Query<OrderIntentBean> query = mDBManager.getDaoSession().getOrderIntentBeanDao().queryBuilder().
                where(OrderIntentBeanDao.Properties.Status.eq(status))
                .build();
        return query.list();
    }

    /**
     * Loads by primary key. The result is null when the intent is not stored.
     */
    public OrderIntentBean findOrderIntentBean(Long OrderIntentId) {
        return mDBManager.getDaoSession().getOrderIntentBeanDao().load(OrderIntentId);
    }

    /**
     * Fetched live each time. The listener receives the count field of the response body.
     */
    public void asyncFetchOrderIntentCount(final DMListener<Integer> listener) {
        OrderIntentNumRequest request = new OrderIntentNumRequest();

        HttpManager.get(request, new HttpCallBack<BasicResponse<OrderIntentNumBean>>() {
            @Override
            public void onResponse(BasicResponse<OrderIntentNumBean> response) {
                if (response.isSuccess()) {
                    if (listener != null)
                        listener.onFinish(response.getData().count);

                } else {
                    if (listener != null)
                        listener.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null)
                    listener.onError(errorTransform(e).getMessage());
            }
        });
    }

    public void asyncFetchIntentDetail(Long id, final DMListener<OrderIntentDetailBean> listener) {
        // Intent detail is fetched by id and handed over without being stored, unlike the history
        // list.
        OrderIntentDetailRequest request = new OrderIntentDetailRequest();
        request.id = id;
        HttpManager.get(request, new HttpCallBack<BasicResponse<OrderIntentDetailBean>>() {
            @Override
            public void onResponse(BasicResponse<OrderIntentDetailBean> response) {
                if (response.isSuccess()) {
                    if (listener != null)
                        listener.onFinish(response.getData());
                } else {
                    if (listener != null)
                        listener.onError(response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (listener != null)
                    listener.onError(errorTransform(e).getMessage());
            }
        });
    }

}
