/*
 * Pager adapter with two pages, each a new RouteListFragment listing one route type and passing
 * row taps to a shared listener.
 */
package com.uu.leasingcar.route.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.route.controller.fragment.RouteListFragment;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;

public class RouteListAdapter extends FragmentPagerAdapter{

    /**
     * Each page copies this once in getItem, so set it before pages are created.
     */
    public DMListener<RouteSpecDBModel> mDidSelectListener ;

    public RouteListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        RouteListFragment inst = new RouteListFragment();
        // Page 0 lists type 1, page 1 lists type 2.
        inst.mType = position + 1;
        inst.mDidSelectListener = this.mDidSelectListener;
        return inst;
    }

    @Override
    public int getCount() {
        return 2;
    }


}
