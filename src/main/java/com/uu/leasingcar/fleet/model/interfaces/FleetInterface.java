/*
 * Listener for fleet data changes; the constant spells out the callback's own name.
 */
package com.uu.leasingcar.fleet.model.interfaces;

/**
 *  车队的修改
 */
public interface FleetInterface {

    String sFleetDataChange = "onFleetDataChange";
    void onFleetDataChange();

}
