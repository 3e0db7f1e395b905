/*
 * Callback for peak data changes, with a constant that spells out the callback's own method name.
 */
package com.uu.leasingcar.peak.model.interfaces;

public interface PeakInterface
{
    String sPeakDataChange = "onPeakDataChange";

    void onPeakDataChange();
}
