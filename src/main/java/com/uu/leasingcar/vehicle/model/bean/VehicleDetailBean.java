/*
 * Plain holder for one vehicle's details: identity, type and fleet with their display names,
 * review status, remark and document fields. It has only getters and setters and no logic.
 */
package com.uu.leasingcar.vehicle.model.bean;

public class VehicleDetailBean {
    private Long id;
    /**
     * Held as Integer, while the category lookups in VehicleDataManager take a Long id, so convert
     * it before passing it there.
     */
    private Integer car_type;
    private Integer is_self;
    private String car_type_name;
    private Long motorcade_id;
    private String motorcade_name;
    private Long update_time;

    private String car_num;
    /**
     * A boxed value that may be null, so compare it with equals or intValue rather than ==.
     */
    private Integer status;//车辆审核状态 1 待审核 2 审核成功 3 审核失败

    public String getCar_type_name() {
        return car_type_name;
    }

    public void setCar_type_name(String car_type_name) {
        this.car_type_name = car_type_name;
    }

    public String getMotorcade_name() {
        return motorcade_name;
    }

    public void setMotorcade_name(String motorcade_name) {
        this.motorcade_name = motorcade_name;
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

    /**
     * Declared below the accessors that use them; field order has no effect on access in Java.
     */
    private String vehicle_license;//车辆行驶证
    private String vehicle_license_deputy;//副卡
    private String insurance;//保险卡
    private String transport_license;//车辆营运证
    private String remark;//审核失败或成功的原因

    /**
     * Every getter returns the stored reference as is, so any field never set comes back null.
     */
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

    public Integer getIs_self() {
        return is_self;
    }

    public void setIs_self(Integer is_self) {
        this.is_self = is_self;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
