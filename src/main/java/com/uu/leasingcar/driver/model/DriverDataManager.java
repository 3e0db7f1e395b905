/*
 * Keeps the driver list in a local database in step with the server and tells registered screens
 * when it changes. Add, update and delete requests go to the server, and each success starts an
 * incremental fetch. That fetch sends the stored 'since' value, writes updated and inserted
 * drivers, and removes deleted ids. On any change it posts a change notice on the main thread and
 * stores the new 'since'. Screens read drivers back through fetchAllDriverBean and findDriverBean,
 * and clearInstance discards the single lazily created instance.
 */
package com.uu.leasingcar.driver.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.greendao.gen.DriverBeanDao;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.driver.model.db.DriverBean;
import com.uu.leasingcar.driver.model.interfaces.DriverInterface;
import com.uu.leasingcar.driver.model.request.DriverAddRequest;
import com.uu.leasingcar.driver.model.request.DriverListRequest;
import com.uu.leasingcar.driver.model.request.DriverPutRequest;
import com.uu.leasingcar.driver.utils.DriverUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class DriverDataManager extends BaseManager {

    private static volatile DriverDataManager sInstance;
    private SPUtils mSp;
    private DataDBManager mDBManager;
    /**
     * Never given tasks here. Only its shut-down state is read, as a flag that clearInstance has
     * discarded this manager.
     */
    private ExecutorService mThread = Executors.newSingleThreadExecutor();

    public static DriverDataManager getInstance() {
        // Double-checked creation; mSp and the database are set on a local before the volatile
        // sInstance is assigned, so other threads never see a half-built manager.
        if (sInstance == null) {
            synchronized (DriverDataManager.class) {
                if (sInstance == null) {
                    DriverDataManager instance = new DriverDataManager();
                    //SP
                    instance.mSp = new SPUtils(DriverUtils.moduleSpKey());

                    //initDataDB
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * After this, the next getInstance builds a new manager, reloading the stored 'since' value
     * and opening the database again. Shutting down the executor makes fetch responses that arrive
     * later skip their database writes.
     */
    public static void clearInstance() {
        if (sInstance != null) {
            sInstance.mThread.shutdownNow();
            sInstance = null;
        }
    }

    private void initDataDB() {
        mDBManager = new DataDBManager(DriverUtils.sModuleKey, true);
    }


    /**
     * Sends nothing when listener is null. On success the listener hears an empty string before
     * the fetch starts, so the new driver reaches the database and screens only through the
     * fetch's change notice.
     */
    public void addDriverRequest(Object bean, final DMListener<String> listener) {
        if (listener != null) {
            DriverAddRequest request = new DriverAddRequest();
            request.setObject(bean);
            HttpManager.post(request, new HttpCallBack<BasicResponse<Object>>() {
                @Override
                public void onResponse(BasicResponse<Object> response) {
                    if (response.isSuccess()) {
                        listener.onFinish("");
                        asyncFetchDriverList(null);
                    } else {
                        listener.onError(response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    listener.onError(errorTransform(e).getMessage());
                }
            });
        }
    }


    /**
     * Unlike add, the listener is optional here. request.id selects the driver to update, and a
     * success refreshes through the same incremental fetch.
     */
    public void putDriverRequest(Long id, Object bean, final DMListener<String> listener) {
        DriverPutRequest request = new DriverPutRequest();
        request.setObject(bean);
        request.id = id;
        HttpManager.putMap(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish("");
                    }
                    asyncFetchDriverList(null);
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
     * Reuses the put request type only to carry the id; no body is set. On success the listener is
     * told first, then a fetch pulls the server's changes.
     */
    public void delDriverRequest(Long id, final DMListener<String> listener) {
        DriverPutRequest request = new DriverPutRequest();
        request.id = id;
        HttpManager.delete(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish("");
                    }
                    asyncFetchDriverList(null);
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

    public void asyncFetchDriverList(final DMListener<String> listener) {
        DriverListRequest request = new DriverListRequest();
        // Asks only for changes after the stored 'since'. The reply carries update, insert and
        // delete lists plus the next 'since'.
        request.since = getIncrement();

        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<DriverBean>>>() {
            @Override
            public void onResponse(final BasicResponse<BasicIncrementResponse<DriverBean>> response) {
                if (response.isSuccess()) {
                    if (!mThread.isShutdown()) {
                        //按Since增量更新数据库：写入新增和更新的数据，删除已删除的数据
                        List<DriverBean> list = new ArrayList<DriverBean>();
                        // Updates and inserts are written in one transaction, with inserts added
                        // last. insertOrReplace overwrites any driver already stored under the
                        // same key.
                        list.addAll(response.getData().getUpdate());
                        list.addAll(response.getData().getInsert());
                        mDBManager.getDaoSession().getDriverBeanDao().insertOrReplaceInTx(list);
                        mDBManager.getDaoSession().getDriverBeanDao().deleteByKeyInTx(response.getData().getDelete());

                        //如果数据发生改变，数据改变通知
                        if (list.size() > 0 || response.getData().getDelete().size() > 0) {
                            // The notice and the saved 'since' happen only when something changed.
                            // Otherwise the next fetch sends the same 'since' again, though the
                            // listener still hears success.
                            notifyAllOnMainThread(DriverInterface.sDriverDataChange);
                            saveIncrement(response.getData().getSince());
                        }

                        // Runs after the database writes, so a listener that reads the database
                        // sees the fetched rows. It is not reached once the manager has been shut
                        // down.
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

    private String incrementKey() {
        return "driverIdentifier";
    }

    /**
     * Reads the 'since' value from this module's shared preferences under a fixed key.
     */
    private Long getIncrement() {
        return mSp.getLong(incrementKey());
    }

    private void saveIncrement(Long identifier) {
        mSp.putLong(incrementKey(), identifier);
    }

    /**
     * Returns the whole table on every call, with the most recently updated drivers first.
     */
    public List<DriverBean> fetchAllDriverBean() {
        return mDBManager.getDaoSession().getDriverBeanDao().queryBuilder()
                .orderDesc(DriverBeanDao.Properties.Update_time)
                .build().list();
    }

    /**
     * Primary-key lookup. It returns null when no driver with that id is stored, which the callers
     * check.
     */
    public DriverBean findDriverBean(Long id) {
        return mDBManager.getDaoSession().getDriverBeanDao().load(id);
    }
}
