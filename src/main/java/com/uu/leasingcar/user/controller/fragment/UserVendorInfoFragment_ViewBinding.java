/*
 * Binds UserVendorInfoFragment's textView and recyclerView from a root view and clears them again
 * on unbind. The constructor looks up each view by id; unbind sets both fields to null and may run
 * only once.
 */
package com.uu.leasingcar.user.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.leasingcar.R;

public class UserVendorInfoFragment_ViewBinding implements Unbinder {
  private UserVendorInfoFragment target;

  @UiThread
  public UserVendorInfoFragment_ViewBinding(UserVendorInfoFragment target, View source) {
    this.target = target;

    // A missing view, or a view of another type, fails here with the field named in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVendorInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.textView = null;
    target.recyclerView = null;
  }
}
