/*
 * Shows the peak periods in a PeakListFragment. Tapping a period opens PeakCreateActivity in edit
 * mode for it, and users with the add-peak permission get a title-bar button that opens it in
 * create mode.
 */
package com.uu.leasingcar.peak.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.R;
import com.uu.leasingcar.peak.controller.fragment.PeakListFragment;
import com.uu.leasingcar.peak.model.db.PeakDBModel;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

public class PeakListActivity extends BasicBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment already has its selection listener attached when it is handed to the
        // container.
        setContainerFragment(fetchFragment());
        setTitle("旺季设置");

        // Without the add-peak permission no add button is added, so this screen only lists and
        // edits.
        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sAddPeakInfo)) {
            addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectItem();
                }
            });
        }
    }

    private PeakListFragment fetchFragment() {
        PeakListFragment fragment = new PeakListFragment();
        // Passes the tapped model as a serializable extra, which PeakCreateActivity reads back to
        // enter edit mode.
        fragment.mDidSelectListener = new DMListener<PeakDBModel>() {
            @Override
            public void onFinish(PeakDBModel data) {
                Intent intent = new Intent(PeakListActivity.this, PeakCreateActivity.class);
                intent.putExtra(PeakCreateActivity.sIntentDataKey, data);
                startActivity(intent);
            }
        };
        return fragment;
    }


    private void showSelectItem() {
        // No extra is passed, so PeakCreateActivity starts with a null model and creates a new
        // period.
        Intent intent = new Intent(PeakListActivity.this, PeakCreateActivity.class);
        startActivity(intent);
    }
}
