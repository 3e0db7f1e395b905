/*
 * Lists drivers from the local database and lets the user open or delete them. On view creation it
 * registers for driver change notices, starts a network fetch and at once shows the rows already
 * stored. Each change notice reloads the whole list from the database, newest update first.
 * Tapping a row opens the detail screen for that driver. A long press offers deletion when the
 * user holds the delete permission. Pull-to-refresh runs another fetch and ends the refresh
 * indicator when the fetch answers.
 */
package com.uu.leasingcar.driver.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.driver.controller.DriverDetailActivity;
import com.uu.leasingcar.driver.model.DriverDataManager;
import com.uu.leasingcar.driver.model.db.DriverBean;
import com.uu.leasingcar.driver.model.interfaces.DriverInterface;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DriverListFragment extends ListViewFragment implements DriverInterface {

    /**
     * Backs the adapter. getData clears and refills this same list object, so the adapter keeps a
     * valid reference.
     */
    private List<DriverBean> mDataList = new ArrayList();
    // The driver whose row was long-pressed; the row's bound position goes stale once rows move.
    private DriverBean mDelBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //2.注册监听receiver
        DriverDataManager.getInstance().register(this);
        iniData();
        // The fetch above is asynchronous, so this shows the cached rows first. The fetch's change
        // notice refreshes them if the server had anything new.
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //1.反注册
        DriverDataManager.getInstance().unregister(this);

    }

    private void iniData() {
        //从网络获取新数据
        DriverDataManager.getInstance().asyncFetchDriverList(null);
    }

    /**
     * Rebuilds from the database rather than the network, so it shows whatever the last fetch
     * stored. An empty table brings up the empty view.
     */
    private void getData() {
        mDataList.clear();
        List<DriverBean> beans = DriverDataManager.getInstance().fetchAllDriverBean();
        mDataList.addAll(beans);
        mAdapter.notifyDataSetChanged();
        showEmptyViewIfNeed();
    }


    @Override
    public CommonAdapter fetchAdapter() {
        return new CommonAdapter<DriverBean>(getContext(), R.layout.item_driver_list, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final DriverBean bean, final int position) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(bean.getName());

                TextView tvMobile = holder.getView(R.id.tv_sub_title);
                tvMobile.setText(bean.getMobile());

                TextView fleet = holder.getView(R.id.tv_right);
                // Looked up from the fleet cache on every bind. A driver whose motorcade is
                // unknown gets a blank label, so a recycled row never keeps another driver's fleet
                // text.
                FleetBean fleetBean = FleetDataManager.getInstance().findFleetBean(bean.getMotorcade_id());
                if (fleetBean != null) {
                    fleet.setText(fleetBean.getName());
                } else {
                    fleet.setText("");
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), DriverDetailActivity.class);
                        // The bound driver object travels in the intent, so the detail screen
                        // starts from this copy.
                        intent.putExtra(DriverDetailActivity.sIntentBean, bean);
                        getActivity().startActivity(intent);
                    }
                });

                //长按事件
                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Without the delete permission the press is not consumed and no dialog
                        // appears.
                        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sDelDriverInfo)) {
                            mDelBean = bean;
                            showDialog(position);
                            // Consumed, so letting go does not also open the detail screen.
                            return true;
                        }
                        return false;
                    }
                });
            }
        };
    }

    @Override
    protected void onDoRefresh() {
        super.onDoRefresh();
        // The fetch's own change notice reloads the rows. This listener only stops the refresh
        // indicator, on success and on failure.
        DriverDataManager.getInstance().asyncFetchDriverList(new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                overScroll.refreshComplete();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                overScroll.refreshComplete();
            }
        });
    }

    @Override
    public void onDriverDataChange() {
        getData();
    }


    @Override
    protected void didDialogListAtPosition(final Integer index, Integer subIndex) {
        // The long-pressed driver, not index, which may point at another driver or be out of range.
        final DriverBean bean = mDelBean;
        // The server delete comes first, and the list changes only after it succeeds. On failure
        // the row stays and the server's message is shown in a long toast.
        DriverDataManager.getInstance().delDriverRequest(bean.getId(), new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                // The driver's current row is removed, as the list may have been reloaded
                // meanwhile. A successful delete also starts a new fetch, whose change notice
                // reloads the whole list anyway.
                removeItem(mDataList, bean);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils.showLongToast(error);
            }
        });
    }
}
