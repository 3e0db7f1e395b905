/*
 * Lets the user pick peak periods from a PeakSelectListFragment, preselecting the ids passed in by
 * the caller. The picked models go back through the static sSelectPeakListener, and then the
 * screen closes. The caller sets that listener before starting this screen, and onDestroy clears
 * it, so it serves one launch. Users with the add-peak permission can also open PeakCreateActivity
 * to create a new period.
 */
package com.uu.leasingcar.peak.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.R;
import com.uu.leasingcar.peak.controller.fragment.PeakListFragment;
import com.uu.leasingcar.peak.controller.fragment.PeakSelectListFragment;
import com.uu.leasingcar.peak.model.db.PeakDBModel;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

import java.util.ArrayList;
import java.util.List;

public class PeakSelectActivity extends BasicBarActivity {
    public static String sIntentDataValueKey = "valueKey";

    private PeakSelectListFragment mFragment;
    /**
     * Static so a caller can register it before launch; it keeps a reference to the caller's
     * callback until this screen is destroyed.
     */
    public static DMListener<List<PeakDBModel>> sSelectPeakListener;

    private ArrayList<Long> mDataList = new ArrayList<>(); //获取选中的数据  得到这些数据的选中选项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaced by the caller's list of selected peak ids; if the extra is missing, the list
        // becomes null.
        mDataList = (ArrayList<Long>) getIntent().getSerializableExtra(sIntentDataValueKey);

        setContainerFragment(fetchFragment());
        setTitle("旺季选择");

        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sAddPeakInfo)) {
            addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectItem();
                }
            });
        }

        // mFragment is assigned inside fetchFragment, so this call must come after
        // setContainerFragment(fetchFragment()).
        mFragment.setFinishListener(new DMListener<List<PeakDBModel>>() {
            @Override
            public void onFinish(List<PeakDBModel> data) {
                if (sSelectPeakListener != null) {
                    // Sends the fragment's fetchSelectList result rather than the data argument;
                    // the screen finishes even when no listener is registered.
                    sSelectPeakListener.onFinish(mFragment.fetchSelectList());
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared so that a later launch without a new listener cannot call back into the old
        // caller.
        sSelectPeakListener = null;
    }

    private PeakListFragment fetchFragment() {
        PeakSelectListFragment fragment = new PeakSelectListFragment();
        fragment.setSelectList(mDataList);

        mFragment = fragment;
        return fragment;
    }

    private void showSelectItem() {
        Intent intent = new Intent(PeakSelectActivity.this, PeakCreateActivity.class);
        startActivity(intent);
    }
}
