/*
 * Turns the peak list into a multi-pick list with a done button in the footer. Picks are held in a
 * map keyed by peak id, so they survive list reloads and row recycling. Callers can preselect
 * peaks by id before or after the view exists. The done button shows only while at least one peak
 * is picked, and it hands the picked peaks to the finish listener.
 */
package com.uu.leasingcar.peak.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.R;
import com.uu.leasingcar.peak.model.PeakDataManager;
import com.uu.leasingcar.peak.model.db.PeakDBModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PeakSelectListFragment extends PeakListFragment {

    /**
     * Keyed by peak id so a reloaded bean still matches. Insertion order is kept, so
     * fetchSelectList returns peaks in the order they were picked.
     */
    private LinkedHashMap<Long, PeakDBModel> mSelectList = new LinkedHashMap<>();
    private DMListener<List<PeakDBModel>> mFinishListener;
    private View mFinishBtn;

    @Override
    public MultiItemTypeAdapter fetchAdapter() {
        return new CommonAdapter<PeakDBModel>(getContext(), R.layout.item_title_check, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final PeakDBModel bean, int position) {
                CheckBox checkBox = holder.getView(R.id.checkBox);
                checkBox.setText(bean.getName());
                // The checked state is set explicitly on every bind, because a recycled checkbox
                // would otherwise keep the previous row's state.
                if (mSelectList.get(bean.getId()) != null) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Toggle: a second click on a picked peak removes it from the map.
                        if (mSelectList.get(bean.getId()) != null) {
                            mSelectList.remove(bean.getId());
                        } else {
                            mSelectList.put(bean.getId(), bean);
                        }

                        selectDataChange();
                    }
                });
            }
        };
    }

    /**
     * Adds to the current picks and never clears them. Ids not found in the local table are
     * skipped, so for ids 3 and 9 with only 3 stored, one peak is picked and the button is shown.
     */
    public void setSelectList(List<Long> ids) {
        for (Long id : ids) {
            PeakDBModel model = PeakDataManager.getInstance().findPeakBean(id);
            if (model != null) {
                mSelectList.put(model.getId(), model);
            }
        }
        selectDataChange();
    }

    public void setFinishListener(DMListener<List<PeakDBModel>> finishListener) {
        mFinishListener = finishListener;
    }

    private void selectDataChange() {
        // Before setupListFooter has run there is no button yet; that method syncs the visibility
        // itself once the button exists.
        if (mFinishBtn != null) {
            if (mSelectList.size() > 0) {
                mFinishBtn.setVisibility(View.VISIBLE);
            } else {
                mFinishBtn.setVisibility(View.GONE);
            }
        }
    }

    public List<PeakDBModel> fetchSelectList() {
        // Returns a new list, so callers can change it without touching the picks.
        List<PeakDBModel> models = new ArrayList<>(mSelectList.values());
        return models;
    }

    @Override
    protected void setupListFooter(LinearLayout view) {
        super.setupListFooter(view);
        // With attachToRoot true, inflate returns the footer layout itself, so the button is
        // looked up inside the footer.
        View root = getLayoutInflater().inflate(R.layout.item_orange_button, view, true);
        Button btn = root.findViewById(R.id.button);
        btn.setText("完成");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFinishListener != null) {
                    mFinishListener.onFinish(fetchSelectList());
                }
            }
        });
        mFinishBtn = btn;
        // Picks made through setSelectList before the footer existed are reflected here.
        selectDataChange();
    }
}
