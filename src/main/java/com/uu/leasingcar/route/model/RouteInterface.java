/*
 * Callback for route list changes; sRouteDataChange holds the method's name.
 */
package com.uu.leasingcar.route.model;

public interface RouteInterface {
    public static final String sRouteDataChange = "onRouteDataChange";
    public void onRouteDataChange();
}
