/*
 * Collects vendor details through a list of text-input rows that ends in a next button. listData
 * is filled first and then handed to a MultiItemTypeAdapter that has one input delegate and one
 * button delegate. Pressing the button asks the host UserVendorInfoActivity to move to the file
 * stage. Both steps run in onCreateView after binding, because initUI needs the bound
 * recyclerView.
 */
package com.uu.leasingcar.user.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uu.foundation.common.base.fragment.BasicBarFragment;
import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.uu.leasingcar.common.listView.delegate.ItemButtonDelegate;
import com.uu.leasingcar.common.listView.delegate.ItemTextInputDelegate;
import com.uu.leasingcar.user.controller.UserVendorInfoActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class UserVendorInfoFragment extends BasicBarFragment {
  @BindView(R.id.recyclerView4) RecyclerView recyclerView;
  @BindView(R.id.textView5) TextView textView;
  Unbinder unbinder;
  /**
   * Shared with the adapter, which reads its rows straight from this list.
   */
  List<ListItemBean> listData = new ArrayList<>();

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_vendor_info, null);
    unbinder = ButterKnife.bind(this, view);
    // initData must run before initUI so that the adapter starts with the rows already filled in.
    initData();
    initUI();
    return view;
  }

  /**
   * Type 0 rows use the text-input delegate and the type 1 row uses the button. The list is
   * cleared first, so a new view does not get a second set of rows.
   */
  private void initData() {
    listData.clear();
    listData.add(new ListItemBean("所在城市", null, ListViewConstant.sItemTextInput, "请填写城市"));
    listData.add(new ListItemBean("公司名称", null, ListViewConstant.sItemTextInput, "请填写公司名称"));
    listData.add(new ListItemBean("详细地址", null, ListViewConstant.sItemTextInput, "请填写详细地址"));
    listData.add(new ListItemBean("负责人姓名", null, ListViewConstant.sItemTextInput, "负责人姓名"));
    listData.add(new ListItemBean("负责人电话", null, ListViewConstant.sItemTextInput, "负责人电话"));
    listData.add(new ListItemBean("负责人电话", null, ListViewConstant.sItemTextInput, "负责人电话"));
    listData.add(new ListItemBean("下一步", null, ListViewConstant.sItemButton, ""));
  }

  private void initUI() {
    MultiItemTypeAdapter<ListItemBean> multiItemTypeAdapter =
        new MultiItemTypeAdapter<ListItemBean>(getContext(), listData);
    ItemViewDelegate<ListItemBean> delegate = new ItemTextInputDelegate();
    ItemButtonDelegate buttonDelegate = new ItemButtonDelegate();
    // The button row's click is the only path from this fragment to the next stage.
    buttonDelegate.mListener = new ItemButtonDelegate.ItemClickListener() {
      @Override public void onItemClick(ListItemBean bean, int position) {
        // 信息确认无误
        inputInfoFinish();
      }
    };
    multiItemTypeAdapter.addItemViewDelegate(delegate);
    multiItemTypeAdapter.addItemViewDelegate(buttonDelegate);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(multiItemTypeAdapter);
  }

  /**
   * Does nothing if the fragment is detached; otherwise it assumes the host is a
   * UserVendorInfoActivity.
   */
  private void inputInfoFinish(){
   if (getActivity() != null) {
     UserVendorInfoActivity activity = (UserVendorInfoActivity) getActivity();
     activity.fileStageFragment();
   }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the views bound in onCreateView, after which recyclerView and textView are null.
    unbinder.unbind();
  }
}
