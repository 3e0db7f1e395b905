/*
 * Builds one session over a database that owns a DAO for each of thirteen entity tables and hands
 * them out through getters. The constructor first copies each DAO's shared configuration from the
 * map and gives the copy an identity scope of the requested type. It then builds each DAO on its
 * copy with this session, and registers that DAO under its entity class so the base session can
 * route entity operations to it. clear() empties all of those identity scopes, and the getters
 * return the same DAO instances for the session's lifetime.
 */
package com.uu.greendao.gen;

import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.common.tags.model.db.TagBean;
import com.uu.leasingcar.driver.model.db.DriverBean;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.manager.model.bean.ManagerBean;
import com.uu.leasingcar.order.model.db.OrderDBModel;
import com.uu.leasingcar.order.model.db.OrderIntentBean;
import com.uu.leasingcar.peak.model.db.PeakDBModel;
import com.uu.leasingcar.product.model.bean.ProductBean;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.vehicle.model.db.VehicleBean;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration. Each copy holds the identity scope its DAO
     * uses, which is why clear() works through these fields rather than through the DAOs.
     */
    private final DaoConfig orderIntentBeanDaoConfig;
    private final DaoConfig orderDBModelDaoConfig;
    private final DaoConfig routeSpecDBModelDaoConfig;
    private final DaoConfig vehicleBeanDaoConfig;
    private final DaoConfig vehicleCategoryBeanDaoConfig;
    private final DaoConfig driverBeanDaoConfig;
    private final DaoConfig userDBModelDaoConfig;
    private final DaoConfig productBeanDaoConfig;
    private final DaoConfig managerBeanDaoConfig;
    private final DaoConfig cityBeanDaoConfig;
    private final DaoConfig tagBeanDaoConfig;
    private final DaoConfig peakDBModelDaoConfig;
    private final DaoConfig fleetBeanDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and never reassigned; all of them share
     * this session.
     */
    private final OrderIntentBeanDao orderIntentBeanDao;
    private final OrderDBModelDao orderDBModelDao;
    private final RouteSpecDBModelDao routeSpecDBModelDao;
    private final VehicleBeanDao vehicleBeanDao;
    private final VehicleCategoryBeanDao vehicleCategoryBeanDao;
    private final DriverBeanDao driverBeanDao;
    private final UserDBModelDao userDBModelDao;
    private final ProductBeanDao productBeanDao;
    private final ManagerBeanDao managerBeanDao;
    private final CityBeanDao cityBeanDao;
    private final TagBeanDao tagBeanDao;
    private final PeakDBModelDao peakDBModelDao;
    private final FleetBeanDao fleetBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class read below. A missing entry yields null,
     * and the clone() call then throws NullPointerException, so no session is built. The same type
     * is applied to all thirteen scopes.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores db in the base session before any DAO is built or registered.
        super(db);

        // Cloning gives this session its own config, so the identity scope set up on the next line
        // belongs to this session only and is not shared with other sessions built from the same
        // map.
        orderIntentBeanDaoConfig = daoConfigMap.get(OrderIntentBeanDao.class).clone();
        // With a session scope type, loaded entities are cached by key so repeated loads in this
        // session return the same object; with the none type nothing is cached.
        orderIntentBeanDaoConfig.initIdentityScope(type);

        orderDBModelDaoConfig = daoConfigMap.get(OrderDBModelDao.class).clone();
        orderDBModelDaoConfig.initIdentityScope(type);

        routeSpecDBModelDaoConfig = daoConfigMap.get(RouteSpecDBModelDao.class).clone();
        routeSpecDBModelDaoConfig.initIdentityScope(type);

        vehicleBeanDaoConfig = daoConfigMap.get(VehicleBeanDao.class).clone();
        vehicleBeanDaoConfig.initIdentityScope(type);

        vehicleCategoryBeanDaoConfig = daoConfigMap.get(VehicleCategoryBeanDao.class).clone();
        vehicleCategoryBeanDaoConfig.initIdentityScope(type);

        driverBeanDaoConfig = daoConfigMap.get(DriverBeanDao.class).clone();
        driverBeanDaoConfig.initIdentityScope(type);

        userDBModelDaoConfig = daoConfigMap.get(UserDBModelDao.class).clone();
        userDBModelDaoConfig.initIdentityScope(type);

        productBeanDaoConfig = daoConfigMap.get(ProductBeanDao.class).clone();
        productBeanDaoConfig.initIdentityScope(type);

        managerBeanDaoConfig = daoConfigMap.get(ManagerBeanDao.class).clone();
        managerBeanDaoConfig.initIdentityScope(type);

        cityBeanDaoConfig = daoConfigMap.get(CityBeanDao.class).clone();
        cityBeanDaoConfig.initIdentityScope(type);

        tagBeanDaoConfig = daoConfigMap.get(TagBeanDao.class).clone();
        tagBeanDaoConfig.initIdentityScope(type);

        peakDBModelDaoConfig = daoConfigMap.get(PeakDBModelDao.class).clone();
        peakDBModelDaoConfig.initIdentityScope(type);

        fleetBeanDaoConfig = daoConfigMap.get(FleetBeanDao.class).clone();
        fleetBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO takes
        // its config at construction.
        orderIntentBeanDao = new OrderIntentBeanDao(orderIntentBeanDaoConfig, this);
        orderDBModelDao = new OrderDBModelDao(orderDBModelDaoConfig, this);
        routeSpecDBModelDao = new RouteSpecDBModelDao(routeSpecDBModelDaoConfig, this);
        vehicleBeanDao = new VehicleBeanDao(vehicleBeanDaoConfig, this);
        vehicleCategoryBeanDao = new VehicleCategoryBeanDao(vehicleCategoryBeanDaoConfig, this);
        driverBeanDao = new DriverBeanDao(driverBeanDaoConfig, this);
        userDBModelDao = new UserDBModelDao(userDBModelDaoConfig, this);
        productBeanDao = new ProductBeanDao(productBeanDaoConfig, this);
        managerBeanDao = new ManagerBeanDao(managerBeanDaoConfig, this);
        cityBeanDao = new CityBeanDao(cityBeanDaoConfig, this);
        tagBeanDao = new TagBeanDao(tagBeanDaoConfig, this);
        peakDBModelDao = new PeakDBModelDao(peakDBModelDaoConfig, this);
        fleetBeanDao = new FleetBeanDao(fleetBeanDaoConfig, this);

        // Registration keys each DAO by entity class, which lets the base session's generic
        // operations find the DAO for a given object. An entity class not registered here has no
        // DAO in this session.
        registerDao(OrderIntentBean.class, orderIntentBeanDao);
        registerDao(OrderDBModel.class, orderDBModelDao);
        registerDao(RouteSpecDBModel.class, routeSpecDBModelDao);
        registerDao(VehicleBean.class, vehicleBeanDao);
        registerDao(VehicleCategoryBean.class, vehicleCategoryBeanDao);
        registerDao(DriverBean.class, driverBeanDao);
        registerDao(UserDBModel.class, userDBModelDao);
        registerDao(ProductBean.class, productBeanDao);
        registerDao(ManagerBean.class, managerBeanDao);
        registerDao(CityBean.class, cityBeanDao);
        registerDao(TagBean.class, tagBeanDao);
        registerDao(PeakDBModel.class, peakDBModelDao);
        registerDao(FleetBean.class, fleetBeanDao);
    }

    /**
     * Drops every cached entity from all thirteen identity scopes, so later loads read from the
     * database again. Rows in the database itself are untouched.
     */
    public void clear() {
        orderIntentBeanDaoConfig.clearIdentityScope();
        orderDBModelDaoConfig.clearIdentityScope();
        routeSpecDBModelDaoConfig.clearIdentityScope();
        vehicleBeanDaoConfig.clearIdentityScope();
        vehicleCategoryBeanDaoConfig.clearIdentityScope();
        driverBeanDaoConfig.clearIdentityScope();
        userDBModelDaoConfig.clearIdentityScope();
        productBeanDaoConfig.clearIdentityScope();
        managerBeanDaoConfig.clearIdentityScope();
        cityBeanDaoConfig.clearIdentityScope();
        tagBeanDaoConfig.clearIdentityScope();
        peakDBModelDaoConfig.clearIdentityScope();
        fleetBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor; every getter below does the same for its own
     * entity.
     */
    public OrderIntentBeanDao getOrderIntentBeanDao() {
        return orderIntentBeanDao;
    }

    public OrderDBModelDao getOrderDBModelDao() {
        return orderDBModelDao;
    }

    public RouteSpecDBModelDao getRouteSpecDBModelDao() {
        return routeSpecDBModelDao;
    }

    public VehicleBeanDao getVehicleBeanDao() {
        return vehicleBeanDao;
    }

    public VehicleCategoryBeanDao getVehicleCategoryBeanDao() {
        return vehicleCategoryBeanDao;
    }

    public DriverBeanDao getDriverBeanDao() {
        return driverBeanDao;
    }

    public UserDBModelDao getUserDBModelDao() {
        return userDBModelDao;
    }

    public ProductBeanDao getProductBeanDao() {
        return productBeanDao;
    }

    public ManagerBeanDao getManagerBeanDao() {
        return managerBeanDao;
    }

    public CityBeanDao getCityBeanDao() {
        return cityBeanDao;
    }

    public TagBeanDao getTagBeanDao() {
        return tagBeanDao;
    }

    public PeakDBModelDao getPeakDBModelDao() {
        return peakDBModelDao;
    }

    public FleetBeanDao getFleetBeanDao() {
        return fleetBeanDao;
    }

}
