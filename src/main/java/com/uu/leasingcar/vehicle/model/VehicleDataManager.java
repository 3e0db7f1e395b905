/*
 * Keeps a local greenDAO copy of the vehicle list and the vehicle-category list in step with the
 * server, and sends create, update and delete requests for vehicles. Each fetch sends the sync
 * marker last stored in SPUtils as since. It then writes the returned inserts and updates, deletes
 * the returned keys and, only when something changed, calls notifyAllOnMainThread and saves the
 * new marker. A successful vehicle write starts a follow-up vehicle fetch so the local table
 * catches up. The query methods read only the local database, so they reflect the last completed
 * fetch.
 */
package com.uu.leasingcar.vehicle.model;

import android.database.Cursor;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.greendao.gen.VehicleBeanDao;
import com.uu.greendao.gen.VehicleCategoryBeanDao;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.vehicle.model.db.VehicleBean;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;
import com.uu.leasingcar.vehicle.model.interfaces.VehicleInterface;
import com.uu.leasingcar.vehicle.model.request.VehicleAddRequest;
import com.uu.leasingcar.vehicle.model.request.VehicleCategoryListRequest;
import com.uu.leasingcar.vehicle.model.request.VehicleListRequest;
import com.uu.leasingcar.vehicle.model.request.VehiclePutRequest;
import com.uu.leasingcar.vehicle.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.greendao.query.Query;

public class VehicleDataManager extends BaseManager {
    private static volatile VehicleDataManager sInstance;
    /**
     * Used as a liveness flag. Fetch callbacks test isShutdown and, once clearInstance has shut it
     * down, also skip the listener, so a listener passed to a fetch may then receive neither
     * onFinish nor onError.
     */
    private ExecutorService mThread = Executors.newSingleThreadExecutor();
    private DataDBManager mDBManager;
    /**
     * Holds the two sync markers, under separate keys for vehicles and categories, so each list
     * syncs independently.
     */
    private SPUtils mSp;

    /**
     * Lazy singleton with double-checked locking. mSp and initDataDB are set on a local before the
     * volatile sInstance is assigned, so no thread sees an instance whose fields are not yet set.
     */
    public static VehicleDataManager getInstance() {
        if (sInstance == null) {
            synchronized (VehicleDataManager.class) {
                if (sInstance == null) {
                    VehicleDataManager instance = new VehicleDataManager();
                    instance.mSp = new SPUtils(VehicleUtils.moduleSpKey());
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * Drops the reference and shuts mThread down, so responses to requests already sent skip
     * their database writes on the old instance.
     */
    public static void clearInstance() {
        if (sInstance != null) {
            sInstance.mThread.shutdownNow();
            // The next getInstance call builds a fresh manager with its own executor, preferences
            // and database manager.
            sInstance = null;
        }
    }

    /**
     * Called once from getInstance before the instance is published, so every other method may
     * assume mDBManager is set.
     */
    private void initDataDB() {
        mDBManager = new DataDBManager(VehicleUtils.sModuleKey, true);
    }

    /**
     * 用户创建车辆
     *
     * @param listener
     */
    public void addVehicleRequest(Object obj, final DMListener<String> listener) {
        // With a null listener nothing is sent at all, unlike putVehicleRequest and
        // delVehicleRequest, which still send and only skip their callbacks.
        if (listener != null) {
            VehicleAddRequest request = new VehicleAddRequest();
            request.setObject(obj);
            HttpManager.post(request, new HttpCallBack<BasicResponse<Object>>() {
                @Override
                public void onResponse(BasicResponse<Object> response) {
                    if (response.isSuccess()) {
                        // The caller is told first. A background vehicle fetch then starts, and
                        // observers get sVehicleDataChangeForSelf at once; the fetch may later
                        // send sVehicleDataChange when its rows arrive.
                        listener.onFinish("");
                        //同步后台数据
                        asyncFetchVehicleList(null);
                        VehicleDataManager.this.notifyAllObservers(VehicleInterface.sVehicleDataChangeForSelf);
                    } else {
                        listener.onError(response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    // The transport exception is converted by errorTransform, and only its message
                    // reaches the listener.
                    listener.onError(errorTransform(e).getMessage());
                }
            });
        }
    }

    /**
     * 更新车辆信息
     *
     * @param id       车辆ID
     * @param listener
     */
    public void putVehicleRequest(Long id, Object obj, final DMListener<String> listener) {
        // The request carries the id plus the caller's object and is sent with putMap.
        VehiclePutRequest request = new VehiclePutRequest();
        request.setObject(obj);
        request.id = id;

        HttpManager.putMap(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish("");
                    }
                    asyncFetchVehicleList(null);
                    VehicleDataManager.this.notifyAllObservers(VehicleInterface.sVehicleDataChangeForSelf);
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
     * 删除一辆车
     *
     * @param id
     * @param listener
     */
    public void delVehicleRequest(Long id, final DMListener<String> listener) {
        // Reuses VehiclePutRequest with only id set and sends it with delete. Unlike add and put,
        // no sVehicleDataChangeForSelf is sent, so observers hear of the removal only through the
        // fetch that follows, if it returns the deleted key.
        VehiclePutRequest request = new VehiclePutRequest();
        request.id = id;

        HttpManager.delete(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish("");
                    }
                    asyncFetchVehicleList(null);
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

    public void asyncFetchVehicleList(final DMListener<String> listener) {
        VehicleListRequest request = new VehicleListRequest();
        // The marker saved by the last fetch that changed something, so the server is asked only
        // for what came after it.
        request.since = getIncrement();

        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<VehicleBean>>>() {
            @Override
            public void onResponse(BasicResponse<BasicIncrementResponse<VehicleBean>> response) {
                if (response.isSuccess()) {
                    if (!mThread.isShutdown()) {
                        // Updates and inserts are merged so that one insertOrReplaceInTx writes
                        // both; a row whose key already exists is replaced.
                        final List<VehicleBean> data = new ArrayList<>();
                        data.addAll(response.getData().getUpdate());
                        data.addAll(response.getData().getInsert());
                        mDBManager.getDaoSession().getVehicleBeanDao().insertOrReplaceInTx(data);
                        // Deletes run after the writes, so a key listed both as inserted and as
                        // deleted ends up removed.
                        mDBManager.getDaoSession().getVehicleBeanDao().deleteByKeyInTx(response.getData().getDelete());

                        // Example: 0 updates, 0 inserts and 2 deletes give a data size of 0 but a
                        // delete size of 2, so observers are notified and the marker advances. An
                        // empty response leaves the marker unchanged, so the next call sends the
                        // same since.
                        if (data.size() > 0 || response.getData().getDelete().size() > 0) {
                            notifyAllOnMainThread(VehicleInterface.sVehicleDataChange);

                            saveIncrement(response.getData().getSince());
                        }

                        // Called whether or not anything changed, but only while mThread is
                        // running.
                        if (listener != null) {
                            listener.onFinish("");
                        }
                    }
                } else {
                    // On a server failure nothing is written and the marker stays as it was.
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

    //车辆
    private String incrementKey() {
        return "VehicleIdentifier";
    }

    /**
     * Read before every vehicle fetch and written only inside its success path.
     */
    private Long getIncrement() {
        return mSp.getLong(incrementKey());
    }

    private void saveIncrement(Long identifier) {
        mSp.putLong(incrementKey(), identifier);
    }

    /**
     * Every row regardless of status, with no ordering applied.
     */
    public List<VehicleBean> fetchAllVehicleBean() {
        return mDBManager.getDaoSession().getVehicleBeanDao().loadAll();
    }

    /**
     * Rows whose status equals the argument, most recent update_time first.
     */
    public List<VehicleBean> fetchVehicleBeanList(Integer status) {
        Query<VehicleBean> query = mDBManager.getDaoSession().getVehicleBeanDao()
                .queryBuilder().where(VehicleBeanDao.Properties.Status.eq(status))
                .orderDesc(VehicleBeanDao.Properties.Update_time)
                .build();
        return query.list();
    }

    /**
     * 查找接口
     */
    public VehicleBean findVehicleBean(Long vehicleId) {
        // Looks up by primary key; greenDAO returns null when no row has that id.
        return mDBManager.getDaoSession().getVehicleBeanDao().load(vehicleId);
    }

    /**
     * Returns vehicles in fleet fleetId that passed review (status sCheckPass) and whose category
     * rank is at least that of categoryId, newest first.
     */
    public List<VehicleBean> fetchVehicleBeanForCategoryInFleet(Long categoryId, Long fleetId) {
        String carTableName = mDBManager.getDaoSession().getVehicleBeanDao().getTablename();
        String typeTableName = mDBManager.getDaoSession().getVehicleCategoryBeanDao().getTablename();
        // Example: if category 3 has rank 2, vehicles in categories of rank 2 or 5 match, but not
        // those of rank 1. A vehicle whose car_type matches no category row gets a null rank from
        // the left join, fails the >= test and is dropped. If categoryId itself has no row, the
        // subquery is null and nothing matches.
        String sql = "select car.* from " + carTableName +
                " car left join " + typeTableName +
                " carCategory on car.car_type = carCategory._id where car.status = " + VehicleUtils.sCheckPass +
                " and car.motorcade_id = " + fleetId +
                " and carCategory.rank >= (select rank from " + typeTableName + " where _id = " + categoryId + ")" +
                " order by car.update_time desc";


        Cursor cursor = mDBManager.getDaoSession().getDatabase().rawQuery(sql, null);
        List<VehicleBean> vehicleBeanList = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each row is mapped by VehicleBean.toBean from the joined car.* columns; the cursor
            // is closed once all rows are read.
            VehicleBean info = VehicleBean.toBean(cursor);
            vehicleBeanList.add(info);
        }
        cursor.close();
        return vehicleBeanList;
    }

    //车辆类型
    public void asyncFetchVehicleCategoryList(final DMListener<String> listener) {
        VehicleCategoryListRequest request = new VehicleCategoryListRequest();
        request.since = getIncrementCategory();

        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<VehicleCategoryBean>>>() {
            @Override
            public void onResponse(BasicResponse<BasicIncrementResponse<VehicleCategoryBean>> response) {
                if (response.isSuccess()) {
                    if (!mThread.isShutdown()) {
                        final List<VehicleCategoryBean> data = new ArrayList<>();
                        data.addAll(response.getData().getUpdate());
                        data.addAll(response.getData().getInsert());
                        mDBManager.getDaoSession().getVehicleCategoryBeanDao().insertOrReplaceInTx(data);
                        mDBManager.getDaoSession().getVehicleCategoryBeanDao().deleteByKeyInTx(response.getData().getDelete());

                        if (data.size() > 0 || response.getData().getDelete().size() > 0) {
                            notifyAllOnMainThread(VehicleInterface.sVehicleCategoryDataChange);

                            // As with vehicles, the marker advances only when at least one
                            // category row was written or deleted.
                            saveIncrementCategory(response.getData().getSince());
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

    private String incrementCategoryKey() {
        return "VehicleCategoryIdentifier";
    }

    private Long getIncrementCategory() {
        return mSp.getLong(incrementCategoryKey());
    }

    private void saveIncrementCategory(Long identifier) {
        mSp.putLong(incrementCategoryKey(), identifier);
    }

    public VehicleCategoryBean findVehicleCategoryBean(Long categoryId) {
        // Returns null when no category has that id; inactive categories are still found here.
        return mDBManager.getDaoSession().getVehicleCategoryBeanDao().load(categoryId);
    }

    public List<VehicleCategoryBean> fetchAllVehicleCategoryList() {
        // Leaves out categories whose status is false, though they stay in the table and still
        // count in the rank subquery of fetchVehicleBeanForCategoryInFleet. Highest sort value
        // comes first.
        return mDBManager.getDaoSession().getVehicleCategoryBeanDao().queryBuilder()
                .where(VehicleCategoryBeanDao.Properties.Status.eq(true))
                .orderDesc(VehicleCategoryBeanDao.Properties.Sort)
                .list();
    }
}
