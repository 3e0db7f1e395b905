/*
 * Listener contract for driver data changes; sDriverDataChange holds the callback method's exact
 * name.
 */
package com.uu.leasingcar.driver.model.interfaces;

public interface DriverInterface {
    public static String sDriverDataChange = "onDriverDataChange";

    public void onDriverDataChange();
}
