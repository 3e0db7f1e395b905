/*
 * Extends the base city list into an A–Z indexed picker with three fixed header rows: the search
 * entry at position 0, the current city from the plugin bean at 1 and the located city at 2, with
 * cities from 3 on. initAllCityData sorts the cities into letter groups and records the adapter
 * position of each group's first row, in mapForValue for the floating letter bars and in
 * mapForPosition for the side letter index. The location lookup may finish before or after the
 * list loads; either way mLocationBean ends up at position 2. Selections made in the search dialog
 * come back into mSelectList and are reported like local ones.
 */
package com.uu.leasingcar.common.city.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.ModelUtils;
import com.uu.foundation.common.view.FloatingBarItemDecoration;
import com.uu.foundation.common.view.LetterIndex;
import com.uu.foundation.location.LocationManager;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.common.city.view.CityDistrictView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CitySelectFragment extends CitySelectBaseFragment {

    /**
     * Side bar of letters; tapping one scrolls to that letter's group.
     */
    private LetterIndex letterIndex;
    private String locationHint;
    /**
     * Maps the adapter position of each group's first city to its letter, e.g. {3="A", 8="B"}; the
     * linked map keeps A–Z insertion order, which initLetter relies on.
     */
    private HashMap<Integer, String> mapForValue = new LinkedHashMap<>();
    /**
     * Reverse of mapForValue, letter to position, used to scroll when a letter is tapped.
     */
    private HashMap<String, Integer> mapForPosition = new HashMap<String, Integer>();
    private ArrayList<String> letters = new ArrayList<String>();
    /**
     * The located city, kept so that a list loaded or reloaded later still shows it at position 2.
     */
    private CityBean mLocationBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The letter index is looked up only when a view was created, and initLetter later needs
        // it.
        if (view != null) {
            letterIndex = view.findViewById(R.id.letter);
            letterIndex.setVisibility(View.VISIBLE);
        }
        // Text for the location row until a city is found; a failed lookup replaces it with the
        // error message.
        locationHint = "定位中";
        // The city list load has already started in super.onCreateView, so the location request
        // runs alongside it.
        fetchLocationBean();
        return view;
    }

    protected void fetchLocationBean() {

        LocationManager.getInstance().asyncClientLocation((BasicActivity) getActivity(), true, new DMListener<AMapLocation>() {
            @Override
            public void onFinish(AMapLocation data) {
                // The located city's name is searched among the known areas and the first match is
                // used; with no match nothing changes, so the row keeps its current hint.
                String name = data.getCity();
                List<CityBean> cityBeans = CityDataManager.getInstance().searchAreaListForKey(name);
                if (cityBeans != null && cityBeans.size() > 0) {
                    mLocationBean = cityBeans.get(0);
                    // Replaces the placeholder at position 2 once setupAllListData has run; a list
                    // loaded later takes mLocationBean there itself.
                    if (mDataList.size() > locationPosition()) {
                        mDataList.set(locationPosition(), mLocationBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    locationHint = "定位成功";
                }
            }

            @Override
            public void onError(String errMsg) {
                // The error text is shown in the location row in place of the in-progress hint.
                super.onError(errMsg);
                locationHint = errMsg;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setupDecoration() {
        super.setupDecoration();
        // Floating letter bars are drawn from mapForValue, which maps a group's first position to
        // its letter.
        recyclerView.addItemDecoration(new FloatingBarItemDecoration(getContext(), mapForValue));
    }

    @Override
    protected boolean isCityItemAtPosition(int position) {
        // Positions 0 to 2 are header rows, so the base city delegate takes only positions from 3
        // on; each position must match exactly one delegate.
        return position >= fetchLayoutHeaderCount();
    }

    protected boolean isCurrentCityItemAtPosition(int position) {
        return position == 1;
    }

    protected boolean isLocationCityItemAtPosition(int position) {
        return position == locationPosition();
    }

    protected int locationPosition() {
        return 2;
    }

    @Override
    protected List<ItemViewDelegate<CityBean>> fetchItemViewDelegates() {
        // Four row types in all: the base city row plus the search, location and current-city
        // headers, each claiming its own positions.
        List<ItemViewDelegate<CityBean>> delegates = super.fetchItemViewDelegates();
        delegates.add(fetchHeaderDelegate());
        delegates.add(fetchLocationDelegate());
        delegates.add(fetchCurrentCityDelegate());
        return delegates;
    }

    /**
     * 搜索入口, 点击打开城市搜索对话框
     *
     * @return
     */
    private ItemViewDelegate<CityBean> fetchHeaderDelegate() {
        return new ItemViewDelegate<CityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_search;
            }

            @Override
            public boolean isForViewType(CityBean item, int position) {
                return position == 0;
            }

            @Override
            public void convert(ViewHolder holder, CityBean o, int position) {
                // The dialog starts from the current selection and plugin bean; its changes
                // replace mSelectList and are passed on to mSelectInterface.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CitySearchDialog dialog = new CitySearchDialog();
                        dialog.show(getActivity().getSupportFragmentManager(), null);
                        dialog.setupSelectData(mSelectList, mSelectBean);
                        dialog.setChangeListener(new CitySelectSearchFragment.CityDataChangeInterface() {
                            @Override
                            public void onCityDidChange(LinkedHashMap<Long, CityBean> selectList) {
                                // The dialog's map becomes this fragment's selection map.
                                mSelectList = selectList;
                                mAdapter.notifyDataSetChanged();
                                selectCallBackIfNeed();
                            }
                        });
                    }
                });

            }
        };
    }

    /**
     * The location row shows the hint while its item is null or has no id; once a city is located,
     * tapping it makes that city the single selection.
     */
    private ItemViewDelegate<CityBean> fetchLocationDelegate() {
        return new ItemViewDelegate<CityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_title_check;
            }

            @Override
            public boolean isForViewType(CityBean item, int position) {
                return isLocationCityItemAtPosition(position);
            }

            @Override
            public void convert(ViewHolder holder, final CityBean data, int position) {
                CheckBox checkBox = holder.getView(R.id.checkBox);
                // Removing the button drawable leaves only the text visible, with no check mark.
                checkBox.setButtonDrawable(null);
                if (data == null || data.getId() == null) {
                    checkBox.setText("定位城市:" + locationHint);
                } else {
                    checkBox.setText("定位城市:" + data.getSimple_name());
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            didSelectCityWithBean(data);
                        }
                    });
                }

            }
        };
    }

    /**
     * The item at position 1 is always the null placeholder, so this row is built from
     * mSelectBean's city_id rather than from the item.
     */
    private ItemViewDelegate<CityBean> fetchCurrentCityDelegate() {
        return new ItemViewDelegate<CityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_city;
            }

            @Override
            public boolean isForViewType(CityBean item, int position) {
                return isCurrentCityItemAtPosition(position);
            }

            @Override
            public void convert(ViewHolder holder, CityBean data, int position) {
                CityDistrictView districtView = holder.getView(R.id.cityDistrict);
                TextView tv_title = holder.getView(R.id.tv_title);
                // Single mode hides the current-city row entirely.
                if (isSingleSelect()) {
                    districtView.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                }else if (hasCurrentBean()) {
                    // City_id is a comma separated id list; the first id decides how the row is
                    // shown. Each part must parse as a long, or this throws.
                    String[] bids = mSelectBean.getCity_id().split(",");
                    // Example: city_id "12,13" where 12 is a level-3 district shows its parent
                    // city with districts 12 and 13 preselected; a first id of another level shows
                    // that city with no preselected ids.
                    if (bids.length > 0) {
                        CityBean cityBean = CityDataManager.getInstance().findCity(Long.valueOf(bids[0]));
                        if (cityBean != null && cityBean.getLevel() == 3) {
                            // From here cityBean is the parent, so a district whose parent is
                            // unknown falls into the hiding branch below.
                            cityBean = CityDataManager.getInstance().findCity(cityBean.getParent_id());
                            List<Long> ids = new ArrayList<Long>();
                            for (String bid : bids) {
                                ids.add(Long.valueOf(bid));
                            }
                            if (cityBean != null) {
                                districtView.setCityBeans(cityBean);
                                districtView.setAllSelectIds(ids);
                            }
                        } else if (cityBean != null) {
                            districtView.setCityBeans(cityBean);
                        }
                        // An unknown city, or a district whose parent is unknown, hides the row as
                        // if no city were given.
                        if (cityBean == null) {
                            districtView.setVisibility(View.GONE);
                            tv_title.setVisibility(View.GONE);
                            return;
                        }
                        tv_title.setText("当前城市:" + cityBean.getSimple_name());
                    }
                    // Submitting from this panel replaces the whole selection, just as in city
                    // rows.
                    districtView.setVisibility(View.VISIBLE);
                    districtView.mCitySelectSubmit = new DMListener<List<Long>>() {
                        @Override
                        public void onFinish(List<Long> data) {
                            didSelectSubmitAction(data);
                        }
                    };
                } else {
                    // Without a city_id in the plugin bean there is nothing to show, so the row is
                    // hidden.
                    districtView.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                }

            }
        };
    }

    /**
     * 判断是否需要填充字段
     *
     * @return
     */
    private boolean hasCurrentBean() {

        return this.mSelectBean != null && !TextUtils.isEmpty(mSelectBean.getCity_id());
    }

    private int fetchLayoutHeaderCount() {
        // Must stay equal to the number of placeholders added in setupAllListData, since the
        // letter positions are offset by it.
        return 3;
    }

    @Override
    protected void setupAllListData(List<CityBean> beans) {
        // The three header slots go before the cities, so city index i lands at adapter position i
        // + 3, matching the positions initAllCityData recorded.
        mDataList.add(null);//搜索框
        mDataList.add(null);//当前城市
        mDataList.add(mLocationBean);//定位
        super.setupAllListData(beans);
    }

    @Override
    protected List<CityBean> initAllCityData(List<CityBean> beans) {
        // Groups are read back by the keys "A" to "Z" only; beans under any other key are not
        // copied into the result.
        Map<String, List> maps = ModelUtils.aTozSoreForList(beans);
        List<CityBean> allBean = new ArrayList<>();

        // Groups are appended in letter order and each start is offset by the header count, e.g.
        // five A cities and three B cities give A at 3 and B at 8.
        for (char key = 'A'; key <= 'Z'; key++) {
            String letter = String.valueOf(key);
            List<CityBean> list = maps.get(letter);
            if (list != null) {
                //设置出来当前标签该对应关系
                mapForValue.put(allBean.size() + fetchLayoutHeaderCount(), letter);
                //底栏点击设置
                mapForPosition.put(letter , allBean.size() + fetchLayoutHeaderCount());
                allBean.addAll(list);
            }
        }
        // The side index is rebuilt from the letters that actually have cities.
        initLetter();
        return allBean;
    }

    private void initLetter() {
        letters.clear();
        // Values come out in insertion order, so the index lists the letters A to Z, skipping
        // letters without cities.
        letters.addAll(mapForValue.values());
        ArrayList strings = new ArrayList();
        strings.addAll(letters);
        letterIndex.setList(strings);
        letterIndex.setOnSeletListener(new LetterIndex.OnSeletListener() {
            @Override
            public void onSelect(int position, String letter) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                Integer integer = mapForPosition.get(letter);
                // Puts the group's first row at the top of the list; every letter in the index has
                // an entry here, since both come from the same loop.
                layoutManager.scrollToPositionWithOffset(integer, 0);
            }
        });
    }
}
