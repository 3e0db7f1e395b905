package com.uu.leasingcar.manager.model.interfaces;

/**
 * The sManagerDataChange name is what notifyAllOnMainThread is passed to reach
 * onManagerDataChange.
 */
public interface ManagerInterface {
    String sManagerDataChange = "onManagerDataChange";
    void onManagerDataChange();
}
