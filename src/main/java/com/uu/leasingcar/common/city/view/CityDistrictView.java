/*
 * Shows a three-column grid for picking districts of one city: a "全部" cell with id -1, followed by
 * that city's children, read synchronously from CityDataManager. setCityBeans must run before the
 * submit button is tapped, because it sets the current city that the submit handler reads. The
 * selection is one set of ids shared by the grid's click handlers and the submit handler. The
 * click handlers keep "全部" and single districts apart on each tap. The submit handler turns -1
 * into the city's own id before it passes the list to mCitySelectSubmit.
 */
package com.uu.leasingcar.common.city.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.city.model.CityDataManager;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描  述：城区选择自定义view。
 * <p>
 */

public class CityDistrictView extends LinearLayout {

    TextView mTvSubmit;
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private List<CityBean> mCityBeans = new ArrayList<>();
    /**
     * Ids currently selected, where -1 stands for "全部".
     */
    private Set<Long> mSelectSet = new HashSet<>();

    /**
     * The city last passed to setCityBeans, which the submit handler reads to resolve "全部".
     */
    private CityBean mCurrentBean;

    public DMListener<List<Long>> mCitySelectSubmit;

    public CityDistrictView(Context context) {
        super(context);
        initUI();
    }

    public CityDistrictView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public CityDistrictView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    public CityDistrictView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI();
    }

    private void initUI() {
        // 初始化View
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_district_select, this, true);
        mTvSubmit = view.findViewById(R.id.tv_submit);
        mTvSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCitySelectSubmit != null) {
                    // "全部" is swapped for the id of the city whose areas are listed (a district's
                    // parent) in a copy, so the listener gets real ids only, e.g. {-1} becomes
                    // {city id}, and later taps neither change the submitted list nor lose "全部".
                    // setCityBeans must have been called first.
                    List<Long> ids = new ArrayList<>(mSelectSet);
                    // The long literal picks remove(Object); remove(-1) on a List would be taken
                    // as an index.
                    if (ids.remove(-1L)) {
                        ids.add(mCurrentBean.getLevel() == 3 ? mCurrentBean.getParent_id() : mCurrentBean.getId());
                    }
                    mCitySelectSubmit.onFinish(ids);
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView = recyclerView;
        setupRecyclerView(recyclerView);
    }

    /**
     * 设置城市数据
     *
     * @param currentBean 当前城市
     */
    public void setCityBeans(CityBean currentBean) {
        // Both collections are cleared first, so a second call replaces the earlier city's cells
        // and selection instead of adding to them.
        mCityBeans.clear();
        mSelectSet.clear();
        // 设置默认城市
        setDefaultCity(currentBean);
        //添加"全部"选项
        mCityBeans.add(fetchAllBean());
        //添加该类型城市具有的子城市
        mCityBeans.addAll(fetchSubBean(currentBean));
        //刷新界面
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    // 设置初始的选中的功能,例如从Server过来的只有城市ID
    public void setAllSelectIds(List<Long> ids) {
        // Call after setCityBeans, which clears the set. This does not notify the adapter, so the
        // cells change on the next rebind.
        mSelectSet.clear();
        mSelectSet.addAll(ids);
    }

    /**
     * 获取子城市
     *
     * @param cityBean 选中的城市模型
     */
    private List<CityBean> fetchSubBean(CityBean cityBean) {
        // For example, a level-3 district lists its siblings under its parent id, while a level-2
        // city lists its own children.
        Long parentId = cityBean.getLevel() == 3 ? cityBean.getParent_id() : cityBean.getId();
        return CityDataManager.getInstance().searchAreaListForParentId(parentId);
    }

    /**
     * 全部的选项
     */
    private CityBean fetchAllBean() {
        CityBean bean = new CityBean();
        bean.setSimple_name("全部");
        bean.setId(-1L);
        return bean;
    }

    private void setDefaultCity(CityBean bean) {
        mCurrentBean = bean;
        // A district starts selected by itself and a level-2 city starts with "全部"; any other
        // level starts with nothing selected.
        if (bean.getLevel() == 3) {
            mSelectSet.add(bean.getId());
        } else if (bean.getLevel() == 2) {
            mSelectSet.add(-1L);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = fetchAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    private RecyclerView.Adapter fetchAdapter() {
        return new CommonAdapter<CityBean>(getContext(), R.layout.item_district_title, mCityBeans) {
            @Override
            protected void convert(ViewHolder holder, final CityBean city, int position) {
                final TextView textView = holder.getView(R.id.tv_title);
                textView.setText(city.getSimple_name());
                // Each bind paints the cell light gray if its id is selected and white otherwise,
                // so refreshing the data is enough to show a change in the selection.
                if (mSelectSet.contains(city.getId())) {
                    textView.setBackgroundColor(getResources().getColor(R.color.gray_light));
                } else {
                    textView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps starting from {-1}: tapping district 7 gives {7}, tapping 7 again
                        // gives {}, and tapping "全部" gives {-1}. Tapping "全部" while it is already
                        // selected leaves the set unchanged.
                        if (mSelectSet.contains(city.getId())) {
                            if (city.getId() == -1) {
                                // 全选不能单独拿出来移除
                            } else {
                                // 包含就移除
                                mSelectSet.remove(city.getId());
                            }
                        } else {
                            // 不包含
                            // a.假设是全选(-1)就清空list
                            // b.移除-1
                            // c.再添加当前的点击的东西
                            if (city.getId() == -1) {
                                mSelectSet.clear();
                            } else {
                                // The value must be a Long: remove(-1) would box an Integer, which
                                // never equals the Long ids in the set.
                                mSelectSet.remove(-1L);
                            }
                            mSelectSet.add(city.getId());
                        }
                        // Rebinds every cell so the backgrounds follow the new selection.
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }
}
