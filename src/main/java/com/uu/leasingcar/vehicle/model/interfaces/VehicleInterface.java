/*
 * Listener contract for three change events: all vehicles, own vehicles and vehicle categories.
 * Each String constant spells the name of one of the three callback methods.
 */
package com.uu.leasingcar.vehicle.model.interfaces;

public interface VehicleInterface {

    String sVehicleDataChange = "onVehicleDataChange";
    String sVehicleDataChangeForSelf = "onVehicleDataChangeSelf";
    String sVehicleCategoryDataChange = "onVehicleCategoryDataChange";

    /**
     * 车辆数据发生变化的时候调用
     */
    void onVehicleDataChange();

    /**
     * 自有车辆发生变化的时候调用
     */
    void onVehicleDataChangeSelf();

    /**
     * 车辆类型发生变化的时候调用
     */
    void onVehicleCategoryDataChange();
}
