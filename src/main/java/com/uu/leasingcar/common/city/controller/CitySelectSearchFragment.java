/*
 * Shows the cities matching a search key from CityDataManager in the base list and reports each
 * selection change both to the base interface and to a CityDataChangeInterface listener.
 */
package com.uu.leasingcar.common.city.controller;

import android.text.TextUtils;

import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.db.CityBean;

import java.util.LinkedHashMap;

public class CitySelectSearchFragment extends CitySelectBaseFragment {

    private String mSearchKey;

    @Override
    protected void initData() {
        // A null or empty key gives an empty list; results are looked up directly, without the
        // base class's asynchronous load.
        if (TextUtils.isEmpty(mSearchKey)) {
            mDataList.clear();
        } else {
            mDataList.clear();
            mDataList.addAll(CityDataManager.getInstance().searchAreaListForKey(mSearchKey));
        }
    }

    public void setSearchKey(String key) {
        mSearchKey = key;
        initData();
        // Calling this before the list view exists would fail on recyclerView.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private CityDataChangeInterface mDataChangeListener;

    public void setChangeListener(CityDataChangeInterface dataChangeListener) {
        mDataChangeListener = dataChangeListener;
    }

    @Override
    protected void selectCallBackIfNeed() {
        super.selectCallBackIfNeed();
        if (mDataChangeListener != null) {
            // The live selection map is passed, not a copy, so the receiver may adopt it as its
            // own.
            mDataChangeListener.onCityDidChange(mSelectList);
        }
    }

    public interface CityDataChangeInterface {
        void onCityDidChange(LinkedHashMap<Long, CityBean> selectList);
    }

}
