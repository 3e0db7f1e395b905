/*
 * Single-method callback contract that hands one string value to an implementer.
 */
package com.uu.leasingcar.common.staticWeb.interfaces;

public interface StaticJsInterface {

    void onTextJSResult(String value);

}
