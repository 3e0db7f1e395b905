/*
 * Keeps the city table in the module's greenDAO database and answers lookups from it. getInstance
 * builds the singleton on first use. incrementCity fetches the city list over HTTP only when the
 * table is empty, and writes it on the single worker thread before reporting back through the
 * inherited handler. getAllAreaList reads level-2 rows on that same worker. If there are none, it
 * runs incrementCity once and queries again with the network turned off. The other lookups run
 * synchronously on the caller's thread. clearInstance closes the database and stops the worker.
 */
package com.uu.leasingcar.common.city.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.greendao.gen.CityBeanDao;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.common.city.model.request.CityIncrementRequest;
import com.uu.leasingcar.common.city.utils.CityUtils;
import com.uu.leasingcar.common.common.manager.DataDBManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.greendao.query.QueryBuilder;

public class CityDataManager extends BaseManager {

    /**
     * volatile lets the unlocked check in getInstance see the reference only after mSp and
     * mDBManager are set, never a half-built instance.
     */
    private static volatile CityDataManager sInstance;
    private SPUtils mSp;
    private DataDBManager mDBManager;
    /**
     * The one worker thread runs the writes from incrementCity and the queries from getAllAreaList
     * in the order they were submitted, so these never overlap each other.
     */
    private ExecutorService cityThread = Executors.newSingleThreadExecutor();

    /**
     * The first call creates the city module's preference store and database, and publishes the
     * instance only once both are set. Later calls return the same instance.
     */
    public static CityDataManager getInstance() {
        if (sInstance == null) {
            synchronized (CityDataManager.class) {
                if (sInstance == null) {
                    CityDataManager instance = new CityDataManager();
                    instance.mSp = new SPUtils(CityUtils.sModuleSpKey);
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * Closes the database, stops the executor and drops the instance, so the next getInstance
     * opens a fresh one.
     */
    public static void clearInstance() {
        if (sInstance != null) {
            sInstance.mDBManager.close();
            sInstance.cityThread.shutdownNow();
            sInstance = null;
        }
    }

    private void initDataDB() {
        mDBManager = new DataDBManager(CityUtils.sModuleKey);
    }

    /**
     * 拉取增量城市信息
     */
    public void incrementCity(final DMListener<String> callBack) {
        // A non-empty table, whatever the levels of its rows, counts as loaded. Then no request is
        // sent, and the callback gets an empty string instead of the null that follows a fresh
        // download.
        if (fetchCityNum() == 0) {
            CityIncrementRequest request = new CityIncrementRequest();

            HttpManager.get(request, new HttpCallBack<BasicResponse<List<CityBean>>>() {

                @Override
                public void onResponse(final BasicResponse<List<CityBean>> response) {

                    if (response.isSuccess()) {//请求数据成功
                        // Once clearInstance has stopped the executor, the response is dropped
                        // without a callback, because submitting to a shut-down executor throws.
                        if (!cityThread.isShutdown()) {
                            cityThread.submit(new Runnable() {
                                @Override
                                public void run() {
                                    // insertOrReplaceInTx writes the whole list in one transaction
                                    // and replaces rows that share an id, so a repeated download
                                    // overwrites rows instead of duplicating them.
                                    insertOrReplace(response.getData());//入库

                                    // The callback fires only after the write has finished, so a
                                    // query made from it already sees the new rows.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callBack != null) {
                                                callBack.onFinish(null);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    } else {//请求数据失败
                        if (callBack != null) {
                            callBack.onError(response.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (callBack != null) {
                        callBack.onError(errorTransform(e).getMessage());
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFinish("");
            }
        }
    }

    private Long fetchIncrement() {
        return mSp.getLong("cityIncrement");
    }

    private void saveIncrement(Long date) {
        mSp.putLong("cityIncrement", date);
    }

    private void insertOrReplace(List<CityBean> areas) {
        mDBManager.getDaoSession().getCityBeanDao().insertOrReplaceInTx(areas);
    }

    private void delete(List<Long> ids) {
        if (ids != null)
            mDBManager.getDaoSession().getCityBeanDao().deleteByKeyInTx(ids);
    }


    /**
     * 根据城市id获取城市
     *
     * @param id 城市id
     * @return 城市模型
     */
    public CityBean findCity(Long id) {
        // load returns null when no row has this id; CityBean's name helpers skip such ids.
        return mDBManager.getDaoSession().getCityBeanDao().load(id);
    }

    /**
     * 获取全国二级城市
     *
     * @param dmListener CityBean List
     */
    public void getAllAreaList(DMListener<List<CityBean>> dmListener) {
        // Defaults to fetching from the network when no level-2 city is stored.
        getAllAreaList(true, dmListener);
    }


    /**
     * 获取全国二级城市
     *
     * @param isNeedHttp true 本地没有二级城市数据,自动发起请求 false 本地没有二级城市数据 返回空
     * @param dmListener CityBean List
     */
    public void getAllAreaList(final boolean isNeedHttp, final DMListener<List<CityBean>> dmListener) {
        cityThread.submit(new Runnable() {
            @Override
            public void run() {
                //查询本地数据库
                QueryBuilder<CityBean> queryBuilder = mDBManager.getDaoSession()
                        .getCityBeanDao()
                        .queryBuilder();
                // Only level-2 rows come back. For example, a table of 30 rows with 5 at level 2
                // yields those 5.
                queryBuilder.where(CityBeanDao.Properties.Level.eq(2));
                final List<CityBean> dbAreaList = queryBuilder.list();

                // The result is posted through the inherited handler even when it is empty. With
                // isNeedHttp false, an empty list is delivered instead of a second fetch.
                if ((dbAreaList != null && dbAreaList.size() != 0) || !isNeedHttp) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dmListener != null) {
                                dmListener.onFinish(dbAreaList);
                            }
                        }
                    });
                } else {
                    //无二级城市数据,先拉取数据,然后在请求一次接口
                    incrementCity(new DMListener<String>() {
                        @Override
                        public void onFinish(String data) {
                            // The retry passes false, so each call fetches at most once. If the
                            // table already held rows of other levels, incrementCity sends no
                            // request and this retry returns the same empty list.
                            getAllAreaList(false, dmListener);
                        }

                        @Override
                        public void onError(String error) {
                            super.onError(error);
                            if (dmListener != null) {
                                dmListener.onError(error);
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * 根据查询关键字查询符合条件的城市
     *
     * @param key keyWord
     * @return CityBean List
     */

    public List<CityBean> searchAreaListForKey(String key) {

        // For example, the key "Bei" becomes "%bei%" and matches any of the five name or spelling
        // columns that contain it. This runs on the caller's thread, not the worker.
        String searchKey = "%" + key.toLowerCase() + "%";

        QueryBuilder<CityBean> queryBuilder = mDBManager.getDaoSession()
                .getCityBeanDao()
                .queryBuilder();

        queryBuilder.whereOr(CityBeanDao.Properties.Full_spell.like(searchKey),
                CityBeanDao.Properties.Short_spell.like(searchKey),
                CityBeanDao.Properties.Simple_spell.like(searchKey),
                CityBeanDao.Properties.Simple_name.like(searchKey),
                CityBeanDao.Properties.Full_name.like(searchKey));

        return queryBuilder.orderDesc(CityBeanDao.Properties.Full_spell).list();
    }


    /**
     * 获取本地缓存城市个数
     *
     * @return 城市个数
     */
    public Long fetchCityNum() {
        // Counts rows of every level, which is why incrementCity treats any stored row as a loaded
        // table.
        return mDBManager.getDaoSession().getCityBeanDao().queryBuilder().count();
    }

    /**
     * 根据parent_Id 查询从属于该id城市
     *
     * @param parentId 父id
     * @return CityBean List
     */
    public List<CityBean> searchAreaListForParentId(Long parentId) {
        QueryBuilder<CityBean> queryBuilder = mDBManager.getDaoSession()
                .getCityBeanDao()
                .queryBuilder();

        // Returns only the direct children of parentId, sorted by full spelling in descending
        // order, the same order as the keyword search.
        queryBuilder.where(CityBeanDao.Properties.Parent_id.eq(parentId));

        return queryBuilder.orderDesc(CityBeanDao.Properties.Full_spell).list();
    }

}
