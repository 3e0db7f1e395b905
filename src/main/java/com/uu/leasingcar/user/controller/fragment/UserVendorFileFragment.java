/*
 * Shows the vendor file step and, when its button is tapped, tells the host UserVendorInfoActivity
 * that vendor input is finished. Views are bound when the view is created and unbound in
 * onDestroyView.
 */
package com.uu.leasingcar.user.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.uu.foundation.common.base.fragment.BasicBarFragment;
import com.uu.leasingcar.R;
import com.uu.leasingcar.user.controller.UserVendorInfoActivity;

public class UserVendorFileFragment extends BasicBarFragment {
  Unbinder unbinder;
  @BindView(R.id.button) Button button;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_file_info, null);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  private void initUI() {
  }

  @OnClick(R.id.button)
  public void bottomBtnAction() {
    if (getActivity() != null) {
      // The host is assumed to be a UserVendorInfoActivity; a detached fragment does nothing.
      UserVendorInfoActivity activity = (UserVendorInfoActivity) getActivity();
      activity.vendorInfoInputDidFinish();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bindings made in onCreateView, after which the button field is null.
    unbinder.unbind();
  }
}
