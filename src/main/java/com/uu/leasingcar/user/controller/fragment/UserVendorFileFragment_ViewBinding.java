/*
 * Binds the fragment's button field and its click handler from a single lookup, and undoes both in
 * unbind.
 */
package com.uu.leasingcar.user.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uu.leasingcar.R;

/**
 * Binds the bottom button of fragment_file_info and routes its taps to bottomBtnAction.
 */
public class UserVendorFileFragment_ViewBinding implements Unbinder {
  private UserVendorFileFragment target;

  /**
   * Kept so unbind can remove the listener after target.button has been nulled.
   */
  private View buttonView;

  @UiThread
  public UserVendorFileFragment_ViewBinding(final UserVendorFileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'bottomBtnAction'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has re-enabled it
    // after the previous one, so a fast second tap does not run bottomBtnAction again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomBtnAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVendorFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    // Removing the listener stops the button from holding the fragment through the callback after
    // unbind.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
