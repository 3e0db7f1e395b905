/*
 * Coordinates app-wide data and push setup around login state. setup registers this manager as
 * push and login listener, then refreshes shared city and tag data and, when a user is logged in,
 * starts every per-account list fetch. On login it repeats that refresh and registers push tags
 * built from the user's vendor, role, uid, city and fleet districts. On logout it clears the
 * per-account managers and push tags, then listens for login again. Each push message with a type
 * refetches the matching list or clears cached user info, then marks message data as changed.
 */
package com.uu.leasingcar.application;

import android.text.TextUtils;

import com.uu.foundation.common.Constant;
import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.login.compat.AccountCompat;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.push.PushManager;
import com.uu.leasingcar.common.push.model.interfaces.PushMessageInterfaces;
import com.uu.leasingcar.common.push.utils.PushConstant;
import com.uu.leasingcar.common.tags.model.TagDataManager;
import com.uu.leasingcar.driver.model.DriverDataManager;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.login.model.LoginDataManager;
import com.uu.leasingcar.login.utils.LoginStatusListener;
import com.uu.leasingcar.manager.model.ManagerDataManager;
import com.uu.leasingcar.manager.model.bean.ManagerBean;
import com.uu.leasingcar.message.model.MessageDataManager;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.peak.model.PeakDataManager;
import com.uu.leasingcar.product.model.ProductDataManager;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserUtils;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppManager extends BaseManager implements LoginStatusListener ,PushMessageInterfaces{
    /**
     * Single shared instance, created on the first getInstance call and never reset by
     * clearInstance.
     */
    private static AppManager appManager;

    private AppManager() {

    }

    public static AppManager getInstance() {
        if (appManager == null) {
            synchronized (AppManager.class) {
                appManager = new AppManager();
            }
        }
        return appManager;
    }

    public static void clearInstance() {
    }
    //初始化
    @Override
    public void setup() {
        // Listeners are registered before initData, so the login and push callbacks are in place
        // before the first fetches start.
        super.setup();
        initListener();
        initData();
    }

    //初始化监听
    private void initListener() {
        initCommonListener();
        initPrivateListener();
    }

    //初始化业务公共监听
    private void initCommonListener(){

        //push监听
        PushManager.getInstance().register(this);

    }

    //初始化业务私有监听
    private void initPrivateListener() {
        //登陆监听
        LoginDataManager.getInstance().register(this);
    }

    //清空本地数据
    private void clearPrivateInstance(){
        // Clears every per-account data manager, including the login manager, which is why
        // logoutSuccess registers the login listener again afterwards. City and tag managers are
        // not cleared because commonIncrement fetches them for logged-out users too.
        LoginDataManager.clearInstance();
        DriverDataManager.clearInstance();
        FleetDataManager.clearInstance();
        ManagerDataManager.clearInstance();
        UserDataManager.clearInstance();
        VehicleDataManager.clearInstance();
        OrderDataManager.clearInstance();
        ProductDataManager.clearInstance();
        RouteDataManager.clearInstance();
        PeakDataManager.clearInstance();
    }

    //初始化数据
    private void initData() {
        // Push registration runs before increment here, while loginSuccess runs them in the
        // reverse order; both fetch asynchronously, so neither order waits on the other.
        checkAndUpdateData();
        registerPushIfNeed();
        increment();
        // Sets the file-select authority string that foundation code reads from Constant.Config.
        Constant.Config.sFileAuthorities = "com.uu.foundation.file_select.server";
    }

    //根据需要再注册push
    private void registerPushIfNeed(){

        // The device token is registered whether or not a user is logged in; only the tags below
        // need a user.
        PushManager.getInstance().registerPushForDeviceToken(UUApplication.getInstance().getApplicationContext());

        boolean isLogin = LoginDataManager.getInstance().isLogin();
        if (isLogin){
            //注册push tag
            Long uid = LoginDataManager.getInstance().getLoginUid();
            // Tags are built only after user info arrives. Example: vendor 12, role 3, id 45, city
            // 110 gives "vendor_12", "role_3", "1", "uid_45" and "vendorCityId_110", plus any
            // "cityId_" tags from the user's fleets. A null result registers no tags.
            UserDataManager.getInstance().asyncFetchUserInfo(uid, new DMListener<UserDBModel>() {
                @Override
                public void onFinish(UserDBModel data) {
                    if (data != null){
                        String vendor_id = "vendor_" + data.getVendor_id();
                        String role_id = "role_" + data.getRole_id();
                        String platform = "1";
                        String uid_id = "uid_" + data.getId();
                        String vendorCityId   = "vendorCityId_" + data.getCity_id();
                        Set<String> set = new HashSet<String>();
                        set.add(vendor_id);
                        set.add(role_id);
                        set.add(platform);
                        set.add(uid_id);
                        set.add(vendorCityId);
                        // Null when the user has no cached manager record, in which case only the
                        // five base tags are sent.
                        Set<String> fleetCity = fleetCityForUid(data.getId());
                        if (fleetCity != null){
                            set.addAll(fleetCity);
                        }
                        // Because the tags are held in a HashSet, a district shared by two fleets
                        // is sent only once.
                        PushManager.getInstance().registerPushTags(UUApplication.getInstance().getApplicationContext(),set);
                    }
                }
            });
        }

    }

    /**
     * Finds the manager record for uid, splits its comma-separated motorcade ids, and for each
     * fleet found in the cache adds "cityId_" plus each of its district ids. Example:
     * motorcade_ids "7,9", where fleet 7 has district_ids "310,320" and fleet 9 is not cached,
     * gives {cityId_310, cityId_320}. Returns null without a manager record, otherwise a possibly
     * empty set.
     */
    private Set<String> fleetCityForUid(Long uid){
        ManagerBean bean = ManagerDataManager.getInstance().findManagerBean(uid);
        if (bean != null){
            String[] ids = bean.getMotorcade_ids().split(",");
            Set<String> districtIds = null;
            if (ids != null){
                districtIds = new HashSet<>();
                for (String id: ids){
                    if (!TextUtils.isEmpty(id)){
                        // Long.valueOf throws on a non-numeric id; a fleet missing from the cache,
                        // e.g. before the fleet list is fetched, adds no tags.
                        FleetBean fleetBean =   FleetDataManager.getInstance().findFleetBean(Long.valueOf(id));
                        if (fleetBean != null && !TextUtils.isEmpty(fleetBean.getDistrict_ids())){
                            String[] districtId_strings = fleetBean.getDistrict_ids().split(",");
                            for (String str: districtId_strings){
                                districtIds.add("cityId_"+str);
                            }

                        }
                    }
                }
            }
            return districtIds;
        }else{
            return null;
        }
    }

    private void unRegisterPush(){
        PushManager.getInstance().clearPushTag(UUApplication.getInstance().getApplicationContext());
    }

    private void checkAndUpdateData() {

    }

    //数据增量更新，按各自情况更新
    private void  increment(){
        // Shared city and tag data are always refreshed; per-account lists are fetched only when
        // logged in.
        commonIncrement();
        boolean isLogin = LoginDataManager.getInstance().isLogin();
        if (isLogin){
            privateIncrement();
        }
    }

    private void commonIncrement(){
        // Null listeners mean nothing here waits for these fetches to finish.
        CityDataManager.getInstance().incrementCity(null);
        TagDataManager.getInstance().incrementTag(null);
    }

    private void privateIncrement(){
        DriverDataManager.getInstance().asyncFetchDriverList(null);
        FleetDataManager.getInstance().asyncFetchFleetList(null);
        VehicleDataManager.getInstance().asyncFetchVehicleList(null);
        VehicleDataManager.getInstance().asyncFetchVehicleCategoryList(null);
        ManagerDataManager.getInstance().asyncFetchManagerList(null);
        OrderDataManager.getInstance().asyncFetchOrderList(false,null);
        ProductDataManager.getInstance().asyncFetchProductList(null);
        RouteDataManager.getInstance().asyncFetchRouteList(null);
        PeakDataManager.getInstance().asyncFetchPeakList(null);
    }

    @Override
    public void loginSuccess() {
        // Refreshes the new user's lists before registering that user's push tags.
        increment();
        registerPushIfNeed();
    }

    @Override
    public void logoutSuccess() {
        // LoginDataManager.clearInstance runs inside clearPrivateInstance, so the listener is
        // registered again on whatever instance getInstance returns afterwards.
        clearPrivateInstance();
        unRegisterPush();
        initPrivateListener();  //重新注册登录监听
    }

    @Override
    public void receiveMessage(String jsonString) {
        // The type is read from "message_type", falling back to "type". A message with neither key
        // is ignored entirely, including the message-data notice at the end.
        Map<String,Object>map = JSONUtils.fromJson(jsonString,Map.class);
        Object typeObject = map.get("message_type");
        if (typeObject == null){
            typeObject = map.get("type");
        }
        if (typeObject != null){
            // Converted through Long to Integer so it can be compared with the PushConstant values
            // by equals.
            Integer type = LongUtils.typeObjectToLong(typeObject).intValue();
            if (PushConstant.sPushMessageType_token_invalid.equals(type)){
                AccountCompat.getInstance().showPromptDialog("当前账号在其它的移动设备上登录，如非本人操作，请注意账号信息安全");
            }else if(PushConstant.sPushMessageType_vendor_status_change.equals(type) || PushConstant.sPushMessageType_vendor_money_change.equals(type)
                    || PushConstant.sPushMessageType_vendor_status_fail.equals(type) || PushConstant.sPushMessageType_vendor_status_pass.equals(type)
                    || PushConstant.sPushMessageType_user_set_change.equals(type)){
                //账户被锁或者变更时和企业身份认证状态变更时，都重新获取用户信息
                UserDataManager.getInstance().clearCacheForUid(UserUtils.currentUid());
            }else if(PushConstant.sPushMessageType_order_status_change.equals(type)){
                OrderDataManager.getInstance().asyncFetchOrderList(false,null);
            }else if(PushConstant.sPushMessageType_vehicle_status_change.equals(type)){
                VehicleDataManager.getInstance().asyncFetchVehicleList(null);
            }else if(PushConstant.sPushMessageType_fleet_status_change.equals(type)){
                FleetDataManager.getInstance().asyncFetchFleetList(null);
            }else if(PushConstant.sPushMessageType_driver_status_change.equals(type)){
                DriverDataManager.getInstance().asyncFetchDriverList(null);
            }else if(PushConstant.sPushMessageType_manager_status_change.equals(type)){
                // Refetches the manager list, then the current user's info, and compares the role
                // from user info with the role on the refreshed manager record. Example: user role
                // 2 against manager role 3 shows the prompt; equal roles or no manager record show
                // nothing.
                ManagerDataManager.getInstance().asyncFetchManagerList(new DMListener<String>() {
                    @Override
                    public void onFinish(String data) {
                        UserDataManager.getInstance().asyncFetchUserInfo(UserUtils.currentUid(), new DMListener<UserDBModel>() {
                            @Override
                            public void onFinish(UserDBModel data) {
                                if (data == null) {
                                    return;
                                }
                                Long role = data.getRole_id();
                                ManagerBean bean = ManagerDataManager.getInstance().findManagerBean(data.getId());
                                // longValue autoboxes to Long for equals, so the roles are
                                // compared by value rather than by reference.
                                if (bean != null && !role.equals(bean.getRole_id().longValue())){
                                    AccountCompat.getInstance().showPromptDialog("您的管理权限已发生变化，请重现登录！");
                                }
                            }
                        });
                    }
                });
            }else if(PushConstant.sPushMessageType_order_intent_add.equals(type)){
                //意向订单不单独刷新

            }else if(PushConstant.sPushMessageType_product_status_change.equals(type)){
                ProductDataManager.getInstance().asyncFetchProductList(null);
            }
            // Runs for every typed message, including the intent-order type and any type not
            // matched above.
            MessageDataManager.getInstance().messageDataNeedChange();
        }
    }

}
