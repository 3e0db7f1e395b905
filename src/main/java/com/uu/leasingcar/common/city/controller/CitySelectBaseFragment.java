/*
 * Loads every area from CityDataManager when the view is created and shows them as a city list in
 * which the user picks cities. The data path is initData, then the initAllCityData hook, then the
 * setupAllListData hook into mDataList, which the adapter from fetchAdapter wraps directly. The
 * mode depends on mSelectBean: single mode selects by tapping a title, and multiple mode expands
 * one row's district view at a time and submits its ids. Both user paths rewrite mSelectList,
 * which is keyed by city id, and then report it through selectCallBackIfNeed. Subclasses reshape
 * the list and add row types by overriding the protected hooks.
 */
package com.uu.leasingcar.common.city.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.staticWeb.model.bean.CitySelectPluginBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.common.city.model.interfaces.CitySelectInterface;
import com.uu.leasingcar.common.city.view.CityDistrictView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CitySelectBaseFragment extends ListViewFragment {

    /**
     * The adapter built in fetchAdapter holds this same list instance, so it is changed in place
     * with clear and addAll; assigning a new list here would leave the adapter showing the old
     * one.
     */
    protected List<CityBean> mDataList = new ArrayList<CityBean>();

    /**
     * 单选主要展示字段
     */
    public LinkedHashMap<Long, CityBean> mSelectList = new LinkedHashMap<Long, CityBean>();

    /**
     * 默认展开的指定是哪一个
     */
    private Integer mOpenPosition;

    /**
     * Receives a copy of the selected cities after each user selection change; it may stay null.
     */
    public CitySelectInterface mSelectInterface;

    /**
     * A null bean or one with isMultiple true selects multiple mode; only a non-null, non-multiple
     * bean selects single mode.
     */
    public CitySelectPluginBean mSelectBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Loading starts after the superclass has built the view, and the finished callback
        // refreshes mAdapter, so that adapter must exist by the time the data arrives.
        initData();
        return view;
    }

    protected void initData() {
        CityDataManager.getInstance().getAllAreaList(new DMListener<List<CityBean>>() {
            @Override
            public void onFinish(List<CityBean> data) {
                // Clearing first makes a repeated load replace the rows instead of appending, and
                // subclass header rows are added again by setupAllListData.
                mDataList.clear();
                // The raw list is transformed first and then appended, so a subclass can sort it
                // in initAllCityData and put header rows ahead of it in setupAllListData.
                setupAllListData(initAllCityData(data));
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * 主要让子类处理hearder数据
     * @param beans
     */
    protected void setupAllListData(List<CityBean> beans) {

        mDataList.addAll(beans);

    }

    public void setupSelectData(LinkedHashMap<Long, CityBean> selectData) {
        // The caller's map becomes the selection itself, so the later clear and put calls here
        // also change the caller's map; the refresh is skipped when called before the adapter
        // exists.
        mSelectList = selectData;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setupSelectPluginBean(CitySelectPluginBean selectBean) {
        mSelectBean = selectBean;
    }

    protected void setupOverLayout() {
        //Nothing
    }

    protected List<CityBean> initAllCityData(List<CityBean> cityBeans) {
        //空类,给逻辑留个口子
        return cityBeans;
    }

    @Override
    public RecyclerView.Adapter<ViewHolder> fetchAdapter() {
        MultiItemTypeAdapter<CityBean> baseAdapter = new MultiItemTypeAdapter<CityBean>(getContext(), mDataList);
        List<ItemViewDelegate<CityBean>> delegates = fetchItemViewDelegates();
        for (ItemViewDelegate delegate : delegates) {
            baseAdapter.addItemViewDelegate(delegate);
        }
        return baseAdapter;
    }

    /**
     * The base list has one row type; subclasses append more delegates, each claiming different
     * positions.
     */
    protected List<ItemViewDelegate<CityBean>> fetchItemViewDelegates() {
        List<ItemViewDelegate<CityBean>> delegates = new ArrayList<ItemViewDelegate<CityBean>>();
        delegates.add(fetchCityDelegate());
        return delegates;
    }

    protected boolean isCityItemAtPosition(int position) {
        // Every position is a city row here; subclasses narrow this to leave room for header rows.
        return true;
    }

    protected boolean isSingleSelect() {
        return mSelectBean != null && !mSelectBean.isMultiple();
    }

    private ItemViewDelegate<CityBean> fetchCityDelegate() {
        return new ItemViewDelegate<CityBean>() {


            //Item_city
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_city;
            }

            @Override
            public boolean isForViewType(CityBean item, int position) {
                return isCityItemAtPosition(position);
            }


            @Override
            public void convert(ViewHolder holder, final CityBean data, final int position) {


                CityDistrictView districtView = holder.getView(R.id.cityDistrict);
                districtView.setCityBeans(data);
                final TextView tv_title = holder.getView(R.id.tv_title);
                String title = data.getSimple_name();
                // Rows below city level add the parent's name, e.g. a district "X" whose parent is
                // "Y" is titled "X,Y"; an unknown parent leaves just "X".
                if (data.getLevel() > 2) {
                    CityBean parentBean = CityDataManager.getInstance().findCity(data.getParent_id());
                    if (parentBean != null) {
                        title = title + "," + parentBean.getSimple_name();
                    }
                }


                tv_title.setText(title);

                //上方控制是否是单选玩法,下方控制如何展示
                if (isSingleSelect()) {
                    // In single mode a tap toggles this city through didSelectCityWithBean, and
                    // the district panel is never shown.
                    tv_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            didSelectCityWithBean(data);
                        }
                    });
                    districtView.setVisibility(View.GONE);
                } else {
                    // Only the row at mOpenPosition shows its district panel, so at most one row
                    // is expanded at a time.
                    if (mOpenPosition != null && mOpenPosition == position) {
                        districtView.setVisibility(View.VISIBLE);
                    } else {
                        districtView.setVisibility(View.GONE);
                    }
                    tv_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the open row collapses it and redraws just that row; opening
                            // another row redraws everything, because the previously open row must
                            // also collapse.
                            if (mOpenPosition != null && mOpenPosition == position) {
                                mOpenPosition = null;
                                recyclerView.getAdapter().notifyItemChanged(position);
                            } else {
                                mOpenPosition = position;
                                recyclerView.getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                    // Submitting from the district panel replaces the whole selection with the
                    // submitted ids.
                    districtView.mCitySelectSubmit = new DMListener<List<Long>>() {
                        @Override
                        public void onFinish(List<Long> data) {
                            didSelectSubmitAction(data);
                        }
                    };
                }

            }
        };
    }

    /**
     *
     * @param allCity 选中的城市ID
     */
    protected void didSelectSubmitAction(List<Long> allCity) {
        // The submitted ids replace the selection; ids that findCity cannot resolve are dropped,
        // e.g. [10, 99] with 99 unknown leaves only city 10.
        mSelectList.clear();
        for (Long cid : allCity) {
            CityBean cityBean = CityDataManager.getInstance().findCity(cid);
            if (cityBean != null) {
                mSelectList.put(cid, cityBean);
            }
        }
        selectCallBackIfNeed();
    }

    protected void didSelectCityWithBean(CityBean data) {
        // The map ends with at most one entry: tapping the selected city empties it, and tapping
        // another city replaces the old choice.
        if (mSelectList.get(data.getId()) != null) { // 取消选择
            mSelectList.clear();
        }else {
            mSelectList.clear();
            mSelectList.put(data.getId(), data);
        }
        mAdapter.notifyDataSetChanged();
        selectCallBackIfNeed();
    }

    protected void selectCallBackIfNeed() {
        if (mSelectInterface != null) {
            // The listener gets a new list of the values in insertion order, so later changes to
            // the map do not alter what it received.
            mSelectInterface.onCitySelect(new ArrayList(mSelectList.values()));
        }
    }


}
