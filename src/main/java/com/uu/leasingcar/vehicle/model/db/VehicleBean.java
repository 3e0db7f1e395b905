/*
 * Holds one vehicle record as a Serializable bean with boxed fields, so any value can be null. It
 * is filled in one of three ways: the all-fields constructor, the no-argument constructor plus
 * setters, or toBean, which copies the current row of an Android Cursor using fixed column names.
 * Remark is the one field toBean does not read.
 */
package com.uu.leasingcar.vehicle.model.db;

import android.database.Cursor;

import java.io.Serializable;

public class VehicleBean implements Serializable{
    /**
     * Fixed stream version: instances serialized with this value can be read back only while it
     * stays the same, so change it only when old serialized data should stop loading.
     */
    static final long serialVersionUID=42L;
    private Long id;
    private Integer car_type;
    private Integer is_self ;
    private Long motorcade_id ;
    private Long update_time ;
    private String car_num ;
    private String vehicle_license;
    private String vehicle_license_deputy;
    private String insurance;
    private String transport_license ;
    private Integer status ;

    /**
     * Takes every field in declaration order with remark last, even though the remark field is
     * declared further down the class.
     */
    public VehicleBean(Long id, Integer car_type, Integer is_self, Long motorcade_id, Long update_time, String car_num, String vehicle_license, String vehicle_license_deputy, String insurance, String transport_license, Integer status, String remark) {
        this.id = id;
        this.car_type = car_type;
        this.is_self = is_self;
        this.motorcade_id = motorcade_id;
        this.update_time = update_time;
        this.car_num = car_num;
        this.vehicle_license = vehicle_license;
        this.vehicle_license_deputy = vehicle_license_deputy;
        this.insurance = insurance;
        this.transport_license = transport_license;
        this.status = status;
        this.remark = remark;
    }

    public VehicleBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCar_type() {
        return car_type;
    }

    public void setCar_type(Integer car_type) {
        this.car_type = car_type;
    }

    public Long getMotorcade_id() {
        return motorcade_id;
    }

    public void setMotorcade_id(Long motorcade_id) {
        this.motorcade_id = motorcade_id;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getVehicle_license() {
        return vehicle_license;
    }

    public void setVehicle_license(String vehicle_license) {
        this.vehicle_license = vehicle_license;
    }

    public String getVehicle_license_deputy() {
        return vehicle_license_deputy;
    }

    public void setVehicle_license_deputy(String vehicle_license_deputy) {
        this.vehicle_license_deputy = vehicle_license_deputy;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getTransport_license() {
        return transport_license;
    }

    public void setTransport_license(String transport_license) {
        this.transport_license = transport_license;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIs_self() {
        return is_self;
    }

    public void setIs_self(Integer is_self) {
        this.is_self = is_self;
    }

    /**
     * Reads the row the cursor currently points to, so the caller must move it to a valid row
     * first. Each column is found by name, with _id for id and upper-case names for the rest.
     */
    public static VehicleBean toBean(Cursor cursor)
    {
        VehicleBean info = null;
        try {
            info = new VehicleBean();
            info.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            info.setCar_type(cursor.getInt(cursor.getColumnIndex("CAR_TYPE")));
            info.setIs_self(cursor.getInt(cursor.getColumnIndex("IS_SELF")));
            info.setMotorcade_id(cursor.getLong(cursor.getColumnIndex("MOTORCADE_ID")));
            info.setUpdate_time(cursor.getLong(cursor.getColumnIndex("UPDATE_TIME")));
            info.setCar_num(cursor.getString(cursor.getColumnIndex("CAR_NUM")));
            info.setVehicle_license(cursor.getString(cursor.getColumnIndex("VEHICLE_LICENSE")));
            info.setVehicle_license_deputy(cursor.getString(cursor.getColumnIndex("VEHICLE_LICENSE_DEPUTY")));
            info.setInsurance(cursor.getString(cursor.getColumnIndex("INSURANCE")));
            info.setTransport_license(cursor.getString(cursor.getColumnIndex("TRANSPORT_LICENSE")));
            info.setStatus(cursor.getInt(cursor.getColumnIndex("STATUS")));
        }catch (Exception e){
            // Any exception raised while reading is only printed. The bean created first is still
            // returned, holding the fields set before the failure and null in the rest, so this
            // method does not return null.
            e.printStackTrace();
        }
        return  info;
    }

    /**
     * Set only by the full constructor or setRemark; a bean built by toBean keeps it null.
     */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
