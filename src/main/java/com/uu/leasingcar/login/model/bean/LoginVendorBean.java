/*
 * Holds one vendor's details as a plain object with no logic. The ids, type and status are boxed
 * numbers, and the company, contact, address, remark, licence and ID card fields are strings.
 * Every getter returns the field as stored, so any of them may be null.
 */
package com.uu.leasingcar.login.model.bean;

public class LoginVendorBean {

    private Long id;
    /**
     * vendor_type and status are Integers with no meaning fixed in this class. An absent value
     * stays null rather than 0, so a caller must check before unboxing.
     */
    private Integer vendor_type;
    private Integer status;
    /**
     * city_id and city_name are separate fields. Nothing here keeps the name matched to the id.
     */
    private Long city_id;
    private String city_name;
    private String company;
    private String name;
    private String mobile;
    private String address;
    /**
     * Free text, carried as given with no length or content checks.
     */
    private String remark;
    /**
     * The licence and card fields are plain strings. This class does not check their format or
     * whether they are empty.
     */
    private String business_license;
    private String id_card_front;
    private String id_card_back;
    private String transportation_license;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVendor_type() {
        return vendor_type;
    }

    public void setVendor_type(Integer vendor_type) {
        this.vendor_type = vendor_type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCity_id() {
        return city_id;
    }

    public void setCity_id(Long city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getId_card_back() {
        return id_card_back;
    }

    public void setId_card_back(String id_card_back) {
        this.id_card_back = id_card_back;
    }

    public String getTransportation_license() {
        return transportation_license;
    }

    public void setTransportation_license(String transportation_license) {
        this.transportation_license = transportation_license;
    }
}
