/*
 * Holds one named peak price entry with an id, used in both peak lists of ProductSpecBean; it is
 * Serializable so those lists can be serialized with the spec.
 */
package com.uu.leasingcar.product.model.bean;

import java.io.Serializable;

public class ProductPeakBean implements Serializable {

    static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private Long price;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }
}
