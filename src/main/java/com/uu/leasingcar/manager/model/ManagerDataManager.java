package com.uu.leasingcar.manager.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.greendao.gen.ManagerBeanDao;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.manager.model.bean.ManagerBean;
import com.uu.leasingcar.manager.model.bean.ManagerDetailBean;
import com.uu.leasingcar.manager.model.http.request.ManagerAddRequest;
import com.uu.leasingcar.manager.model.http.request.ManagerDetailRequest;
import com.uu.leasingcar.manager.model.http.request.ManagerListRequest;
import com.uu.leasingcar.manager.model.http.request.ManagerPutRequest;
import com.uu.leasingcar.manager.model.http.response.ManagerIdResponse;
import com.uu.leasingcar.manager.model.interfaces.ManagerInterface;
import com.uu.leasingcar.manager.utils.ManagerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * Singleton that holds the manager list in a local database and keeps it in step with the server
 * through an incremental "since" cursor stored in shared preferences.
 */
public class ManagerDataManager extends BaseManager {
    private static volatile ManagerDataManager sInstance = null;
    private DataDBManager mDBManager;
    private SPUtils mSp;

    /**
     * Double-checked creation; the preferences and database are set up on a local inside the
     * lock, so the instance is complete before the volatile field is assigned.
     */
    public static ManagerDataManager getInstance() {
        if (sInstance == null) {
            synchronized (ManagerDataManager.class) {
                if (sInstance == null) {
                    ManagerDataManager instance = new ManagerDataManager();
                    instance.mSp = new SPUtils(ManagerUtils.moduleSpKey());
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * Drops the reference and shuts the executor down, so list results still in flight are not
     * written; the next getInstance builds a fresh instance with new preferences and database
     * handles.
     */
    public static void clearInstance() {
        if (sInstance != null) {
            sInstance.mThread.shutdownNow();
            sInstance = null;
        }
    }

    private void initDataDB() {
        mDBManager = new DataDBManager(ManagerUtils.sModuleKey, true);
    }

    /**
     * Only its shutdown state is checked before writing list results; no work is submitted to it
     * here.
     */
    private ExecutorService mThread = Executors.newSingleThreadExecutor();

    //add manager
    public void addManagerRequest(Object bean, final DMListener<String> listener) {
        ManagerAddRequest request = new ManagerAddRequest();
        request.setObject(bean);
        // On success the new id is returned as a string, and then the list is fetched again so the
        // local table picks up the new row.
        HttpManager.post(request, new HttpCallBack<BasicResponse<ManagerIdResponse>>() {
            @Override
            public void onResponse(BasicResponse<ManagerIdResponse> response) {
                if (response.isSuccess()) {
                    //1.callback add id
                    if (listener != null) {
                        // Throws if the server reports success without data or without an id.
                        listener.onFinish(response.getData().id.toString());
                    }
                    //2.refresh list
                    asyncFetchManagerList(null);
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
     * Updates the manager with this id; on success it reports an empty string and then fetches the
     * list again.
     */
    public void putManagerRequest(Long id, Object bean, final DMListener<String> listener) {
        ManagerPutRequest request = new ManagerPutRequest();
        request.id = id;
        request.setObject(bean);
        HttpManager.putMap(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    //1.callback
                    if (listener != null) {
                        listener.onFinish("");
                    }
                    //2.refresh list
                    asyncFetchManagerList(null);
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
     * Reads the detail straight from the server, without touching the local table.
     */
    public void getManagerDetail(Long id, final DMListener<ManagerDetailBean> listener) {
        ManagerDetailRequest request = new ManagerDetailRequest();
        request.id = id;
        HttpManager.get(request, new HttpCallBack<BasicResponse<ManagerDetailBean>>() {
            @Override
            public void onResponse(BasicResponse<ManagerDetailBean> response) {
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
     * Fetches only the changes since the saved cursor and applies them to the local table. The
     * listener may be null, as it is for the refresh after add and put.
     */
    public void asyncFetchManagerList(final DMListener<String> listener) {
        ManagerListRequest request = new ManagerListRequest();
        request.since = getIncrement();
        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<ManagerBean>>>() {
            @Override
            public void onResponse(BasicResponse<BasicIncrementResponse<ManagerBean>> response) {
                if (response.isSuccess()) {
                    // After the executor is shut down, a successful response is dropped and the
                    // listener is never called.
                    if (!mThread.isShutdown()) {
                        // Updates and inserts both go through insert-or-replace, so a row in
                        // either list overwrites any existing row with the same key.
                        List<ManagerBean> list = new ArrayList<>();
                        list.addAll(response.getData().getUpdate());
                        list.addAll(response.getData().getInsert());
                        mDBManager.getDaoSession().getManagerBeanDao().insertOrReplaceInTx(list);
                        mDBManager.getDaoSession().getManagerBeanDao().deleteByKeyInTx(response.getData().getDelete());

                        // The cursor advances and observers are notified only when something
                        // changed; an empty response keeps the old cursor.
                        if (list.size() > 0 || response.getData().getDelete().size() > 0) {
                            notifyAllOnMainThread(ManagerInterface.sManagerDataChange);
                            // Saved after the database writes, so the cursor never moves past
                            // changes that failed to be stored.
                            saveIncrement(response.getData().getSince());
                        }
                        if (listener != null) {
                            listener.onFinish("");
                        }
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
     * A fixed preference key; changing it drops the stored cursor, and the next fetch then sends
     * whatever getLong returns for a missing key.
     */
    private String incrementKey() {
        return "ManagerIdentifier";
    }

    private Long getIncrement() {
        return mSp.getLong(incrementKey());
    }

    private void saveIncrement(Long identifier) {
        mSp.putLong(incrementKey(), identifier);
    }

    public List<ManagerBean> fetchAllManagerBean() {
        return mDBManager.getDaoSession().getManagerBeanDao().loadAll();
    }

    public ManagerBean findManagerBean(Long managerId) {
        return mDBManager.getDaoSession().getManagerBeanDao().load(managerId);
    }

    /**
     * Returns the first row with this mobile, or null. If several rows share the mobile, which one
     * comes first is not defined.
     */
    public ManagerBean findManagerBeanForMobile(String mobile) {
        List<ManagerBean> beans = mDBManager.getDaoSession().getManagerBeanDao().queryBuilder().where(ManagerBeanDao.Properties.Mobile.eq(mobile)).build().list();
        return (beans != null && beans.size() > 0) ? beans.get(0) : null;
    }
}
