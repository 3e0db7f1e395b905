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

/**
 * Manager list showing cached data at once and refreshing it from the network.
 */
public class ManagerListFragment extends ListViewFragment implements ManagerInterface{

    private List<ManagerBean> mDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // initData starts the network fetch while fetchData shows what is already cached; new
        // results arrive through onManagerDataChange.
        initData();
        fetchData();

        ManagerDataManager.getInstance().register(this);
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ManagerDataManager.getInstance().unregister(this);
    }
    /**
     * The listener only ends loading and the pull-to-refresh; the list itself is refilled via
     * onManagerDataChange.
     */
    private void initData() {
        showLoading();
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
        List<ManagerBean> data = ManagerDataManager.getInstance().fetchAllManagerBean();

        // The adapter holds this same list object, so it is cleared and refilled in place instead
        // of replaced.
        mDataList.clear();
        mDataList.addAll(data);
        recyclerView.getAdapter().notifyDataSetChanged();

        // Switches to the empty view when the cache holds no managers.
        showEmptyViewIfNeed();
    }
    @Override
    protected void onDoRefresh() {
        initData();
    }

    @Override
    public CommonAdapter fetchAdapter() {
        return new CommonAdapter<ManagerBean>(getContext(), R.layout.item_driver_list, mDataList) {

            @Override
            protected void convert(ViewHolder holder, final ManagerBean bean, final int position) {

                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                tvTitle.setText(bean.getName());

                TextView tvMobile = (TextView) holder.getView(R.id.tv_right);
                tvMobile.setText(bean.getMobile());
                tvMobile.setTextColor(getResources().getColor(R.color.text_dark_color));

                TextView tvRole = (TextView) holder.getView(R.id.tv_sub_title);
                tvRole.setText(bean.getRoleString());
                tvRole.setTextColor(getResources().getColor(R.color.text_gray));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ManagerDetailActivity.class);
                        intent.putExtra(ManagerDetailActivity.sIntentBean, bean);
                        getActivity().startActivity(intent);
                    }
                });
                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press with no dialog, both without the
                        // delete permission and on the signed-in user's own entry.
                        if (!PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sDelManagerInfo)) {
                            return true;
                        }
                        if (bean.getId().equals(UserUtils.currentUid())) {
                            //自己不能删除自己
                            return true;
                        }
                        // The position is passed to the dialog so the chosen item can be found
                        // again in didDialogListAtPosition.
                        showDialog(position);
                        return false;
                    }
                });
            }
        };
    }

    @Override
    protected void didDialogListAtPosition(final Integer index, final Integer subIndex) {
        // The index comes from the time the dialog opened; if the list was refilled meanwhile, it
        // may point to another manager.
        ManagerBean bean = mDataList.get(index);
        UserDataManager.getInstance().asyncDelUser(bean.getId(), null, new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                // intValue() selects remove(int) by position; passing the Integer would call
                // remove(Object) and remove nothing.
                mDataList.remove(index.intValue());
                mAdapter.notifyItemRemoved(index);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils.showLongToast(error);
            }
        });
    }

    @Override
    public void onManagerDataChange() {
        fetchData();
    }
}
