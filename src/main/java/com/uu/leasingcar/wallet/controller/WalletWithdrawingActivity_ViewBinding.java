/*
 * Binds the tv_ok TextView of WalletWithdrawingActivity into its tvOk field and clears it again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set when it runs.
 */
package com.uu.leasingcar.wallet.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uu.leasingcar.R;

public class WalletWithdrawingActivity_ViewBinding implements Unbinder {
  private WalletWithdrawingActivity target;

  @UiThread
  public WalletWithdrawingActivity_ViewBinding(WalletWithdrawingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawingActivity_ViewBinding(WalletWithdrawingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_ok is absent from the view tree or is not a TextView.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
  }
}
