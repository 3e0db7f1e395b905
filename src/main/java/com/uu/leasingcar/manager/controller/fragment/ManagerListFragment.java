/*
 * Lists managers from ManagerDataManager's store and lets the user open or delete them. On view
 * creation it starts a network fetch, fills the list from the store and registers for change
 * callbacks, each of which refills the list. Pull-to-refresh starts the fetch again. A tap opens
 * the detail screen with that row's bean. A permitted long press opens a dialog, and choosing from
 * it deletes the manager through UserDataManager, removing the row on success.
 */
package com.uu.leasingcar.manager.controller.fragment;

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
import com.uu.leasingcar.manager.controller.ManagerDetailActivity;
import com.uu.leasingcar.manager.model.ManagerDataManager;
import com.uu.leasingcar.manager.model.bean.ManagerBean;
import com.uu.leasingcar.manager.model.interfaces.ManagerInterface;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.utils.UserUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ManagerListFragment extends ListViewFragment implements ManagerInterface{

    /**
     * Handed to the adapter in fetchAdapter; it is always cleared and refilled in place so the
     * adapter's reference stays valid.
     */
    private List<ManagerBean> mDataList = new ArrayList<>();
    // The manager whose row was long-pressed; the row's bound position goes stale once rows move.
    private ManagerBean mDelBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // initData only starts the request and manages the loader; fetchData fills the list now
        // from what the store already holds, and later refills come through onManagerDataChange.
        initData();
        fetchData();

        // Registered only after the first fill, and unregistered in onDestroy so no change
        // callbacks reach a destroyed fragment.
        ManagerDataManager.getInstance().register(this);
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ManagerDataManager.getInstance().unregister(this);
    }
    private void initData() {
        showLoading();
        // Both callbacks dismiss the loader and end the pull-to-refresh animation; only the error
        // path shows a toast. Neither touches the list itself.
        ManagerDataManager.getInstance().asyncFetchManagerList(new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                dismissLoading();
                overScroll.refreshComplete();
            }
            @Override
            public void onError(String error) {
                dismissLoading();
                ToastUtils.showLongToast(error);
                overScroll.refreshComplete();
            }
        });
    }

    private void fetchData() {
        // Replaces the whole list with the store's current managers, then tells the adapter and
        // updates the empty view.
        List<ManagerBean> data = ManagerDataManager.getInstance().fetchAllManagerBean();

        mDataList.clear();
        mDataList.addAll(data);
        recyclerView.getAdapter().notifyDataSetChanged();

        showEmptyViewIfNeed();
    }
    @Override
    protected void onDoRefresh() {
        initData();
    }

    @Override
    public CommonAdapter fetchAdapter() {
        // Rows reuse the driver list layout: name as title, mobile on the right, role text as
        // subtitle.
        return new CommonAdapter<ManagerBean>(getContext(), R.layout.item_driver_list, mDataList) {

            @Override
            protected void convert(ViewHolder holder, final ManagerBean bean, final int position) {

                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(bean.getName());

                TextView tvMobile = holder.getView(R.id.tv_right);
                tvMobile.setText(bean.getMobile());
                // Colours are set on every bind, since rows are recycled and may carry another
                // colour from earlier use.
                tvMobile.setTextColor(getResources().getColor(R.color.text_dark_color));

                TextView tvRole = holder.getView(R.id.tv_sub_title);
                tvRole.setText(bean.getRoleString());
                tvRole.setTextColor(getResources().getColor(R.color.text_gray));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ManagerDetailActivity.class);
                        // The row's bean itself is passed, and ManagerDetailActivity reads it
                        // under the same key.
                        intent.putExtra(ManagerDetailActivity.sIntentBean, bean);
                        getActivity().startActivity(intent);
                    }
                });
                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Without the delete permission, and on the signed-in user's own entry,
                        // no dialog is shown and the long press is left unconsumed.
                        if (!PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sDelManagerInfo)) {
                            return false;
                        }
                        if (bean.getId().equals(UserUtils.currentUid())) {
                            //自己不能删除自己
                            return false;
                        }
                        // The bean is kept so didDialogListAtPosition deletes this manager even if
                        // the list is refilled while the dialog is open.
                        mDelBean = bean;
                        showDialog(position);
                        // Consumed, so letting go does not also open the detail screen.
                        return true;
                    }
                });
            }
        };
    }

    @Override
    protected void didDialogListAtPosition(final Integer index, final Integer subIndex) {
        // The long-pressed manager, not index, which may point to another manager once rows moved.
        final ManagerBean bean = mDelBean;
        // Deletes by the kept bean's id; the second argument is passed as null.
        UserDataManager.getInstance().asyncDelUser(bean.getId(), null, new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                // The manager's current row is removed, as the list may have been refilled
                // while the request was out.
                removeItem(mDataList, bean);
            }

            @Override
            public void onError(String error) {
                // Keeps the base listener's error handling and also shows the message to the user.
                super.onError(error);
                ToastUtils.showLongToast(error);
            }
        });
    }

    @Override
    public void onManagerDataChange() {
        // Called back by ManagerDataManager; refills from the store, which also refreshes the
        // empty view.
        fetchData();
    }
}
