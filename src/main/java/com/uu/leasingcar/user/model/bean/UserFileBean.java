/*
 * Holds four image keys as plain strings with getters and setters; any of them may be null until
 * set, and no check ties them together.
 */
package com.uu.leasingcar.user.model.bean;

/**
 * Document image keys of a vendor, carried from the vendor data into registration step 2.
 */
public class UserFileBean {

    private String business_license;
    /**
     * Front and back of the ID card are separate keys, so either one can be present without the
     * other.
     */
    private String id_card_front;
    private String id_card_back;
    /**
     * Stored as given; this class neither validates nor resolves the key.
     */
    private String transportation_license;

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
