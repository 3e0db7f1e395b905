/*
 * Keeps a local database table of peaks in step with the server and serves every read from that
 * table. Syncs are incremental: a since mark kept in SPUtils is sent with each list request. The
 * response's updates, inserts and deletes are written on a single background thread. If anything
 * changed, the main handler then notifies the registered PeakInterface listeners and stores the
 * new mark. Add, edit and delete requests each start such a sync after the server accepts them, so
 * screens refresh through the change broadcast rather than from the request result.
 */
package com.uu.leasingcar.peak.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.greendao.gen.PeakDBModelDao;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.peak.model.db.PeakDBModel;
import com.uu.leasingcar.peak.model.http.PeakAddRequest;
import com.uu.leasingcar.peak.model.http.PeakListRequest;
import com.uu.leasingcar.peak.model.http.PeakPutRequest;
import com.uu.leasingcar.peak.model.interfaces.PeakInterface;
import com.uu.leasingcar.peak.utils.PeakUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class PeakDataManager extends BaseManager {
    private static volatile PeakDataManager sInstance;
    /**
     * One worker thread, so database writes from overlapping syncs run one at a time in the order
     * their responses arrive.
     */
    private ExecutorService mThread = Executors.newSingleThreadExecutor();
    /**
     * Holds the since mark under the key from incrementKey.
     */
    private SPUtils mSp;
    private DataDBManager mDBManager;

    // -------------------------------------------------------------------------------------------------------------------------
    // ---------------------------------------------------    instance            --------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------

    public static PeakDataManager getInstance() {
        // Double-checked lazy creation; mSp and the database are set up before the instance is
        // published.
        if (sInstance == null) {

            synchronized (PeakDataManager.class) {
                if (sInstance == null) {
                    PeakDataManager instance = new PeakDataManager();
                    instance.mSp = new SPUtils(PeakUtils.moduleSpKey());
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * shutdownNow drops pending database writes. Later sync responses for the old instance are
     * then ignored, and the next getInstance builds a fresh manager with a new executor.
     */
    public static void clearInstance() {
        if (sInstance != null) {
            sInstance.mThread.shutdownNow();
            sInstance = null;
        }
    }

    // -------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------    inner database op method         ---------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------

    private void initDataDB() {
        // Opens the database for this module's key; every DAO call below goes through this
        // manager.
        mDBManager = new DataDBManager(PeakUtils.sModuleKey, true);
    }

    // -------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------    http op method         -----------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------

    /** 发布峰段信息 */
    public void addPeakRequest(Object bean, final DMListener<String> listener) {
        PeakAddRequest request = new PeakAddRequest();
        request.setObject(bean);
        // The listener learns only success or failure; the stored table changes later, through the
        // sync started below.
        HttpManager.post(request, new HttpCallBack<BasicResponse<Object>>() {
            @Override
            public void onResponse(BasicResponse<Object> basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish("");
                    }
                    asyncFetchPeakList(null);
                } else {
                    if (listener != null) {
                        listener.onError(basicResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (listener != null) {
                    // A transport failure is turned into a message by errorTransform before
                    // reaching the listener.
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        });
    }

    /** 修改峰段信息 */
    public void putPeakRequest(Long id, Object bean, final DMListener<String> listener) {
        PeakPutRequest request = new PeakPutRequest();
        request.setObject(bean);
        // The id identifies the peak to change; bean supplies the new field values.
        request.id = id;
        HttpManager.putMap(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish("");
                    }
                    asyncFetchPeakList(null);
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

    /** 根据 id 删除峰段信息请求 */
    public void delPeakRequest(Long id, final DMListener<String> listener) {
        // The delete reuses the put request type with only the id set.
        PeakPutRequest request = new PeakPutRequest();
        request.id = id;
        HttpManager.delete(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish("");
                    }
                    asyncFetchPeakList(null);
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

    /** 获取峰段信息列表 */
    public void asyncFetchPeakList(final DMListener<Boolean> listener) {
        // The stored mark tells the server to send only what changed since the last stored sync.
        PeakListRequest request = new PeakListRequest();
        request.since = getIncrement();
        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<PeakDBModel>>>() {
            @Override
            public void onResponse(final BasicResponse<BasicIncrementResponse<PeakDBModel>> response) {
                if (response.isSuccess()) {

                    // After clearInstance the executor is shut down, so the response is not
                    // written and the listener gets no call.
                    if (!mThread.isShutdown()) {
                        mThread.submit(new Runnable() {
                            @Override
                            public void run() {

                                // Updates and inserts are handled alike. Each bean is converted
                                // with toDBModel and then written with insert-or-replace, so a row
                                // already stored is overwritten by key.
                                List<PeakDBModel> list = new ArrayList<>();
                                list.addAll(response.getData().getUpdate());
                                list.addAll(response.getData().getInsert());
                                for (PeakDBModel bean : list) {
                                    bean.toDBModel();
                                }
                                mDBManager.getDaoSession().getPeakDBModelDao().insertOrReplaceInTx(list);
                                // Deletes come as keys, and each is removed in one transaction
                                // after the upserts.
                                mDBManager.getDaoSession().getPeakDBModelDao().deleteByKeyInTx(response.getData().getDelete());

                                // With no inserts, updates or deletes there is no broadcast, and
                                // the since mark is left as it was.
                                if (list.size() > 0 || response.getData().getDelete().size() > 0) {

                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            notifyAllOnMainThread(PeakInterface.sPeakDataChange);
                                            // The mark is saved only after the rows are in the
                                            // table. Both main-thread steps are posted before the
                                            // listener's success, so screens reload before a
                                            // refresh spinner stops.
                                            saveIncrement(response.getData().getSince());
                                        }
                                    });
                                }

                                if (listener != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Success is reported whether or not anything changed.
                                            listener.onFinish(true);
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {
                    if (listener != null) {
                        // A failed response leaves both the table and the since mark untouched.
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

    // -------------------------------------------------------------------------------------------------------------------------
    // -------------------------------------------    inner method         ---------------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------

    private String incrementKey() {
        // The key under which the since mark is stored in this module's SPUtils.
        return "PeakIdentifier";
    }

    private Long getIncrement() {
        // Returns whatever SPUtils.getLong yields for the key, including before any sync has
        // stored a mark.
        return mSp.getLong(incrementKey());
    }

    private void saveIncrement(Long identifier) {
        mSp.putLong(incrementKey(), identifier);
    }

    // -------------------------------------------------------------------------------------------------------------------------
    // ---------------------------------------------------    op interface         ---------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------

    /** 获取所有峰段信息 */
    public List<PeakDBModel> fetchAllPeakList() {
        // Newest update_time first; a synchronous read on the calling thread.
        return mDBManager.getDaoSession().getPeakDBModelDao().queryBuilder()
                .orderDesc(PeakDBModelDao.Properties.Update_time).build().list();
    }

    /** 根据 id 获取峰段实体 */
    public PeakDBModel findPeakBean(Long peakId) {
        // Looks up the peak by primary key; PeakSelectListFragment skips the id when this returns
        // null.
        return mDBManager.getDaoSession().getPeakDBModelDao().load(peakId);
    }

    /** 按日期字符串模糊查询峰段信息 */
    public List<PeakDBModel> findPeakBeanForKey(String dateString) {
        // The key is wrapped in % on both sides, so any stored date-slot JSON containing it
        // matches. A % or _ inside the key acts as a LIKE wildcard, and a null key becomes the
        // text null through string concatenation.
        return mDBManager.getDaoSession().getPeakDBModelDao().queryBuilder()
                .where(PeakDBModelDao.Properties.Date_slot_jsonString.like("%" + dateString + "%")).build().list();
    }
}
