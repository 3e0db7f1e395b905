/*
 * Keeps a local database copy of the route list in step with the server and tells registered
 * RouteInterface listeners when it changes. asyncFetchRouteList asks only for changes since a
 * cursor stored in shared preferences, writes them to the database and then advances the cursor.
 * The add, update and delete requests each start such a sync after the server accepts them.
 * Screens therefore read results from the database through fetchRouteForType and findRouteBean
 * rather than from the responses. One instance is shared until clearInstance drops it.
 */
package com.uu.leasingcar.route.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.greendao.gen.RouteSpecDBModelDao;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;
import com.uu.leasingcar.route.model.request.RouteAddRequest;
import com.uu.leasingcar.route.model.request.RouteListRequest;
import com.uu.leasingcar.route.model.request.RoutePutRequest;
import com.uu.leasingcar.route.utils.RouteUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class RouteDataManager extends BaseManager{

    private static volatile RouteDataManager sInstance = null;

    /**
     * Its shutdown state is checked before each sync response is written, and clearInstance shuts
     * it down.
     */
    private ExecutorService mThread =  Executors.newSingleThreadExecutor();
    private SPUtils mSp;
    private DataDBManager mDBManager;

    /**
     * Double-checked lazy creation; the SP store and database are set up before the instance is
     * published.
     */
    public static RouteDataManager getInstance() {
        if (sInstance == null) {
            synchronized (RouteDataManager.class) {
                if (sInstance == null) {
                    RouteDataManager instance = new RouteDataManager();
                    instance.mSp = new SPUtils(RouteUtils.moduleSpKey());
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * After this, sync responses for the old instance are ignored: nothing is written and their
     * listeners are not called. The next getInstance builds a fresh instance.
     */
    public static void clearInstance() {
        if (sInstance!=null){
            sInstance.mThread.shutdownNow();
            sInstance = null;
        }
    }

    private void initDataDB(){
        mDBManager = new DataDBManager(RouteUtils.sModuleKey,true);
    }

    public void addRouteRequest(Object bean, final DMListener<String> listener) {
        // With a null listener no request is sent at all.
        if (listener!=null) {
            RouteAddRequest request = new RouteAddRequest();
            request.setObject(bean);
            HttpManager.post(request, new HttpCallBack<BasicResponse<Object>>() {
                @Override
                public void onResponse(BasicResponse<Object> response) {
                    if (response.isSuccess()) {
                        // The caller hears of success before the resync starts, so the new route
                        // may not yet be in the database.
                        listener.onFinish("");
                        RouteDataManager.this.asyncFetchRouteList(null);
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

    public void putRouteRequest(Long id, Object bean, final DMListener<String> listener) {
        RoutePutRequest request = new RoutePutRequest();
        request.setObject(bean);
        request.id = id;
        HttpManager.putMap(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if(basicResponse.isSuccess()){
                    if(listener!=null){
                        // Here the listener is optional and the request is always sent; success is
                        // again reported before the resync.
                        listener.onFinish("");
                    }
                    RouteDataManager.this.asyncFetchRouteList(null);
                }else{
                    if(listener!=null){
                        listener.onError(basicResponse.getMsg());
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if(listener!=null){
                    listener.onError(errorTransform( e).getMessage());
                }
            }
        });
    }

    public void delRouteRequest(Long id, final DMListener<String> listener) {
        RoutePutRequest request = new RoutePutRequest();
        request.id = id;
        HttpManager.delete(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if(basicResponse.isSuccess()){
                    // Success is reported only after the resync ends, so the deleted route is
                    // already gone locally. A failed resync still reports success, since the
                    // delete itself went through.
                    RouteDataManager.this.asyncFetchRouteList(new DMListener<Boolean>(){
                        @Override
                        public void onFinish(Boolean data) {
                            if(listener!=null){
                                listener.onFinish("");
                            }
                        }

                        @Override
                        public void onError(String error) {
                            super.onError(error);
                            if(listener!=null){
                                listener.onFinish("");
                            }
                        }
                    });
                }else{
                    if(listener!=null){
                        listener.onError(basicResponse.getMsg());
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if(listener!=null){
                    listener.onError(errorTransform( e).getMessage());
                }
            }
        });
    }

    public void asyncFetchRouteList(final DMListener<Boolean> listener) {
        RouteListRequest request = new RouteListRequest();
        // The stored cursor makes the server send only the rows changed since the last sync that
        // changed something.
        request.since = getIncrement();
        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<RouteSpecDBModel>>>() {
            @Override
            public void onResponse( BasicResponse<BasicIncrementResponse<RouteSpecDBModel>> response) {
                if (response.isSuccess()) {
                    // Once clearInstance has run, the response is dropped and the listener never
                    // hears back.
                    if (!mThread.isShutdown()) {

                        // Updated and inserted rows are written the same way, by insert-or-replace
                        // on their key, in one transaction; deleted ids are removed in a second
                        // transaction.
                        List<RouteSpecDBModel> list = new ArrayList<>();
                        list.addAll(response.getData().getUpdate());
                        list.addAll(response.getData().getInsert());
                        mDBManager.getDaoSession().getRouteSpecDBModelDao().insertOrReplaceInTx(list);
                        mDBManager.getDaoSession().getRouteSpecDBModelDao().deleteByKeyInTx(response.getData().getDelete());
                        // The cursor moves only when something changed. For example, with the
                        // cursor at 100, a reply with two updates, one insert and no deletes
                        // writes three rows, notifies listeners and stores the reply's since
                        // value. An empty reply leaves 100 in place and notifies no one.
                        if(list.size()>0||response.getData().getDelete().size()>0){
                            RouteDataManager.this.notifyAllOnMainThread(RouteInterface.sRouteDataChange);
                            RouteDataManager.this.saveIncrement(response.getData().getSince());
                        }
                        // The listener gets true whether or not any rows changed.
                        if(listener!=null){
                            listener.onFinish(true);
                        }
                    }
                } else {
                    if(listener!=null){
                        listener.onError(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if(listener!=null){
                    // Transport failures go through errorTransform, and its message is what
                    // callers see.
                    listener.onError(errorTransform( e).getMessage());
                }
            }
        });
    }

    /**
     * Preference key holding the sync cursor; changing it makes the next sync start from whatever
     * getLong returns for a missing key.
     */
    private String incrementKey() {
        return "RouteIdentifier";
    }

    //获取最新更新点
    private Long getIncrement() {
        return mSp.getLong(incrementKey());
    }

    //设置最新更新点
    private void saveIncrement(Long identifier) {
        mSp.putLong(incrementKey(), identifier);
    }
    public List<RouteSpecDBModel> fetchRouteForType(int type){
        // Newest update_time first.
        return mDBManager.getDaoSession().getRouteSpecDBModelDao().queryBuilder().
                where(RouteSpecDBModelDao.Properties.Type.eq(type)).
                orderDesc(RouteSpecDBModelDao.Properties.Update_time).
                build().list();
    }

    public RouteSpecDBModel findRouteBean(Long routeId){
        // greenDAO's load returns null when no row has this key, which RouteDetailFragment treats
        // as a deleted route.
        return mDBManager.getDaoSession().getRouteSpecDBModelDao().load(routeId);
    }

}
