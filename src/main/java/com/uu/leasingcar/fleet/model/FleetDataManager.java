/*
 * Keeps the local fleet table in step with the server and runs the fleet create, update and delete
 * calls. One shared instance owns a preference store, which holds the last sync point, and a fleet
 * database. A successful add, update or delete triggers asyncFetchFleetList. That call asks for
 * the changes since the stored sync point, writes them to the table, notifies listeners and saves
 * the new sync point. Screens read the result from the table through fetchAllFleetBean or
 * findFleetBean.
 */
package com.uu.leasingcar.fleet.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.greendao.gen.FleetBeanDao;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.fleet.model.interfaces.FleetInterface;
import com.uu.leasingcar.fleet.model.request.FleetAddRequest;
import com.uu.leasingcar.fleet.model.request.FleetListRequest;
import com.uu.leasingcar.fleet.model.request.FleetPutRequest;
import com.uu.leasingcar.fleet.utils.FleetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class FleetDataManager extends BaseManager {

    /**
     * volatile makes the unlocked null check in getInstance see either null or a manager whose
     * fields are already set.
     */
    private static volatile FleetDataManager sInstance;
    private DataDBManager mDBManager;
    private SPUtils mSp;

    /**
     * The first call builds the preference store and the fleet DB on a local, then publishes it.
     * Later calls return that instance until clearInstance drops it.
     */
    public static FleetDataManager getInstance() {
        if (sInstance == null) {
            synchronized (FleetDataManager.class) {
                if (sInstance == null) {
                    FleetDataManager instance = new FleetDataManager();

                    instance.mSp = new SPUtils(FleetUtils.moduleSpKey());
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * The next getInstance builds a fresh manager with its own preference store and DB manager.
     * Shutting down the executor makes fetch responses that arrive later be dropped.
     */
    public static void clearInstance() {
        if (sInstance != null) {
            // shutdownNow runs before the reference is dropped because pending fetch callbacks
            // still hold this instance and read its executor's state.
            sInstance.mThread.shutdownNow();
            sInstance = null;
        }
    }

    /**
     * Its shutdown flag is what marks this manager as cleared; clearInstance sets it and
     * asyncFetchFleetList reads it.
     */
    private ExecutorService mThread = Executors.newSingleThreadExecutor();

    /**
     * init fleet data DB
     */
    private void initDataDB() {
        // Opens the fleet database under the module key.
        mDBManager = new DataDBManager(FleetUtils.sModuleKey, true);
    }


    /**
     * 添加车队
     */
    public void addFleetRequest(Object bean, final DMListener<String> listener) {
           // Nothing is sent when no listener is given.
           if (listener != null) {
               // The bean is attached with setObject and sent by POST to the fleet path.
               FleetAddRequest addRequest = new FleetAddRequest();
               addRequest.setObject(bean);
               HttpManager.post(addRequest, new HttpCallBack<BasicResponse>() {
                   @Override
                   public void onResponse(BasicResponse response) {
                       if (response.isSuccess()) {
                           // The caller hears success before the list refresh starts. The refresh
                           // has no listener, so its result reaches screens only through the
                           // data-change notification.
                           listener.onFinish("");
                           asyncFetchFleetList(null);
                       } else {
                           listener.onError(response.getMsg());
                       }
                   }

                   @Override
                   public void onError(Call call, Exception e) {
                       // Transport failures go through errorTransform, so the caller gets the
                       // transformed message rather than the raw exception's.
                       listener.onError(errorTransform(e).getMessage());
                   }
               });
           }
    }


    /**
     * 修改车队
     */
    public void putFleetRequest(Long id,Object bean,final DMListener<String> listener) {
        FleetPutRequest fleetPut = new FleetPutRequest();
        fleetPut.setObject(bean);
        // id must be set here because FleetPutRequest builds its path from it.
        fleetPut.id = id;

        HttpManager.putMap(fleetPut, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()){
                    // On success the list is re-fetched before the caller is told, so onFinish
                    // normally arrives with the table already updated. If the manager was cleared
                    // in between, the refresh returns early and the caller gets no callback at
                    // all.
                    asyncFetchFleetList(new DMListener<String>() {
                        @Override
                        public void onFinish(String data) {
                            if (listener!=null){
                                listener.onFinish("");
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed refresh still reaches the caller as onFinish; only the
                            // update's own failure yields onError.
                            if (listener!=null){
                                listener.onFinish("");
                            }
                        }
                    });
                }else  if (listener!=null){
                    listener.onError(basicResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);

                if (listener!=null){
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        });
    }


    /**
     * 删除车队
     */
    public void delFleetRequest(Long id,final DMListener<String> listener) {
        // Delete reuses the update request only for its id-based path; no body object is set.
        FleetPutRequest fleetPut = new FleetPutRequest();
        fleetPut.id = id;

        HttpManager.delete(fleetPut, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()){
                    // Same refresh-then-report sequence as putFleetRequest, including reporting a
                    // failed refresh as onFinish.
                    asyncFetchFleetList(new DMListener<String>() {
                        @Override
                        public void onFinish(String data) {
                            if (listener!=null){
                                listener.onFinish("");
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (listener!=null){
                                listener.onFinish("");
                            }
                        }
                    });
                }else  if (listener!=null){
                    listener.onError(basicResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);

                if (listener!=null){
                    listener.onError(errorTransform(e).getMessage());
                }
            }
        });
    }


    /**
     * get fleet list increments from server and store them in the DB
     */
    public void asyncFetchFleetList(final DMListener<String> listener) {

        FleetListRequest request = new FleetListRequest();
        // The stored sync point is sent as since, so only rows changed after the last recorded
        // sync should come back.
        request.since = getIncrement();
        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<FleetBean>>>() {
            @Override
            public void onResponse(BasicResponse<BasicIncrementResponse<FleetBean>> response) {
                if (response.isSuccess()) {
                    // A response that lands after clearInstance is discarded before it touches the
                    // database, and the listener is never called.
                    if (mThread.isShutdown()) {
                        return;
                    }

                    // Updated and inserted rows are merged because insertOrReplace handles both:
                    // an existing key is overwritten and a new key is added.
                    List<FleetBean> list = new ArrayList<>();
                    list.addAll(response.getData().getUpdate());
                    list.addAll(response.getData().getInsert());

                    mDBManager.getDaoSession().getFleetBeanDao().insertOrReplaceInTx(list);
                    mDBManager.getDaoSession().getFleetBeanDao().deleteByKeyInTx(response.getData().getDelete());
                    // The sync point advances only when something changed. A response with 0
                    // updates, 0 inserts and 0 deletes keeps the old since value and sends no
                    // notification. Listeners are notified before the new sync point is saved.
                    if (list.size() > 0 || response.getData().getDelete().size() > 0) {
                        // The event string equals the name of FleetInterface's callback method.
                        notifyAllOnMainThread(FleetInterface.sFleetDataChange);
                        saveIncrement(response.getData().getSince());
                    }
                    // The caller gets onFinish whether or not anything changed.
                    if (listener != null) {
                        listener.onFinish("");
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
     * Fleet Increment Identifier
     */
    private String incrementKey() {
        // The key is fixed; it stays separate from other modules because the store itself is named
        // by FleetUtils.moduleSpKey.
        return "FleetIdentifier";
    }

    private Long getIncrement() {
        return mSp.getLong(incrementKey());
    }

    private void saveIncrement(Long identifier) {
        mSp.putLong(incrementKey(), identifier);
    }




    /**
     * Manager Data Control
     */
    public List<FleetBean> fetchAllFleetBean() {
        // Reads every stored fleet synchronously on the calling thread, newest update_time first.
        return mDBManager.getDaoSession().getFleetBeanDao().queryBuilder().orderDesc(FleetBeanDao.Properties.Update_time).build().list();
    }

    public FleetBean findFleetBean(Long fleetId) {
        // Looks a fleet up by primary key in the local table only, with no network call.
        return mDBManager.getDaoSession().getFleetBeanDao().load(fleetId);
    }




}
