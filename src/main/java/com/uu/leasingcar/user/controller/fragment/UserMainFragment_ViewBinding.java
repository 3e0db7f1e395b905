/*
 * Fills UserMainFragment's avatar, name, company and list fields from the fragment's view tree and
 * clears them all in unbind, which may be called only once per binding.
 */
package com.uu.leasingcar.user.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.foundation.common.view.circleImageView.CircleImageView;
import com.uu.leasingcar.R;

/**
 * Binds the profile header and the menu list of the user tab.
 */
public class UserMainFragment_ViewBinding implements Unbinder {
  private UserMainFragment target;

  @UiThread
  public UserMainFragment_ViewBinding(UserMainFragment target, View source) {
    this.target = target;

    // The avatar is a CircleImageView; the lookup throws if top_image is missing or is of another
    // class.
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_userCompany, "field 'tvUserCompany'", TextView.class);
    // The list's id is rv, while the field is named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptying target first makes any later unbind fail the check above.
    this.target = null;

    target.topImage = null;
    target.tvUserName = null;
    target.tvUserCompany = null;
    target.recyclerView = null;
  }
}
