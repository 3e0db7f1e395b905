/*
 * Keeps a local database copy of products in step with the server and sends product write
 * requests. After a successful add, update, delete, take-offline or cancel-offline request,
 * asyncFetchProductList runs. It asks the server for changes since a stored marker, writes
 * inserted and updated rows, deletes removed ids, and then stores the new marker and tells
 * observers on the main thread with sProductDataChange. The query methods read only from this
 * local copy, filter by vehicle category and status, and return the most recently updated first.
 */
package com.uu.leasingcar.product.model;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpCallBack;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.common.http.response.BasicIncrementResponse;
import com.uu.foundation.sp.SPUtils;
import com.uu.greendao.gen.ProductBeanDao;
import com.uu.leasingcar.common.common.manager.DataDBManager;
import com.uu.leasingcar.product.model.bean.ProductBean;
import com.uu.leasingcar.product.model.http.ProductAddRequest;
import com.uu.leasingcar.product.model.http.ProductCancelOffLineRequest;
import com.uu.leasingcar.product.model.http.ProductListRequest;
import com.uu.leasingcar.product.model.http.ProductOffLineRequest;
import com.uu.leasingcar.product.model.http.ProductPutRequest;
import com.uu.leasingcar.product.model.interfaces.ProductInterface;
import com.uu.leasingcar.product.utils.ProductUtils;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProductDataManager extends BaseManager {
    /**
     * Volatile so that the double-checked read outside the lock sees a fully built instance.
     */
    private static volatile ProductDataManager sInstance;
    private DataDBManager mDBManager;
    private SPUtils mSp;
    /**
     * clearInstance shuts this executor down, and asyncFetchProductList checks its shutdown state
     * to decide whether a response may still be written.
     */
    private ExecutorService mThread = Executors.newSingleThreadExecutor();

    /**
     * Double-checked lazy creation. mSp and the database are set before the instance is
     * published.
     */
    public static ProductDataManager getInstance() {
        if (null == sInstance) {
            synchronized (ProductDataManager.class) {
                if (null == sInstance) {
                    // If building the preferences store or the database throws, sInstance stays
                    // null and the next call tries again.
                    ProductDataManager instance = new ProductDataManager();
                    instance.mSp = new SPUtils(ProductUtils.moduleSpKey());
                    instance.initDataDB();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    /**
     * Drops the current instance, so the next getInstance call builds a new preferences store and
     * database manager. Callbacks already in flight still refer to the old instance, and once its
     * executor is shut down their successful sync responses are not written.
     */
    public static void clearInstance() {
        if (null != sInstance) {
            sInstance.mThread.shutdownNow();
            sInstance = null;
        }
    }

    private void initDataDB() {
        mDBManager = new DataDBManager(ProductUtils.sModuleKey, true);
    }

    ////////////////
    // 网络请求
    //////////////

    public void addProductRequest(Object data, final DMListener<String> listener) {
        // With a null listener this method sends nothing at all, while the other request methods
        // treat the listener as optional.
        if (listener != null) {
            ProductAddRequest request = new ProductAddRequest();
            request.setObject(data);
            HttpManager.post(request, new HttpCallBack<BasicResponse>() {
                @Override
                public void onResponse(BasicResponse basicResponse) {
                    if (basicResponse.isSuccess()) {
                        // The refresh is started but not awaited, so the listener hears of success
                        // before the new product reaches the local database.
                        asyncFetchProductList(null);
                        listener.onFinish("");
                    } else {
                        listener.onError(basicResponse.getMsg());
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
     * Sends the product data for this id. On success the listener is told at once while a refresh
     * runs, and only when that refresh reaches onFinish do observers get sProductDataChange
     * carrying this id. A failed refresh sends no id-specific notice.
     */
    public void putProductRequest(final Long id, Object data, final DMListener<String> listener) {
        ProductPutRequest request = new ProductPutRequest();
        request.setObject(data);
        request.id = id;
        HttpManager.putMap(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    asyncFetchProductList(new DMListener<String>() {
                        @Override
                        public void onFinish(String data) {
                            notifyAllOnMainThread(ProductInterface.sProductDataChange, id);
                        }
                    });
                    if (listener != null) {
                        listener.onFinish("");
                    }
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
     * Deletes by id using the same request type as updates, with only the id set, and follows the
     * same pattern: the listener is told at once, and the id is broadcast after the refresh
     * finishes.
     */
    public void delProductRequest(final Long id, final DMListener<String> listener) {
        ProductPutRequest request = new ProductPutRequest();
        request.id = id;
        HttpManager.delete(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse basicResponse) {
                if (basicResponse.isSuccess()) {
                    asyncFetchProductList(new DMListener<String>() {
                        @Override
                        public void onFinish(String data) {
                            notifyAllOnMainThread(ProductInterface.sProductDataChange, id);
                        }
                    });
                    if (listener != null) {
                        listener.onFinish("");
                    }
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
     * Incremental sync. The stored marker goes out as since, and the response lists updated,
     * inserted and deleted products together with a new marker. The listener, which may be null,
     * is told when the local database has been brought up to date, or is given the server or
     * transport error message.
     */
    public void asyncFetchProductList(final DMListener<String> listener) {
        ProductListRequest request = new ProductListRequest();
        request.since = getIncrement();
        HttpManager.get(request, new HttpCallBack<BasicResponse<BasicIncrementResponse<ProductBean>>>() {
            @Override
            public void onResponse(final BasicResponse<BasicIncrementResponse<ProductBean>> response) {
                if (response.isSuccess()) {
                    // On an instance whose executor was shut down, a successful response is
                    // dropped: nothing is written, no marker is saved and the listener is never
                    // called.
                    if (!mThread.isShutdown()) {
                        // Updates and inserts are merged into one batch because insert-or-replace
                        // handles both. The batch is then written in one transaction, and the
                        // deleted keys are removed in another.
                        List<ProductBean> beans = new ArrayList<>();
                        beans.addAll(response.getData().getUpdate());
                        beans.addAll(response.getData().getInsert());

                        for (ProductBean bean : beans) {
                            bean.saveDBPrepare();
                        }

                        // 存储增量
                        mDBManager.getDaoSession().getProductBeanDao().insertOrReplaceInTx(beans);
                        // 删除增量
                        mDBManager.getDaoSession().getProductBeanDao().deleteByKeyInTx(response.getData().getDelete());

                        // 如果有数据变更，触发通知
                        if (beans.size() > 0 || response.getData().getDelete().size() > 0) {
                            // Notifies and advances the marker only when something changed. For
                            // example, a response with no updates, no inserts and no deletes
                            // leaves the old marker, so the next request asks from the same point
                            // again. The notification carries 0L rather than a product id.
                            notifyAllOnMainThread(ProductInterface.sProductDataChange, 0L);
                            // The marker is saved after both database writes. If either write
                            // throws, the marker stays where it was and the same changes are
                            // fetched again on the next sync.
                            saveIncrement(response.getData().getSince()); // 保存完成后触发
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

    /////////////////
    // 增量操作
    ///////////////

    private String incrementKey() {
        // A fixed key inside this module's preferences store, so there is one sync marker per
        // store.
        return "ProductIdentifier";
    }

    private Long getIncrement() {
        // Read on every sync to fill the request's since value.
        return mSp.getLong(incrementKey());
    }

    private void saveIncrement(Long identifier) {
        mSp.putLong(incrementKey(), identifier);
    }

    ////////////////
    // 数据库操作
    //////////////

    public List<ProductBean> fetchAllProductBean() {
        return mDBManager.getDaoSession().getProductBeanDao().loadAll();
    }

    public ProductBean findProductBean(Long ProductId) {
        // greenDAO's load returns null when no row has this key.
        return mDBManager.getDaoSession().getProductBeanDao().load(ProductId);
    }

    /**
     * A null category gives a new empty list. Otherwise the category filter applies, and status
     * and online_status each add an exact-match condition only when non-null.
     */
    public List<ProductBean> fetchProductBean(Long categoryId, Integer status, Integer online_status) {
        List<ProductBean> beans;
        if (categoryId != null) {
            QueryBuilder<ProductBean> queryBuilder = mDBManager.getDaoSession().getProductBeanDao().queryBuilder();
            queryBuilderSetupForCategory(queryBuilder, categoryId);

            if (status != null) {
                queryBuilder.where(ProductBeanDao.Properties.Status.eq(status));
            }
            if (online_status != null) {
                queryBuilder.where(ProductBeanDao.Properties.Online_status.eq(online_status));
            }
            beans = queryBuilder.orderDesc(ProductBeanDao.Properties.Update_time).build().list();
        } else {
            beans = new ArrayList<>();
        }
        return beans;
    }

    public List<ProductBean> fetchUnSaleProductBean(Long categoryId) {
        List<ProductBean> beans;
        if (categoryId != null) {
            QueryBuilder<ProductBean> queryBuilder = mDBManager.getDaoSession().getProductBeanDao().queryBuilder();

            // Matches products waiting for audit, or products whose online status is the un-sale
            // value and whose status is not audit-failed. greenDAO joins this condition with the
            // category condition added next using AND.
            queryBuilder.whereOr(
                    ProductBeanDao.Properties.Status.eq(ProductUtils.sProduct_wait_audit),
                    queryBuilder.and(ProductBeanDao.Properties.Online_status.eq(ProductUtils.sProduct_online_unSale),
                            ProductBeanDao.Properties.Status.notEq(ProductUtils.sProduct_audit_fail)));

            queryBuilderSetupForCategory(queryBuilder, categoryId);

            beans = queryBuilder.orderDesc(ProductBeanDao.Properties.Update_time).build().list();
        } else {
            beans = new ArrayList<>();
        }
        return beans;
    }

    /**
     * A null category gives a new empty list. Otherwise it returns products in the category whose
     * online status is either on-sale or waiting to leave, newest update first.
     */
    public List<ProductBean> fetchOnSaleProductBean(Long categoryId) {
        List<ProductBean> beans;
        if (categoryId != null) {
            QueryBuilder<ProductBean> queryBuilder = mDBManager.getDaoSession().getProductBeanDao().queryBuilder();

            queryBuilderSetupForCategory(queryBuilder, categoryId);

            queryBuilder.whereOr(
                    ProductBeanDao.Properties.Online_status.eq(ProductUtils.sProduct_online_onSale),
                    ProductBeanDao.Properties.Online_status.eq(ProductUtils.sProduct_online_wait_leave)
            );
            beans = queryBuilder.orderDesc(ProductBeanDao.Properties.Update_time).build().list();
        } else {
            beans = new ArrayList<>();
        }
        return beans;
    }

    /**
     * A positive id matches that one category. Zero or a negative id matches every category id in
     * the vehicle category list. Callers must pass a non-null id, because the comparison unboxes
     * it.
     */
    private QueryBuilder queryBuilderSetupForCategory(QueryBuilder queryBuilder, Long categoryId) {
        if (categoryId > 0) {
            queryBuilder.where(ProductBeanDao.Properties.Bus_category_id.eq(categoryId));
        } else {
            // The id list is rebuilt from the vehicle store on each query, so it reflects whatever
            // categories that store holds at the time.
            List<VehicleCategoryBean> categoryBeans = VehicleDataManager.getInstance().fetchAllVehicleCategoryList();
            List<Long> categoryIds = new ArrayList<>();
            for (VehicleCategoryBean categoryBean : categoryBeans) {
                categoryIds.add(categoryBean.getId());
            }
            queryBuilder.where(ProductBeanDao.Properties.Bus_category_id.in(categoryIds));
        }
        return queryBuilder;
    }

    ////////////
    // 其他方法
    //////////
    public void asyncOffLineApply(final Long id, final DMListener<Boolean> listener) {
        // Asks for the product with this id to be taken offline. On success the listener gets true
        // before the refresh starts, and the refresh, started without a listener, sends only the
        // general change notice and only if rows changed.
        ProductOffLineRequest request = new ProductOffLineRequest();
        request.id = id;
        HttpManager.put(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse response) {
                if (response.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish(true);
                    }
                    asyncFetchProductList(null);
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

    public void asyncCancelOffLineApply(final Long id, final DMListener<Boolean> listener) {
        // Withdraws a pending offline request for this id, with the same success and refresh
        // handling as the offline request above.
        ProductCancelOffLineRequest request = new ProductCancelOffLineRequest();
        request.id = id;
        HttpManager.put(request, new HttpCallBack<BasicResponse>() {
            @Override
            public void onResponse(BasicResponse response) {
                if (response.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish(true);
                    }
                    asyncFetchProductList(null);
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
}
