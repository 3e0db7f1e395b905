/*
 * Supplies a three-page pager in which each page is a new vehicle list fragment filtered by one
 * review status. Position 0 shows passed vehicles, position 1 vehicles under review, and every
 * other position failed ones.
 */
package com.uu.leasingcar.vehicle.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.uu.leasingcar.vehicle.controller.fragment.VehicleListFragment;
import com.uu.leasingcar.vehicle.utils.VehicleUtils;

public class VehicleListAdapter extends FragmentPagerAdapter {

    public VehicleListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The starting value is always replaced by one of the branches below.
        Integer status = VehicleUtils.sCheckPass;
        if (position == 0) {
            status = VehicleUtils.sCheckPass;
        } else if (position == 1) {
            status = VehicleUtils.sChecking;
        } else {
            status = VehicleUtils.sCheckFail;
        }
        VehicleListFragment fragment = new VehicleListFragment();
        fragment.setVehicleStatus(status);
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of statuses that getItem maps.
        return 3;
    }
}
