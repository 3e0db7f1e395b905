/*
 * Keeps a local database copy of the evaluation tags in step with the server and serves reads from
 * it. incrementTag sends the last stored sync point, applies the returned inserts, updates and
 * deletes on a single-thread executor, then posts back to the manager's handler to store the new
 * sync point and notify the caller. getAllTagList reads the whole tag table on that same executor
 * and, when the table is empty, runs one sync before reading again. Because every database write
 * from a sync and every list read goes through the one executor, they run in the order they were
 * submitted. The singleton owns the database, the preferences and the executor, and clearInstance
 * releases all three.
 */
package com.uu.leasingcar.common.tags.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.common.tags.model.db.TagBean;
import com.uu.leasingcar.common.tags.model.http.TagIncrementRequest;
import com.uu.leasingcar.common.tags.utils.TagUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.greendao.query.QueryBuilder;

public class TagDataManager extends BaseManager {

    private static volatile TagDataManager sInstance;
    private DataDBManager mDBManager;
    private SPUtils mSp;
    /**
     * One worker thread, so a sync's write task and a later read task never run at the same time,
     * and the read sees the written rows.
     */
    private ExecutorService tagThread;


    /**
     * Only getInstance sets mSp and mDBManager; an instance built directly with this constructor
     * has both still null.
     */
    public TagDataManager() {
        tagThread = Executors.newSingleThreadExecutor();
    }

    /**
     * Double-checked lazy singleton. The field is volatile, and the instance is assigned only after
     * preferences and database are set up.
     */
    public static TagDataManager getInstance(){
        if (sInstance == null) {
            synchronized (TagDataManager.class) {
                if (sInstance == null) {
                    TagDataManager instance = new TagDataManager();
                    instance.mSp = new SPUtils(TagUtils.sModuleSpKey);
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * Closes the database, shuts the old executor down and drops the singleton; the next
     * getInstance builds a fresh one.
     */
    public static void clearInstance() {
        if (sInstance != null) {
            sInstance.mDBManager.close();
            // shutdownNow discards queued tasks, so a pending sync or read never reaches its
            // listener once the instance is cleared.
            sInstance.tagThread.shutdownNow();
            sInstance = null;
        }
    }
    private void initDataDB() {
        mDBManager = new DataDBManager(TagUtils.sModuleKey);
    }


    /**
     * Pulls tag changes since the stored sync point. On success the listener's onFinish gets null;
     * a server error or a network failure goes to onError with a message.
     */
    public void incrementTag(final DMListener<String> callBack) {
        TagIncrementRequest request = new TagIncrementRequest();
        request.since = fetchIncrement();

        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<TagBean>>>() {
            @Override
            public void onResponse(final BasicResponse<BasicIncrementResponse<TagBean>> response) {
                if (response.isSuccess()) {
                    // If the executor was shut down by clearInstance, the response is dropped:
                    // nothing is written, the sync point stays the same and the callback is never
                    // called.
                    if (!tagThread.isShutdown()) {
                        tagThread.submit(new Runnable() {
                            @Override
                            public void run() {
                                // Inserts, then updates, then deletes; an id listed both in the
                                // insert list and in the delete list ends up deleted.
                                // insertOrReplace lets the same batch be applied again without
                                // duplicate rows.
                                insertOrReplace(response.getData().getInsert());
                                insertOrReplace(response.getData().getUpdate());
                                delete(response.getData().getDelete());
                                // The sync point is stored only after all three writes finish, so
                                // if the process dies before this, the next sync sends the old
                                // value and replays the batch harmlessly.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveIncrement(response.getData().getSince());
                                        if (callBack != null) {
                                            callBack.onFinish(null);
                                        }

                                    }
                                });
                            }
                        });
                    }
                } else {
                    // A server-reported failure leaves both the database and the stored sync point
                    // unchanged.
                    if (callBack != null) {
                        callBack.onError(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (callBack != null) {
                    // A transport failure goes through errorTransform first, and the listener gets
                    // that result's message.
                    callBack.onError(errorTransform(e).getMessage());
                }
            }
        });
    }

    /**
     * Reads the same preference key that saveIncrement writes; the value is the one the server
     * returned in the last successful sync.
     */
    private Long fetchIncrement() {
        return mSp.getLong("TagIncrement");
    }

    private void saveIncrement(Long date) {
        mSp.putLong("TagIncrement", date);
    }

    /**
     * Each list is written in one transaction, and a row whose key already exists is overwritten.
     */
    private void insertOrReplace(List<TagBean> tags) {
        mDBManager.getDaoSession().getTagBeanDao().insertOrReplaceInTx(tags);
    }

    private void delete(List<Long> ids) {
        // A null delete list means there is nothing to remove.
        if (ids != null) {
            mDBManager.getDaoSession().getTagBeanDao().deleteByKeyInTx(ids);
        }
    }


    /**
     * Runs on the caller's thread, not the executor; greenDAO's load returns null when no row has
     * this key.
     */
    public TagBean findTag(Long id) {
        return mDBManager.getDaoSession().getTagBeanDao().load(id);
    }



    /**
     * DM:
     * 1.用户业务数据获取：
     * 2.用户业务数据保存。
     * 3.用户业务数据改变
     * <p>
     * 默认调用一次：{http:true -> 若本地无任何数据 -> 调用网络增量后调用：http:false} -> 请求数据中 -> 请求成功：返回数据，并保存到本地
     * http:false -> 直接从本地数据库拉去业务数据，并返回模块
     *
     * @param dmListener
     */
    public void getAllTagList(DMListener<List<TagBean>> dmListener) {

        // Allows one network sync when the local table is empty.
        getAllTagList(true, dmListener);
    }

    /**
     * Returns every stored tag. When the table is empty and isNeedHttp is true, it runs one sync
     * and then reads again with isNeedHttp false. That second pass returns whatever is stored,
     * even an empty list, so it cannot loop. If the sync fails, the listener gets its error.
     */
    public void getAllTagList(final boolean isNeedHttp, final DMListener<List<TagBean>> dmListener) {

        // The read is queued on the executor, so it runs after any sync writes submitted before
        // it.
        tagThread.submit(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<TagBean> queryBuilder = mDBManager.getDaoSession().getTagBeanDao().queryBuilder();
                queryBuilder.build();
                final List<TagBean> dbTagList = queryBuilder.list();


                // && binds tighter than ||, so this is (list non-empty) or (no network allowed).
                // An empty table with isNeedHttp true takes the else branch; an empty table with
                // isNeedHttp false returns the empty list.
                if (dbTagList != null && dbTagList.size() != 0 || !isNeedHttp) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dmListener != null) {
                                dmListener.onFinish(dbTagList);
                            }
                        }
                    });

                } else {
                    // This call is made from the executor thread. Its write task is queued behind
                    // the current one, and onFinish comes on the handler only after those writes.
                    incrementTag(new DMListener<String>() {
                        @Override
                        public void onFinish(String data) {
                            // Passes false, so this second read returns whatever is stored and
                            // never starts another sync.
                            getAllTagList(false, dmListener);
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



}
