/*
 * Presents the locally stored vehicle categories as a tappable list reduced to a bare
 * RecyclerView. onCreate copies every category into the list before the adapter binds it.
 * onCreateView detaches the RecyclerView from the inherited over-scroll layout, hands it to the
 * scroll helper and returns it as the root view. Tapping a row passes that category to the select
 * listener and then finishes the host activity.
 */
package com.uu.leasingcar.vehicle.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uu.foundation.common.base.adapter.BasicBarScrollHelper;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.leasingcar.R;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VehicleCategorySelectFragment extends ListViewFragment {

    private List<VehicleCategoryBean> mListData = new ArrayList<>();
    /**
     * Optional; when it is null a tap only finishes the activity.
     */
    public DMListener<VehicleCategoryBean> mDidSelectListener;
    /**
     * Must be assigned before onCreateView runs, because setTagView is called on it there without
     * a null check.
     */
    public BasicBarScrollHelper scrollHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)super.onCreateView(inflater,container,savedInstanceState);
        RecyclerView recyclerView=null;
        if(view!=null){
            OverScrollLayout overScrollLayout = (OverScrollLayout)view.findViewById(R.id.overScroll);
            recyclerView=(RecyclerView)view.findViewById(R.id.recyclerView);
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
            // Detaching it lets it become this fragment's root view, since a view that still has a
            // parent cannot be attached to another one.
            overScrollLayout.removeView(recyclerView);
            this.recyclerView = recyclerView;
            scrollHelper.setTagView(recyclerView);
        }
        // Returns null whenever the inherited view is null.
        return recyclerView;
    }

    @Override
    protected void setupOverLayoutConfig() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //车型类别数据
        List<VehicleCategoryBean> listBeans = VehicleDataManager.getInstance().fetchAllVehicleCategoryList();
        // Filled once at creation, so later category changes do not reach this list.
        mListData.addAll(listBeans);
    }

    @Override
    public RecyclerView.Adapter fetchAdapter() {
        return new CommonAdapter<VehicleCategoryBean>(getContext(), R.layout.item_bottom_sub_title ,mListData) {
            @Override
            protected void convert(ViewHolder holder, final VehicleCategoryBean bean, int position) {
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_sub_title = holder.getView(R.id.tv_sub_title);

                tv_title.setText(bean.getName());
                tv_sub_title.setText(bean.getDesc());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(mDidSelectListener!=null){
                            mDidSelectListener.onFinish(bean);
                        }

                        // Runs after the listener, so the listener still receives the choice
                        // before the activity closes.
                        getActivity().finish();
                    }
                });
            }
        };
    }


}
