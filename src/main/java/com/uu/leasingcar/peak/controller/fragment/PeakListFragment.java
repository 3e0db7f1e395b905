/*
 * Shows the locally stored peaks as a pull-to-refresh list of titles and keeps it in step with the
 * server. Rows come straight from PeakDataManager's database table, and the server sync runs in
 * the background. When a sync stores changes, the manager calls onPeakDataChange on every
 * registered fragment, which reloads all rows from the database. A tap hands the row's peak to
 * mDidSelectListener. A long press by a user with delete permission opens the base class's list
 * dialog, whose callback sends the delete request for the remembered peak.
 */
package com.uu.leasingcar.peak.controller.fragment;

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
import com.uu.leasingcar.peak.model.PeakDataManager;
import com.uu.leasingcar.peak.model.db.PeakDBModel;
import com.uu.leasingcar.peak.model.interfaces.PeakInterface;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PeakListFragment extends ListViewFragment implements PeakInterface {

    /**
     * Receives the tapped peak; while null, taps on rows do nothing.
     */
    public DMListener<PeakDBModel> mDidSelectListener;
    /**
     * The same list instance is handed to the adapter in fetchAdapter, so reloads clear and refill
     * it in place rather than replacing it; PeakSelectListFragment binds to it as well.
     */
    protected List<PeakDBModel> mDataList = new ArrayList<>();
    // The peak whose row was long-pressed; the row's bound position goes stale once rows move.
    private PeakDBModel mDelBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is built first, because initData ends by notifying mAdapter.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Cached rows appear at once from the database; the server fetch that follows only adds
        // what changed since the last stored sync mark.
        initData();
        asyncFetchData(null);
        // Registration lets the manager's change broadcast reach this fragment; it is undone in
        // onDestroyView.
        PeakDataManager.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the singleton would keep calling onPeakDataChange on a fragment whose view
        // is gone.
        PeakDataManager.getInstance().unregister(this);
    }

    /**
     * A full reload: the whole table is read synchronously on the calling thread, newest update
     * first, and replaces every row.
     */
    private void initData() {
        mDataList.clear();
        List<PeakDBModel> models = PeakDataManager.getInstance().fetchAllPeakList();
        mDataList.addAll(models);
        mAdapter.notifyDataSetChanged();
    }

    private void asyncFetchData(DMListener<Boolean> listener) {
        // With a null listener the sync still runs, and any change it stores comes back through
        // onPeakDataChange.
        PeakDataManager.getInstance().asyncFetchPeakList(listener);
    }

    @Override
    public MultiItemTypeAdapter fetchAdapter() {
        return new CommonAdapter<PeakDBModel>(getContext(), R.layout.item_title, mDataList) {
            @Override
            protected void convert(final ViewHolder holder, final PeakDBModel bean, final int position) {
                // The shared row layout has a second text view that this list leaves hidden.
                holder.getView(R.id.textView19).setVisibility(View.GONE);
                TextView tv_title = holder.getView(R.id.textView18);
                tv_title.setText(bean.getName());

                //点击方法
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDidSelectListener != null) {
                            mDidSelectListener.onFinish(bean);
                        }
                    }
                });

                //长按点击
                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true when the dialog opens consumes the long press; without
                        // permission it returns false and nothing else happens.
                        boolean showtip = false;
                        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sDelPeakInfo)) {
                            mDelBean = bean;
                            showDialog(position);
                            showtip = true;
                        }
                        return showtip;
                    }
                });
            }
        };
    }

    @Override
    protected void onDoRefresh() {
        // The refresh indicator is stopped on success and on error alike. Success is reported even
        // when the server had no changes, and rows reload only through onPeakDataChange.
        asyncFetchData(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                overScroll.refreshComplete();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                overScroll.refreshComplete();
            }
        });
    }

    // -------------------------------------------------------------------------------------------------------------------------
    // ------------------------------------------------    Peak delegate         ----------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onPeakDataChange() {
        // Called on the main thread after a sync stored inserts, updates or deletes.
        initData();
    }

    // -------------------------------------------------------------------------------------------------------------------------
    // ---------------------------------------------------    list dialog         --------------------------------------------
    // -------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void didDialogListAtPosition(final Integer index, Integer sub_index) {

        // The long-pressed peak, not the row at index, which may point at another peak once rows
        // moved.
        final PeakDBModel bean = mDelBean;
        // On success the manager also starts a new sync, so the table catches up with the
        // server-side delete.
        PeakDataManager.getInstance().delPeakRequest(bean.getId(), new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                // The row is looked up now, as the list may have been reloaded meanwhile. A later
                // successful sync also calls onPeakDataChange, which reloads the full list anyway.
                removeItem(mDataList, bean);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The server's message or the transformed exception text is shown, and the row
                // stays in the list.
                ToastUtils.showLongToast(error);
            }
        });

    }

}
